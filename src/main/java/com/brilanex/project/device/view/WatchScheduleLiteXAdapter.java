/*
 * Binds Alarm entries to schedule rows showing a time, a repeat-day summary, an on/off switch and
 * a delete area. For alarm type 0 the summary holds only days; other types prefix the alarm
 * message. Every user action goes to ItemClickListener: a tap on the row or on layout_current
 * sends type 0, a switch toggle sends type 2, and the delete area calls delete. Positions are
 * captured at bind time in tags and final variables, so the caller must notify the adapter after
 * changing the list to keep them right.
 */
package com.brilanex.project.device.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlebex.code.common.entity.Alarm;
import com.dorlebex.code.util.ShapeUtil;
import com.dorlebex.code.util.TimeUtil;
import com.brilanex.project.R;
import com.brilanex.project.base.util.StringCommonUtil;
import com.brilanex.project.util.ScreenUtil;

import java.util.Calendar;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class WatchScheduleLiteXAdapter extends RecyclerView.Adapter<WatchScheduleLiteXAdapter.ViewHolder> {
    /**
     * Kept as passed, so the caller's edits show after a notify call.
     */
    private List<Alarm> mAlarms;
    ItemClickListener listener;

    private Context context;

    public WatchScheduleLiteXAdapter(Context context, List<Alarm> mAlarms, ItemClickListener listener) {
        this.mAlarms = mAlarms;
        this.listener = listener;
        this.context = context;
    }

    private char[] alarmMessage;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_schedule_litex, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WatchScheduleLiteXAdapter.ViewHolder holder, final int position) {
        // The local shadows the field; getWeekText and the delete background use the constructor's
        // context.
        Context context = holder.itemView.getContext();
        final Alarm alarm = mAlarms.get(position);
        Calendar mTime = Calendar.getInstance();

        // Reminder time counts seconds: hour is time / 3600 and minute is the remainder / 60, so
        // 30600 gives hour 8 and minute 30.
        long timeInMillis = alarm.getReminderTime();
        int getHour = (int) (timeInMillis / 3600);
        int getMinutes = (int) (timeInMillis % 3600 / 60);
        String hour = TimeUtil.addZero(getHour);
        String minute = TimeUtil.addZero(getMinutes);
        holder.tvTime.setText(hour + ":" + minute);

        // Both non-zero branches build the same text: message, comma, then days.
        if (alarm.getAlarmType() == 0) {
            holder.tvContent.setText(getWeekText(alarm.getRepeat(), alarm.getReminderTime().longValue(), alarm.getUpdateTime()));
        } else if (alarm.getMessageType() == 1) {
            holder.tvContent.setText(alarm.getMessage() + ", " + getWeekText(alarm.getRepeat(), alarm.getReminderTime().longValue(), alarm.getUpdateTime()));
        } else {
            holder.tvContent.setText(alarm.getMessage() + ", " + getWeekText(alarm.getRepeat(), alarm.getReminderTime().longValue(), alarm.getUpdateTime()));
        }

        // Fires only when the new state differs from the stored one, so the setChecked below does
        // not report a change; type 2 marks a switch toggle.
        holder.swbtnCloseSchdule.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked != alarm.getStatus()) {
                    listener.itemClick(position, 2);
                }
            }
        });
        holder.swbtnCloseSchdule.setChecked(alarm.getStatus());


        // Tag carries the bound position, which the click handler reads back.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemClick((Integer) v.getTag(), 0);
            }
        });


        // Delete reports the bound position; removing the item and refreshing is the listener's
        // job.
        holder.layout_delete.setTag(position);
        holder.layout_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = (int) v.getTag();
                listener.delete(i);
            }
        });

        holder.layout_current.setTag(position);
        holder.layout_current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = (int) v.getTag();
                listener.itemClick(i,0);
            }
        });

        // Rebuilt on each bind from the skin color, so it follows skin changes; 22 dp is converted
        // to pixels first.
        holder.tv_delete.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this.context,22.0F), 1, 0, SkinCompatResources.getColor(this.context, R.color.delete_alert)));
    }

    /**
     * Keys are seven '0'/'1' flags, Sunday first: flag i names the day that
     * StringCommonUtil.getWeekText gives for i + 1, e.g. "0100010" lists "Mon Fri".
     */
    private String getWeekText(String keys, long reminderTime, long updateTime) {
        // All-ones and all-zeros map to the every-day and never strings; reminderTime and
        // updateTime do not affect the result.
        if (keys.equals("1111111")) {
            return context.getResources().getString(R.string.deviceFunc_alarm_everyDay);
        } else if (keys.equals("0000000")) {
            return context.getResources().getString(R.string.deviceFunc_alarm_never);
        } else {
            char[] chars = keys.toCharArray();
            String weekName = "";
            for (int i = 0; i < chars.length; i++) {
                if (String.valueOf(chars[i]).equals("1")) {
                    weekName = weekName + StringCommonUtil.getWeekText(context, i + 1) + " ";
                }
            }
            // Drops the space added after the last day name.
            weekName = weekName.substring(0, weekName.length() - 1);
            return weekName;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mAlarms == null ? 0 : mAlarms.size();
    }

    /**
     * Looks up each row's views once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvContent;
        SwitchButton swbtnCloseSchdule;
        ConstraintLayout layout_delete;
        RelativeLayout layout_current;
        TextView tv_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            swbtnCloseSchdule = (SwitchButton) itemView.findViewById(R.id.swbtn_closeSchdule);
            layout_delete = (ConstraintLayout) itemView.findViewById(R.id.layout_delete);
            layout_current = (RelativeLayout) itemView.findViewById(R.id.layout_current);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * itemClick types: 0 for a row tap, 2 for a switch toggle.
     */
    public interface ItemClickListener {
        void itemClick(int position, int type);

        void delete(int position);
    }
}
