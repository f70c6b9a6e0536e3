/*
 * Shows heart-rate records in a RecyclerView, one row per record with its value and a reformatted
 * time, and passes a tapped row's record to the callback given at construction.
 */
package com.brilanex.project.heartrate.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlebex.ble.util.TimeUtil;
import com.dorlebex.code.common.entity.HeartRate;
import com.brilanex.project.R;
import com.brilanex.project.heartrate.bean.OnClickHeartCallBack;

import java.util.List;

public class HeartRateAdapter extends RecyclerView.Adapter<HeartRateAdapter.ViewHolder> {
    /**
     * Kept by reference, so getItemCount and each bind read its current contents.
     */
    List<HeartRate> list;
    Context context;
    OnClickHeartCallBack clickCallBack;

    public HeartRateAdapter(List<HeartRate> list, Context context, OnClickHeartCallBack clickCallBack) {
        this.list = list;
        this.context = context;
        this.clickCallBack = clickCallBack;
    }


    @Override
    public HeartRateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_heart_rate_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HeartRateAdapter.ViewHolder holder, int position) {
        //其中position是当前条目项的索引值，例如当你滑动到顶部的时候，这里的position就等于0了
        holder.tv_avg_value.setText(context.getString(R.string.avg) + " " + list.get(position).getHeartRate());
        // The stored date text is read with the pattern yyyy-MM-dd HH:mm:ss and shown with
        // yyyy/MM/dd HH:mm, which drops the seconds.
        holder.tv_time.setText(TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(list.get(position).getDate(), "yyyy-MM-dd HH:mm:ss"), "yyyy/MM/dd HH:mm"));
        // The bound record rides on the row view as its tag, so the listener reads whichever
        // record the recycled row shows now instead of a position captured at bind time.
        holder.itemView.setTag(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCallBack.onHeartRateClick((HeartRate) v.getTag());
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_avg_value, tv_time;

        /**
         * Looks up both text views once per inflated row, so binding only sets text.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_avg_value = (TextView) itemView.findViewById(R.id.tv_avg_value);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }


}
