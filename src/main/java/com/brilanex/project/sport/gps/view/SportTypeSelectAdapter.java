/*
 * Shows sport types as pill-shaped labels in a RecyclerView. The item at index is drawn in the
 * highlight colours, with text and background colours swapped. A click passes the row's bean, read
 * from the view's tag, to the callback. The adapter never changes index itself; the caller moves
 * the highlight through setIndex, which rebinds every row.
 */
package com.brilanex.project.sport.gps.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.project.R;
import com.brilanex.project.sport.gps.bean.OnClickDataCallBack;
import com.brilanex.project.sport.gps.bean.SportSelectBean;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class SportTypeSelectAdapter extends RecyclerView.Adapter<SportTypeSelectAdapter.ViewHolder> {
    List<SportSelectBean> list;
    Context context;
    /**
     * Starts at 0, so the first item is highlighted until setIndex is called.
     */
    int index;

    OnClickDataCallBack clickCallBack;

    public SportTypeSelectAdapter(List<SportSelectBean> list, Context context, OnClickDataCallBack clickCallBack) {
        this.list = list;
        this.context = context;
        this.clickCallBack = clickCallBack;
    }

    @NonNull
    @Override
    public SportTypeSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sport_type_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SportTypeSelectAdapter.ViewHolder holder, int position) {
        // Selected and unselected rows use the same two colours with the text and fill swapped.
        if (index == position) {
            holder.tv_type.setTextColor(SkinCompatResources.getColor(context, R.color.home_main_btn_text_color));
            holder.tv_type.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(context, 18), 0, 0, SkinCompatResources.getColor(context, R.color.home_progress_value)));
        } else {
            holder.tv_type.setTextColor(SkinCompatResources.getColor(context, R.color.home_main_text_color));
            holder.tv_type.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(context, 18), 0, 0, SkinCompatResources.getColor(context, R.color.home_main_btn_text_color)));
        }
        holder.tv_type.setText(list.get(position).getTypeName());
        // The tag is reset on every bind, so a recycled holder reports the bean it currently
        // shows.
        holder.tv_type.setTag(list.get(position));
        holder.tv_type.setOnClickListener(view -> {
            if (clickCallBack != null) {
                // Only the bean is reported. The highlight does not move until setIndex is called.
                clickCallBack.onClick(view.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference. Changes made to it outside this adapter show up only
        // after a notify call.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new highlight update. An
     * index outside the list leaves no row highlighted.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }
}
