/*
 * Shows the home screen's data cards in a RecyclerView, picking one of three layouts for each
 * HomeDataEntity by its type value. getItemViewType turns the entity type into a view-type code,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder picks the fill
 * logic from the holder's class. DAILY entries get a step and calorie card with two progress bars
 * and a chart. SLEEP entries get a sleep-stage card, and every other type gets a generic value
 * card with an icon and unit. Each clickable area stores a ComponentDataType value in its tag and
 * passes it to the callback when tapped.
 */
package com.brilanex.project.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlebex.code.util.UnitHelper;
import com.brilanex.project.R;
import com.brilanex.project.main.callback.OnClickDataCallBack;
import com.brilanex.project.main.entity.ComponentDataType;
import com.brilanex.project.main.entity.HomeDataEntity;
import com.brilanex.project.main.entity.SleepEntity;
import com.brilanex.project.main.entity.StepEntity;
import com.brilanex.project.main.view.HomeDailyChart;
import com.brilanex.project.main.view.HomeDailyProgress;
import com.brilanex.project.main.view.HomeSleepBarProgress;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class HomeDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only at bind time, for dp-to-pixel conversion, skin colors and string lookups.
     */
    Context context;

    /**
     * Read by position in every adapter callback, so changes to it take effect only after the
     * RecyclerView is notified.
     */
    List<HomeDataEntity> list;

    /**
     * Called with no null check from every click listener, so it must be non-null before any card
     * is tapped.
     */
    OnClickDataCallBack clickCallBack;

    public HomeDataAdapter(List<HomeDataEntity> list, Context context,OnClickDataCallBack clickCallBack ) {
        this.list = list;
        this.context = context;
        this.clickCallBack = clickCallBack;
    }

    /**
     * The viewType comes from getItemViewType: 1 gives the daily layout, 2 the sleep layout, and
     * any other value the generic layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_daily, parent, false);
            return new ViewHolder2(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_sleep, parent, false);
            return new ViewHolder3(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_other, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class, which matches the entity at this position because
        // getItemViewType read the same entity's type.
        if (holder instanceof ViewHolder) {
            HomeDataEntity data = list.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_type_name.setText(data.getOtherEntity().getTitle());
            viewHolder.tv_type_value.setText(data.getOtherEntity().getValue());
            viewHolder.tv_type_time.setText(data.getOtherEntity().getTime());
            // The card background is rebuilt on each bind with a 10dp corner and the skin color
            // resolved at that moment.
            viewHolder.layout_content.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(context, 10), 0,
                    0, SkinCompatResources.getColor(context, R.color.home_main_card_color)));
            // If a type is none of these four, this bind sets no icon or unit, so those views keep
            // whatever the layout or an earlier bind left in them.
            if (data.getType() == ComponentDataType.HEART_RATE.value()) {
                viewHolder.iv_icon.setImageResource(R.drawable.home_heart);
                viewHolder.tv_type_unit.setText(context.getString(R.string.bpm));
            } else if (data.getType() == ComponentDataType.MMHG.value()) {
                viewHolder.iv_icon.setImageResource(R.drawable.home_pressure);
                viewHolder.tv_type_unit.setText(context.getString(R.string.mmph));
            } else if (data.getType() == ComponentDataType.SAO2.value()) {
                viewHolder.iv_icon.setImageResource(R.drawable.home_oxygen);
                viewHolder.tv_type_unit.setText(context.getString(R.string.spo2));
            } else if (data.getType() == ComponentDataType.GPS_SPORTS.value()) {
                viewHolder.iv_icon.setImageResource(R.drawable.home_sport);
                // The distance unit follows UnitHelper.isImperial() at bind time, so a change only
                // shows after the card is bound again.
                viewHolder.tv_type_unit.setText(UnitHelper.isImperial()?context.getString(R.string.unit_mi):context.getString(R.string.unit_km));
            }
            // The tag carries the entity type into the listener, so one listener shape can serve
            // every generic card.
            viewHolder.layout_content.setTag(data.getType());
            viewHolder.layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCallBack.onDataClick((Integer)v.getTag());
                }
            });
        } else if (holder instanceof ViewHolder2) {
            StepEntity entity = list.get(position).getStepEntity();
            ViewHolder2 viewHolder2 = (ViewHolder2) holder;
            viewHolder2.tv_cal_value_daily.setText(String.valueOf(entity.getCalValue()));
            viewHolder2.tv_step_value_daily.setText(String.valueOf(entity.getStepValue()));
            // Progress is an integer percent that truncates and can go past 100; 4500 steps
            // against a 6000 goal gives 450000 / 6000 = 75. A goal of zero throws
            // ArithmeticException.
            viewHolder2.view_progress_step_daily.setProgress(entity.getStepValue() * 100 / entity.getStepGoal());
            viewHolder2.view_progress_cal_daily.setProgress(entity.getCalValue() * 100 / entity.getCalGoal());
            viewHolder2.layout_content.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(context, 10), 0,
                    0, SkinCompatResources.getColor(context, R.color.home_main_card_color)));
            // The chart gets the entity's point list together with its max value, which sets the
            // scale.
            viewHolder2.view_chart.setList(entity.getList(),entity.getMax());
            // The step area and the calorie area report different types, DAILY and DAILY_CAL, so
            // one card leads to two destinations.
            viewHolder2.step_click.setTag(ComponentDataType.DAILY.value());
            viewHolder2.step_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCallBack.onDataClick((Integer)v.getTag());
                }
            });
            viewHolder2.cal_click.setTag(ComponentDataType.DAILY_CAL.value());
            viewHolder2.cal_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCallBack.onDataClick((Integer)v.getTag());
                }
            });
        } else if (holder instanceof ViewHolder3) {
            ViewHolder3 holder3 = (ViewHolder3) holder;
            SleepEntity entity = list.get(position).getSleepEntity();
            holder3.layout_content.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(context, 10), 0,
                    0, SkinCompatResources.getColor(context, R.color.home_main_card_color)));
            // These three views are the 5dp-rounded legend swatches for the deep, light and awake
            // colors.
            holder3.view_deep.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(context, 5), 0,
                    0, SkinCompatResources.getColor(context, R.color.home_sleep_deep)));
            holder3.view_light.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(context, 5), 0,
                    0, SkinCompatResources.getColor(context, R.color.home_sleep_light)));
            holder3.view_wake.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(context, 5), 0,
                    0, SkinCompatResources.getColor(context, R.color.home_sleep_wake)));
            holder3.view_sleep_bar.setDataList(entity.getList(),entity.getTotal());
            // Percentages are computed only when the total is positive, which avoids division by
            // zero; otherwise each label shows "-%". With deep 90 and total 480, 9000 / 480 gives
            // 18, and truncation can make the three parts add up to less than 100.
            if(entity.getTotal() > 0){
                holder3.tv_sleep_deep.setText(context.getString(R.string.deep) +  entity.getDeep() * 100 / entity.getTotal() + "%");
                holder3.tv_sleep_light.setText(context.getString(R.string.light) + entity.getLight() * 100 / entity.getTotal() + "%");
                holder3.tv_sleep_wake.setText(context.getString(R.string.awake) + entity.getWake() * 100 / entity.getTotal() + "%");
            }else{
                holder3.tv_sleep_deep.setText(context.getString(R.string.deep) + "-%");
                holder3.tv_sleep_light.setText(context.getString(R.string.light) + "-%");
                holder3.tv_sleep_wake.setText(context.getString(R.string.awake) + "-%");
            }

            holder3.tv_sleep_date.setText(entity.getDate());
            // The total is split into whole hours and leftover units, so 450 shows as 7 and 30.
            holder3.tv_sleep_hour_value.setText(String.valueOf(entity.getTotal() / 60));
            holder3.tv_sleep_min_value.setText(String.valueOf(entity.getTotal() % 60));
            // The whole sleep card reports the SLEEP type when tapped.
            holder3.layout_content.setTag(ComponentDataType.SLEEP.value());
            holder3.layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCallBack.onDataClick((Integer)v.getTag());
                }
            });
        }
    }

    /**
     * Maps the entity type to the view-type codes that onCreateViewHolder expects; anything other
     * than DAILY or SLEEP falls to 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getType() == ComponentDataType.DAILY.value())
            return 1;
        else if (list.get(position).getType() == ComponentDataType.SLEEP.value())
            return 2;
        return 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holder for the generic value card; it looks up its child views once, when the holder is
     * created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        View layout_content;
        TextView tv_type_time;
        TextView tv_type_name;
        TextView tv_type_value;
        TextView tv_type_unit;
        ImageView iv_icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_content = itemView.findViewById(R.id.layout_content);
            tv_type_time = (TextView) itemView.findViewById(R.id.tv_type_time);
            tv_type_name = (TextView) itemView.findViewById(R.id.tv_type_name);
            tv_type_value = (TextView) itemView.findViewById(R.id.tv_type_value);
            tv_type_unit = (TextView) itemView.findViewById(R.id.tv_type_unit);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }

    /**
     * Holder for the daily card; step_click and cal_click are separate tap targets inside the same
     * item.
     */
    public static class ViewHolder2 extends RecyclerView.ViewHolder {

        TextView tv_step_value_daily;
        View step_click;

        TextView tv_cal_value_daily;

        HomeDailyProgress view_progress_step_daily;

        HomeDailyProgress view_progress_cal_daily;

        View layout_content;

        HomeDailyChart view_chart;
        View cal_click;

        public ViewHolder2(@NonNull View itemView) {
            super(itemView);
            tv_step_value_daily = (TextView) itemView.findViewById(R.id.tv_step_value_daily);
            tv_cal_value_daily = (TextView) itemView.findViewById(R.id.tv_cal_value_daily);
            view_progress_step_daily = (HomeDailyProgress) itemView.findViewById(R.id.view_progress_step_daily);
            view_progress_cal_daily = (HomeDailyProgress) itemView.findViewById(R.id.view_progress_cal_daily);
            layout_content = itemView.findViewById(R.id.layout_content);
            view_chart = (HomeDailyChart) itemView.findViewById(R.id.view_chart);
            step_click = itemView.findViewById(R.id.step_click);
            cal_click = itemView.findViewById(R.id.cal_click);
        }
    }

    /**
     * Holder for the sleep card, holding the stage bar, three legend swatches and the text fields
     * for date, duration and stage percentages.
     */
    public static class ViewHolder3 extends RecyclerView.ViewHolder {
        View layout_content;
        View view_deep;
        View view_light;
        View view_wake;

        HomeSleepBarProgress view_sleep_bar;

        private final TextView tv_sleep_date;
        private final TextView tv_sleep_hour_value;
        private final TextView tv_sleep_min_value;
        private final TextView tv_sleep_wake;
        private final TextView tv_sleep_light;
        private final TextView tv_sleep_deep;


        public ViewHolder3(@NonNull View itemView) {
            super(itemView);
            layout_content = itemView.findViewById(R.id.layout_content);
            view_deep = itemView.findViewById(R.id.view_deep);
            view_light = itemView.findViewById(R.id.view_light);
            view_wake = itemView.findViewById(R.id.view_wake);
            view_sleep_bar = (HomeSleepBarProgress) itemView.findViewById(R.id.view_sleep_bar);
            tv_sleep_date = (TextView) itemView.findViewById(R.id.tv_sleep_date);
            tv_sleep_hour_value = (TextView) itemView.findViewById(R.id.tv_sleep_hour_value);
            tv_sleep_min_value = (TextView) itemView.findViewById(R.id.tv_sleep_min_value);
            tv_sleep_wake = (TextView) itemView.findViewById(R.id.tv_sleep_wake);
            tv_sleep_light = (TextView) itemView.findViewById(R.id.tv_sleep_light);
            tv_sleep_deep = (TextView) itemView.findViewById(R.id.tv_sleep_deep);
        }
    }
}
