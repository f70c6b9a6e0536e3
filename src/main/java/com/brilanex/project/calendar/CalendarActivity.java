/*
 * Lists the last MONTH_COUNT months, oldest first, one CalendarView per row, and names the top
 * visible month in the title bar. onCreate builds the {year, month} list, attaches the adapter and
 * the scroll listener, then jumps to the current month. A day tapped in any row goes to
 * onDaySelected, which returns it to the caller and closes the screen.
 */
package com.brilanex.project.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivityCalendarBinding;
import com.brilanex.project.databinding.ItemCalenderAdapterBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date picker of the data screens: the months up to the current one, one CalendarView each, the
 * newest at the bottom. Tapping a day returns it as the "date" extra (yyyy-MM-dd) and closes.
 */
public class CalendarActivity extends BaseActivity {
    /**
     * How many months the list holds, the current month included.
     */
    private static final int MONTH_COUNT = 24;
    /**
     * String ids in calendar order, indexed by month minus 1.
     */
    private static final int[] MONTH_NAMES = {R.string.common_jan, R.string.common_feb, R.string.common_mar, R.string.common_apr,
            R.string.common_may, R.string.common_jun, R.string.common_jul, R.string.common_aug, R.string.common_sep,
            R.string.common_oct, R.string.common_nov, R.string.common_dec};

    ActivityCalendarBinding binding;
    // Each item is {year, month 1-12}, oldest first.
    List<int[]> months = new ArrayList<>();
    /**
     * Kept so the scroll listener can ask which row is the first visible one.
     */
    LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCalendarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> finish());

        Calendar calendar = Calendar.getInstance();
        // Moving to day 1 first means that stepping by whole months never clamps a 29th, 30th or
        // 31st into a shorter month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Goes back 23 months, so with MONTH_COUNT 24 the loop ends on the current month.
        calendar.add(Calendar.MONTH, -(MONTH_COUNT - 1));
        for (int i = 0; i < MONTH_COUNT; i++) {
            // Calendar.MONTH is 0-based; adding 1 stores 1-12, which is what CalendarView.setMonth
            // expects.
            months.add(new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1});
            calendar.add(Calendar.MONTH, 1);
        }

        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(new MonthAdapter());
        // The month at the top of the list is named in the title bar.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int position = layoutManager.findFirstVisibleItemPosition();
                // NO_POSITION comes back when no row is laid out, for example when the list is
                // empty.
                if (position != RecyclerView.NO_POSITION) {
                    setMonthText(position);
                }
            }
        });
        // Opens on the newest month at the bottom; the title is set directly so it is correct
        // before any scroll event arrives.
        layoutManager.scrollToPosition(MONTH_COUNT - 1);
        setMonthText(MONTH_COUNT - 1);
    }

    private void setMonthText(int position) {
        int[] month = months.get(position);
        // For example, {year, 3} picks MONTH_NAMES[2], common_mar, followed by a space and the
        // year.
        binding.tvMonth.setText(getString(MONTH_NAMES[month[1] - 1]) + " " + month[0]);
    }

    private void onDaySelected(String date) {
        Intent intent = new Intent();
        intent.putExtra("date", date);
        setResult(RESULT_OK, intent);
        finish();
    }

    class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthHolder> {

        @NonNull
        @Override
        public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MonthHolder(ItemCalenderAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
            int[] month = months.get(position);
            // Holders are recycled, so each bind sets the month and replaces the listener left
            // over from the row's previous month.
            holder.itemBinding.calenderView.setMonth(month[0], month[1]);
            holder.itemBinding.calenderView.setOnDayClickListener(date -> onDaySelected(date));
        }

        @Override
        public int getItemCount() {
            return months.size();
        }

        class MonthHolder extends RecyclerView.ViewHolder {
            ItemCalenderAdapterBinding itemBinding;

            MonthHolder(ItemCalenderAdapterBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }
    }
}
