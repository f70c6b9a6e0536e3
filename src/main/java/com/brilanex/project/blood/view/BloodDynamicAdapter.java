/*
 * RecyclerView adapter that binds each BloodEntity to a row's value and time text and reports taps
 * through OnClickBloodCallBack. Because the adapter uses the caller's list directly, any change to
 * that list needs a notify call on this adapter before the rows show it.
 */
package com.brilanex.project.blood.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.project.R;
import com.brilanex.project.blood.entity.BloodEntity;
import com.brilanex.project.blood.entity.OnClickBloodCallBack;

import java.util.List;

/**
 * Shows one row per BloodEntity with its value and date, in the heart rate list's row layout. The
 * list is held, not copied.
 */
public class BloodDynamicAdapter extends RecyclerView.Adapter<BloodDynamicAdapter.ViewHolder> {
    List<BloodEntity> list;
    Context context;
    OnClickBloodCallBack clickCallBack;

    public BloodDynamicAdapter(List<BloodEntity> list, Context context, OnClickBloodCallBack clickCallBack) {
        this.list = list;
        this.context = context;
        this.clickCallBack = clickCallBack;
    }

    @Override
    public BloodDynamicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row keeps its XML layout params
        // and RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_heart_rate_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BloodDynamicAdapter.ViewHolder holder, int position) {
        holder.tv_avg_value.setText(String.valueOf(list.get(position).getValue()));
        holder.tv_time.setText(list.get(position).getDate());
        // The entity rides on the row's tag, so the click handler reads whatever the row is bound
        // to now rather than a position that may be stale.
        holder.itemView.setTag(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null callback is required, because it is invoked here directly.
                clickCallBack.onHeartRateClick((BloodEntity) v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_avg_value, tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_avg_value = (TextView) itemView.findViewById(R.id.tv_avg_value);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
