/*
 * Builds the home dashboard: a date header, the current local temperature and a two-column grid of
 * cards for steps, sleep, heart rate, blood pressure, GPS sport and blood oxygen. initView sets
 * the header and calls getTodayData, which queries each data controller for today and adds one
 * HomeDataEntity per configured type to the shared list that HomeDataAdapter displays. Card taps
 * return through onDataClick, which opens the matching detail activity. The weather callback and
 * reFreshData both post their work to the main looper, and reFreshData reruns the whole initView
 * build.
 */
package com.brilanex.project.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorlebex.code.common.entity.Blood;
import com.dorlebex.code.common.entity.DailySteps;
import com.dorlebex.code.common.entity.Goal;
import com.dorlebex.code.common.entity.HeartRate;
import com.dorlebex.code.common.entity.Sleep;
import com.dorlebex.code.common.entity.SleepSegment;
import com.dorlebex.code.common.entity.Sport;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.common.manager.bean.ContrastType;
import com.dorlebex.code.common.manager.bean.DailyType;
import com.dorlebex.code.util.RoundType;
import com.dorlebex.code.util.StringUtils;
import com.dorlebex.code.util.TimeUtil;
import com.dorlebex.code.util.UnitHelper;
import com.dorlebex.code.weather.WeatherEntity;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseApplication;
import com.brilanex.project.base.BaseFragment;
import com.brilanex.project.base.util.StringCommonUtil;
import com.brilanex.project.blood.BloodOxygenDataActivity;
import com.brilanex.project.blood.BloodPressureDataActivity;
import com.brilanex.project.daily.DailyDataActivity;
import com.brilanex.project.databinding.LayoutHomeFragmentBinding;
import com.brilanex.project.heartrate.HeartRateDataActivity;
import com.brilanex.project.main.adapter.HomeDataAdapter;
import com.brilanex.project.main.callback.OnClickDataCallBack;
import com.brilanex.project.main.entity.ComponentDataType;
import com.brilanex.project.main.entity.HomeDataEntity;
import com.brilanex.project.main.entity.OtherEntity;
import com.brilanex.project.main.entity.SleepEntity;
import com.brilanex.project.main.entity.StepEntity;
import com.brilanex.project.main.util.MainActivityHelper;
import com.brilanex.project.sleep.SleepActivity;
import com.brilanex.project.sport.SportListActivity;
import com.brilanex.project.sport.gps.SportGuideActivity;
import com.brilanex.project.util.SportTextUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener, OnClickDataCallBack {


    LayoutHomeFragmentBinding binding;

    /**
     * Card data backing the adapter; initView replaces it with a fresh list every time it runs, so
     * an adapter from an earlier build keeps its old list.
     */
    List<HomeDataEntity> list;

    /**
     * Card order on screen follows this array, and each entry is matched against ComponentDataType
     * values inside getTodayData.
     */
    int[] types = new int[]{0, 1, 2, 5, 8, 4};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_home_fragment, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = LayoutHomeFragmentBinding.bind(view);

        //获取天气
        ControllerManager.getInstance().getOtherCtrl().startGetLocalWeather(1, new OnBaseDataCallBack() {
            @Override
            public <T> void onDataCallBack(int type, T bean) {
                // Only a callback type of 0 is handled; every other type is ignored and the
                // temperature text stays unchanged.
                if(type == 0){
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // An unchecked cast of the callback payload; a null or empty list
                            // leaves the label as it was, otherwise the first entry's current
                            // temperature is shown with a degree sign.
                            List<WeatherEntity> data = (List<WeatherEntity>)bean;
                            if(data != null && data.size() > 0){
                                WeatherEntity weatherEntity = data.get(0);
                                binding.tvWeatherValue.setText(weatherEntity.getNowTemp() + "°");
                            }
                        }
                    };

                    // The callback thread is not fixed here, so the view update is posted to the
                    // main looper to run on the UI thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(runnable);
                }
            }
        });
        initView();

    }

    private void initView() {
        binding.ivShare.setOnClickListener(this);
        binding.ivSport.setOnClickListener(view -> {
                startActivity(new Intent(getActivity(), SportGuideActivity.class));
        });
        //基准时间
        long datetime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK gives 1 to 7, and that index is passed as is to getWeekText for the
        // weekday label after the MM / dd date.
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        binding.tvTime.setText(TimeUtil.formatHMills(datetime,"MM / dd") + " " +  StringCommonUtil.getWeekText(getActivity(), i));
        list = new ArrayList<>();
        getTodayData();

        // The fragment is passed as the OnClickDataCallBack, so taps on cards arrive in
        // onDataClick with the card's type.
        HomeDataAdapter userAdapter = new HomeDataAdapter(list , getActivity(), this );
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The first two positions take both columns and the rest take one, so six cards
                // form two full-width rows followed by two rows of two.
                if (position == 0 || position == 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        binding.recycleView.setLayoutManager( layoutManager );
        binding.recycleView.setAdapter(userAdapter);



    }

    private void getTodayData() {
        // Each pass adds exactly one entity, so the list ends with as many entries as the types
        // array, in the same order.
        for (int type : types) {
            HomeDataEntity entity = new HomeDataEntity();
            if(ComponentDataType.DAILY.value() == type){
                entity.setType(ComponentDataType.DAILY.value());
                int maxStep = 0;
                List<StepEntity.stepItem> dailySteps1 = new ArrayList<>();
                // Requests 24 step values spanning today's start to 24 hours later; each value is
                // truncated to int, and maxStep keeps the largest, so values 0, 350 and 1200 give
                // maxStep 1200.
                List<Float> listBySize = ControllerManager.getInstance().getDailyCtrl().getListBySize(TimeUtil.transfromDate2Timestamp(TimeUtil.getCurrentDate()), TimeUtil.transfromDate2Timestamp(TimeUtil.getCurrentDate()) + 24*3600*1000, 24, DailyType.STEP);
                for (Float step: listBySize) {

                    int val = (int)step.floatValue();
                    if(maxStep < val){
                        maxStep = val;
                    }
                    StepEntity.stepItem stepItem = new StepEntity.stepItem(0, 0, 0, val, 0);
                    dailySteps1.add( stepItem);
                }

                Goal goal = ControllerManager.getInstance().getDailyCtrl().getDailyGoal();
                // With no stored goal, the card falls back to 8000 steps and 250 kcal.
                if(goal == null){
                    goal = new Goal();
                    goal.setDayStep(8000);
                    goal.setDayKcals(250);
                }

                DailySteps today = ControllerManager.getInstance().getDailyCtrl().getDailyByDate(TimeUtil.getCurrentDate());

                // Without a record for today, totals, calories and maxStep are zero, but the goals
                // and the per-slot list are still passed.
                if(today != null){
                    entity.setStepEntity(new StepEntity(today.getTotalSteps(), goal.getDayStep() , (int)today.getTotalCalorie() , goal.getDayKcals(), maxStep, dailySteps1));
                }else{
                    entity.setStepEntity(new StepEntity(0, goal.getDayStep(), 0 , goal.getDayKcals(), 0 , dailySteps1));
                }
            }else if(ComponentDataType.SLEEP.value() == type){
                List<SleepEntity.SleepItem> list = new ArrayList<>();
                entity.setType(ComponentDataType.SLEEP.value());
                Sleep sleep = ControllerManager.getInstance().getSleepCtrl().getSleepByDate(TimeUtil.getCurrentDate());
                if(sleep != null){
                    // Detail segments are read only when a sleep summary exists for today; each
                    // segment becomes one SleepItem with its status, start, end and length.
                    List<SleepSegment> sleepSegmentList = ControllerManager.getInstance().getSleepCtrl().getSleepDetail(TimeUtil.getCurrentDate());
                    for (SleepSegment segment : sleepSegmentList) {
                        SleepEntity.SleepItem sleepItem = new SleepEntity.SleepItem();

                        sleepItem.setStatus(segment.getSleepStatus());
                        sleepItem.setStart(segment.getStartTime());
                        sleepItem.setEnd(segment.getEndTime());
                        // Treats start and end as minutes within a day and wraps past midnight, so
                        // start 1380 and end 60 give (60 - 1380 + 1440) % 1440 = 120.
                        sleepItem.setValue((segment.getEndTime() - segment.getStartTime() + 1440)%1440);
                        list.add(sleepItem);
                    }
                    // The third sleep figure is the night's awake time.
                    entity.setSleepEntity(new SleepEntity(sleep.getStartTime(), sleep.getEndTime(), TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(sleep.getDate()),"MM/dd"),sleep.getDeepSleepTime() , sleep.getLightSleepTime(), sleep.getAwakeSleepTime(), sleep.getTotalTime(), list));
                }else{
                    SleepEntity sleepEntity = new SleepEntity();
                    // With no sleep record the card still carries today's MM/dd date, and every
                    // other field is left at the SleepEntity defaults.
                    sleepEntity.setDate(TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(TimeUtil.getCurrentDate()),"MM/dd"));
                    entity.setSleepEntity(sleepEntity);
                }
            }else if(ComponentDataType.HEART_RATE.value() == type){
                entity.setType(ComponentDataType.HEART_RATE.value());
                HeartRate lastHeart = ControllerManager.getInstance().getHeartRateCtrl().getLastHeart();
                if(lastHeart != null){
                    // The latest reading's timestamp is reformatted to HH:mm, and the rate becomes
                    // the card value; with no reading the card falls back to dashes.
                    OtherEntity otherEntity = new OtherEntity(TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(lastHeart.getDate(), "yyyy-Mm-dd HH:mm:ss"), "HH:mm") , String.valueOf(lastHeart.getHeartRate()), "Heart rate");
                    entity.setOtherEntity(otherEntity);
                }else{
                    OtherEntity otherEntity = new OtherEntity("--:--", "--", "Heart rate");
                    entity.setOtherEntity(otherEntity);
                }
            }else if(ComponentDataType.MMHG.value() == type){
                entity.setType(ComponentDataType.MMHG.value());

                // The window ends 1 ms before the next midnight so readings stamped at the start
                // of tomorrow are not included.
                List<Blood> list = ControllerManager.getInstance().getPressureCtrl().getBloodPressureList(TimeUtil.transfromDate2Timestamp(TimeUtil.getCurrentDate()), TimeUtil.transfromDate2Timestamp(TimeUtil.getCurrentDate()) + 24*3600*1000 - 1);
                if(list != null && list.size() > 0){
                    // Uses the last item in the returned list and shows its date as MM/dd.
                    Blood bloodPressure = list.get(list.size() - 1);
                    // The stored value is a comma-separated string, and the card shows the second
                    // part, a slash, then the first part.
                    String[] arrayString = bloodPressure.getValue().split(",");
                    OtherEntity otherEntity = new OtherEntity(TimeUtil.formatHMills(bloodPressure.getCreateTime(),"MM/dd")  , arrayString[1] + " / " + arrayString[0], "Blood pressure");
                    entity.setOtherEntity(otherEntity);
                }else{
                    OtherEntity otherEntity = new OtherEntity("--:--", "--", "Blood pressure");
                    entity.setOtherEntity(otherEntity);
                }
            }else if(ComponentDataType.GPS_SPORTS.value() == type){
                entity.setType(ComponentDataType.GPS_SPORTS.value());

                Sport sport = ControllerManager.getInstance().getSportCtrl().getSportLast(2);
                if(sport != null){
                    // 0.00001 is added after converting metres to kilometres so that float error
                    // just below a hundredth is not lost when the value is rounded down to two
                    // decimals.
                    float distance = sport.getTotalDistance()/1000f + 0.00001f;
                    // The converted distance is rounded down, not to the nearest, and formatted
                    // with a thousands separator and two decimals.
                    String distanceUnit = String.valueOf(StringUtils.getRetentionOfDecimal(2 , UnitHelper.getImperialValue(distance , UnitHelper.KM2MI), RoundType.ROUND_DOWN,"#,##0.00"));
                    // The card label is the sport's own name for its type instead of a fixed
                    // string.
                    OtherEntity otherEntity = new OtherEntity(TimeUtil.formatHMills(TimeUtil.transfromDate2Timestamp(sport.getDate()),"MM/dd")  , distanceUnit, SportTextUtil.getSportNameByType(BaseApplication.getInstance(), sport.getSportType()));
                    entity.setOtherEntity(otherEntity);
                }else{
                    OtherEntity otherEntity = new OtherEntity("--:--", "--", "Sport");
                    entity.setOtherEntity(otherEntity);
                }
            }else if(ComponentDataType.SAO2.value() == type){


                // Only readings with a value above 0 are fetched (ContrastType.MORE with threshold
                // 0), so empty samples are left out. The list is newest first.
                List<Blood> list = ControllerManager.getInstance().getOxygenCtrl().getBloodOxygenContrastValue(TimeUtil.transfromDate2Timestamp(TimeUtil.getCurrentDate()), TimeUtil.transfromDate2Timestamp(TimeUtil.getCurrentDate()) + 24*3600*1000 - 1, 0, ContrastType.MORE);

                entity.setType(ComponentDataType.SAO2.value());

                if(list != null && list.size() > 0){
                    // Unlike blood pressure, which takes the last item, this card takes the first
                    // item of the returned list.
                    Blood bloodOxygen = list.get(0);
                    OtherEntity otherEntity = new OtherEntity(TimeUtil.formatHMills(bloodOxygen.getCreateTime(),"MM/dd") , String.valueOf(bloodOxygen.getValue()), "Blood oxygen");
                    entity.setOtherEntity(otherEntity);
                }else{
                    OtherEntity otherEntity = new OtherEntity("--:--", "--", "Blood oxygen");
                    entity.setOtherEntity(otherEntity);
                }

            }

            // Added even when the type matched no branch, in which case the entity keeps its
            // defaults.
            list.add(entity);
        }
    }


    /**
     * 是否连接设备
     */
    boolean bandDevice() {
        // Returns the BLE controller's bound-device state on each call; nothing is cached here.
        return ControllerManager.getInstance().getBLECtrl().isBandDevice();

    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share:
                // Turns on the drawing cache of the top layout so its current rendering can be
                // taken as a bitmap and handed to MainActivityHelper together with the scroll
                // view.
                binding.layoutTop.setDrawingCacheEnabled(true);
                Bitmap shareTopBitmap = binding.layoutTop.getDrawingCache();

                //分享上部分卡片
                new MainActivityHelper().mainShare(binding.scrollView, shareTopBitmap, getActivity());

                binding.layoutContent.setDrawingCacheEnabled(false);
                break;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDataClick(int type) {
        // Maps the card type to a detail screen; a type with no case below opens nothing.
        ComponentDataType componentDataType = ComponentDataType.valueOf(type);
        switch (componentDataType){
            case DAILY:
                startActivity(new Intent(getActivity(), DailyDataActivity.class));
                break;
            case DAILY_CAL:
                Intent intent = new Intent(getActivity(), DailyDataActivity.class);
                // The daily screen opens with extra "type" set to 1 for the calorie card, and
                // without the extra for the steps card.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case SLEEP:
                startActivity(new Intent(getActivity(), SleepActivity.class));
                break;
            case HEART_RATE:
                startActivity(new Intent(getActivity(), HeartRateDataActivity.class));
                break;
            case MMHG:
                startActivity(new Intent(getActivity(), BloodPressureDataActivity.class));
                break;
            case SAO2:
                startActivity(new Intent(getActivity(), BloodOxygenDataActivity.class));
                break;
            case GPS_SPORTS:
                startActivity(new Intent(getActivity(), SportListActivity.class));
                break;
        }
    }


    /**
     * Posts initView to the main looper, so callers on any thread get the header, listeners, card
     * list and a new adapter rebuilt from current controller data.
     */
    public void reFreshData(){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                initView();
            }
        };
        Handler handler = new Handler( Looper.getMainLooper());
        handler.post(runnable);
    }
}
