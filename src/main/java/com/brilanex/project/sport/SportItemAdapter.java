/*
 * Binds a list of Sport records into RecyclerView rows showing a type icon, the source (phone or
 * watch), local start time, localized sport name and calories. Each row's delete button and card
 * store their adapter position in the view tag when bound. Clicks pass that position to the
 * ItemClickListener given at construction. The list is kept by reference, so changes the caller
 * makes appear once the adapter is notified.
 */
package com.brilanex.project.sport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlebex.code.common.entity.Sport;
import com.dorlebex.code.sport.entity.SportType;
import com.dorlebex.code.util.ShapeUtil;
import com.dorlebex.code.util.TimeUtil;
import com.brilanex.project.R;
import com.brilanex.project.util.ScreenUtil;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class SportItemAdapter extends RecyclerView.Adapter<SportItemAdapter.ViewHolder> {
    ItemClickListener listener;
    /**
     * The same list object the caller passed in, not a copy.
     */
    private List<Sport> sportList;
    private char[] alarmMessage;
    private Context context;

    /**
     * listener may be null, in which case clicks do nothing.
     */
    public SportItemAdapter(Context context, List<Sport> list, ItemClickListener listener) {
        this.sportList = list;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sport_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Backgrounds are created on each bind from the current skin colours.
        holder.tv_delete.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(context,22), 1 ,0, SkinCompatResources.getColor(context,R.color.delete_alert)));
        Sport item = sportList.get(position);
        holder.iv_icon.setImageResource(getIconBySport(item.getSportType()));
        // Rows whose deviceId equals "PHONE" get the phone image and all others the watch image;
        // deviceId must be non-null.
        holder.iv_origin.setImageResource(item.getDeviceId().equals("PHONE") ? R.drawable.sport_phone : R.drawable.sport_watch);
        holder.layout_data.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(context,10), 0, 0, SkinCompatResources.getColor(context,R.color.home_main_card_color)));
        // Start time is stored in seconds; it is scaled to milliseconds and converted to local
        // time.
        long time = TimeUtil.getLocalTimeByUTC(item.getStartTime()*1000L);
        holder.tv_time.setText(TimeUtil.formatHMills(time,"yyyy/MM/dd HH:mm"));
        holder.tv_type.setText(getSportNameByType(item.getSportType()));
        // Calories are truncated to a whole number.
        holder.tv_value.setText(String.valueOf((int)item.getTotalCalorie()));
        holder.tv_value_unit.setText(context.getResources().getString(R.string.unit_kcal));

        // The position is fixed at bind time. After items are removed, the rows below must be
        // rebound through adapter notifications, or their tags keep the old positions.
        holder.tv_delete.setTag(position);
        holder.tv_delete.setOnClickListener(view ->{
            if(listener != null) {
                listener.delete((Integer) view.getTag());
            }
        });
        holder.layout_data.setTag(position);
        holder.layout_data.setOnClickListener(view ->{
            if(listener != null) {
                // This adapter always passes type 0.
                listener.itemClick((Integer) view.getTag(),0);
            }
        });
    }

    /**
     * SportType.valueOf maps the stored int to the enum. FREE_SPORT reuses the fitness text, and
     * types without a case get the "other" string.
     */
    private String getSportNameByType(int type) {
        SportType sportType = SportType.valueOf(type);
        switch (sportType) {
            case RUN:
                return context.getResources().getString(R.string.sport_running);
            case HIKE:
                return context.getResources().getString(R.string.sport_hike);
            case WALK:
                return context.getResources().getString(R.string.sport_walk);
            case BIKE:
                return context.getResources().getString(R.string.sport_bike);
            case YOGA:
                return context.getResources().getString(R.string.sport_yoga);
            case SWIM:
                return context.getResources().getString(R.string.sport_swimming);
            case TRAIL_RUN:
                return context.getResources().getString(R.string.sport_trailRun);
            case TENNIS:
                return context.getResources().getString(R.string.sport_tennis);
            case FITNESS:
                return context.getResources().getString(R.string.sport_fitness);
            case FOOTBALL:
                return context.getResources().getString(R.string.sport_footBall);
            case RUN_INDOOR:
                return context.getResources().getString(R.string.sport_runIndoor);
            case TREADMILL:
                return context.getResources().getString(R.string.sport_treadmill);
            case ELLIPTICAL:
                return context.getResources().getString(R.string.sport_elliptical);
            case BADMINTON:
                return context.getResources().getString(R.string.sport_badminton);
            case BASKETBALL:
                return context.getResources().getString(R.string.sport_basketball);
            case ROPE_SKIPPING:
                return context.getResources().getString(R.string.sport_ropeSkipping);
            case FREE_SPORT:
                return context.getResources().getString(R.string.sport_fitness);
            default:
                return context.getResources().getString(R.string.sport_other);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list.
        return sportList == null ? 0 : sportList.size();
    }

    /**
     * Looks up the row's child views once per inflated row so each bind reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_delete;
        View layout_data;
        ImageView iv_origin;
        TextView tv_type;
        TextView tv_time;
        ImageView iv_icon;
        TextView tv_value_unit;
        TextView tv_value;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
            layout_data = itemView.findViewById(R.id.layout_data);
            iv_origin = (ImageView) itemView.findViewById(R.id.iv_origin);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_value_unit = (TextView) itemView.findViewById(R.id.tv_value_unit);
            tv_value = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }

    /**
     * Both callbacks receive the position stored in the tag at bind time.
     */
    public interface ItemClickListener{
        void delete(int position);
        void itemClick(int position,int type);
    }

    /**
     * Only types 0, 1 and 3 have their own icons; every other value gets the generic icon.
     */
    private int getIconBySport(int sportType) {
        switch (sportType) {
            case 0:
                return R.drawable.walk_icon;
            case 1:
                return R.drawable.run_icon;
            case 3:
                return R.drawable.hike_icon;
            default:
                return R.drawable.other_icon;
        }
    }
}
