/*
 * Shows one cell per weekday, where weekList holds "1"/"0" selection flags in Sunday-first order.
 * Selected cells get a highlight text color and background; all others get a plain one. A tap only
 * reports the cell's position to the listener: the adapter never flips a flag, so the caller must
 * update weekList and refresh.
 */
package com.brilanex.project.device.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlebex.code.util.ShapeUtil;
import com.brilanex.project.R;
import com.brilanex.project.util.ScreenUtil;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * <p>用于展示日程 循环周期的 周条目
 */
public class WatchScheduleWeekRepeatAdapter extends RecyclerView.Adapter<WatchScheduleWeekRepeatAdapter.ViewHolder> {
    private List<String> weekList;
    /**
     * Indexed by position, Sunday first, so weekList may hold at most seven entries.
     */
    String[] weekString = {"S", "M", "T", "W", "T", "F", "S"};
    ItemClickListener listener;

    private Context context;

    public WatchScheduleWeekRepeatAdapter(Context context, List<String> mWeekName, ItemClickListener listener) {
        this.weekList = mWeekName;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_week_repeat_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WatchScheduleWeekRepeatAdapter.ViewHolder holder, final int position) {
        // Positions must stay within 0..6 to index weekString.
        holder.tv_week.setText(weekString[position]);

        // Any value other than "1" shows as unselected.
        if (weekList.get(position).equals("1")) {
            holder.tv_week.setTextColor(SkinCompatResources.getColor(context, R.color.home_main_btn_text_color));
            holder.tv_week.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(context, 15.0F), 1, 0, SkinCompatResources.getColor(context, R.color.home_progress_value)));
        } else {
            holder.tv_week.setTextColor(SkinCompatResources.getColor(context, R.color.home_main_text_color));
            holder.tv_week.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(context, 15.0F), 1, 0, SkinCompatResources.getColor(context, R.color.home_main_line)));
        }

        // Tag keeps the bound position for the click handler.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemClick((int) v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return weekList == null ? 0 : weekList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_week;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_week = (TextView) itemView.findViewById(R.id.tv_week);
        }
    }

    public interface ItemClickListener {
        /**
         * Position 0 is Sunday and 6 is Saturday.
         */
        void itemClick(int position);
    }

}
