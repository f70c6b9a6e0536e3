/*
 * Shows the details of one recorded sport whose id arrives in the Intent. onCreate styles the
 * cards and top bar, then initData loads the Sport and its SportSegment list through
 * ControllerManager and fills the header, totals, time range and units. getLocationBySport turns
 * segments with coordinates into a JSON LatLng list and sets hasGps. initData then reads hasGps to
 * show or hide the track card, whose button passes that JSON to SportMapActivity. updateHeart
 * feeds positive heart rates to the chart or hides the heart card, and the share button sends a
 * screen capture through MainActivityHelper.
 */
package com.brilanex.project.sport;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.dorlebex.code.common.entity.Sport;
import com.dorlebex.code.common.entity.SportSegment;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.util.RoundType;
import com.dorlebex.code.util.StringUtils;
import com.dorlebex.code.util.TimeUtil;
import com.dorlebex.code.util.UnitHelper;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivitySportDetail2Binding;
import com.brilanex.project.main.util.MainActivityHelper;
import com.brilanex.project.sport.gps.SportMapActivity;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;
import com.brilanex.project.util.SportTextUtil;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class SportDetailActivity extends BaseActivity {

    /**
     *  运动的id
     */
    int sportId;
    /**
     *  是否显示跑步轨迹
     */
    boolean hasGps;
    /**
     *  运动的gps 数据
     */
    String data = null;
    ActivitySportDetail2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySportDetail2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.layoutData.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this,10), 0, 0, SkinCompatResources.getColor(this,R.color.home_main_card_color)));
        binding.layoutHeart.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this,10), 0, 0, SkinCompatResources.getColor(this,R.color.home_main_card_color)));
        binding.layoutGps.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this,10), 0, 0, SkinCompatResources.getColor(this,R.color.home_main_card_color)));
        binding.tvGpsTrack.setBackground(ShapeUtil.createShape(ScreenUtil.dp2px(this,1), ScreenUtil.dp2px(this,4), 0, SkinCompatResources.getColor(this,R.color.gps_track_btn), SkinCompatResources.getColor(this,R.color.home_main_card_color)));

        binding.layoutTop.ivBack.setOnClickListener(view -> finish());
        binding.layoutTop.ivRight.setVisibility(View.VISIBLE);
        binding.layoutTop.ivRight.setImageResource(R.drawable.home_share_icon);
        binding.layoutTop.ivRight.setOnClickListener(view -> {
            shareSport();
        });
        // The extra named "SportType" carries the sport's id, not its type; it is 0 when absent.
        sportId = getIntent().getIntExtra("SportType", 0);
        initData();
    }

    private void initData() {
        Sport sport = ControllerManager.getInstance().getSportCtrl().getSportById(sportId);
        List<SportSegment> sportSegmentList = ControllerManager.getInstance().getSportCtrl().getSportDetail(sportId);
        binding.ivTypeIcon.setImageResource(getIconBySport(sport.getSportType()));
        // Start time is stored in seconds; multiplying by 1000L gives milliseconds as a long
        // before conversion to local time.
        long startTime = TimeUtil.getLocalTimeByUTC(sport.getStartTime()*1000L);
        binding.layoutTop.tvTitle.setText(TimeUtil.formatHMills(startTime,"yyyy/MM/dd"));
        binding.tvCalValue.setText(String.valueOf((int)sport.getTotalCalorie()));
        // Metres become kilometres, nudged up by 0.00001 so a value that float division leaves
        // just under a hundredth step is not cut a step by ROUND_DOWN. The result is then
        // converted with KM2MI and kept to two decimals.
        String noZerodistance = String.valueOf(StringUtils.getRetentionOfDecimal(2,UnitHelper.getImperialValue(sport.getTotalDistance() / 1000f + 0.00001f, UnitHelper.KM2MI),RoundType.ROUND_DOWN,"#,##0.00"));
        binding.tvDistanceValue.setText(noZerodistance);
        binding.tvAvgHeartValue.setText(String.valueOf(sport.getAvgHeartRate()));
        binding.tvPaceValue.setText(getPaceTextByTime((int) UnitHelper.getMetricPace(sport.getAvgPace())));
        binding.tvStepValue.setText(String.valueOf(sport.getTotalSteps()));
        // End is the local start plus sportTime seconds in milliseconds.
        long endTime = TimeUtil.getLocalTimeByUTC(sport.getStartTime()*1000L) + sport.getSportTime()*1000;
        binding.tvTime.setText(TimeUtil.formatHMills(startTime,"HH:mm")+" - "+TimeUtil.formatHMills(endTime,"HH:mm"));
        binding.tvSportTime.setText(getTextByTime(sport.getSportTime()));
        binding.tvTypeName.setText(SportTextUtil.getSportNameByType(this,sport.getSportType()));
        binding.tvDistanceUnit.setText(getString(UnitHelper.isImperial() ? R.string.distanc_mi : R.string.distance_km));
        // getLocationBySport must run before the hasGps check below, since it is the only place
        // hasGps is set.
        if (sportSegmentList.size() > 0) {
            data = getLocationBySport(sportSegmentList);
        }
        if (hasGps) {
            binding.layoutGps.setVisibility(View.VISIBLE);
        } else {
            binding.layoutGps.setVisibility(View.GONE);
        }
        // The listener is set even when the card is hidden; data stays null when there are no
        // segments.
        binding.tvGpsTrack.setOnClickListener(view -> {
            Intent intent = new Intent(SportDetailActivity.this, SportMapActivity.class);
            intent.putExtra("data",data);
            startActivity(intent);
        });
        if (sportSegmentList != null && sportSegmentList.size() > 0) {
            updateHeart(sport,sportSegmentList);
        }
    }

    /**
     * Keeping only readings above zero stops segments without a heart rate from dragging the line
     * to zero. The chart is labelled with the sport's start and end as HH:mm, and with no readings
     * the heart card is hidden.
     */
    private void updateHeart(Sport sport,List<SportSegment> sportSegmentList) {
        List<Integer> list = new ArrayList<>();
        for (SportSegment sportSegment : sportSegmentList) {
            if (sportSegment.getHeartRate() > 0) {
                list.add(sportSegment.getHeartRate());
            }
        }
        int[] array = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i);
        }
        if (array.length > 0) {
            binding.viewSportChart.setData(array);
            long startTime = TimeUtil.getLocalTimeByUTC(sport.getStartTime()*1000L);
            long endTime = TimeUtil.getLocalTimeByUTC(sport.getStartTime()*1000L) + sport.getSportTime()*1000;
            binding.viewSportChart.setBottomString(new String[]{TimeUtil.formatHMills(startTime,"HH:mm"),TimeUtil.formatHMills(endTime,"HH:mm")});
        } else {
            binding.layoutHeart.setVisibility(View.GONE);
        }
    }

    private String getLocationBySport(List<SportSegment> sportSegmentList) {
        List<LatLng> latLngList = new ArrayList<>();
        for (SportSegment sportSegment : sportSegmentList) {
            // Segments with a zero latitude or a zero longitude are treated as having no fix and
            // skipped.
            if (sportSegment.getLatitude() != 0 && sportSegment.getLongitude() != 0) {
                latLngList.add(new LatLng(sportSegment.getLatitude(),sportSegment.getLongitude()));
            }
        }
        if (latLngList.size() > 0) {
            hasGps = true;
        }
        // An empty list still serialises, as a JSON empty array.
        Gson gson = new Gson();
        return gson.toJson(latLngList);
    }

    /**
     * Splits seconds into hours, minutes and seconds: 3725 gives 1, 2 and 5. Hours do not wrap at
     * 24.
     */
    private String getTextByTime(int time) {
        int h = time / 3600;
        int min = (time % 3600) / 60;
        int s = time % 60;
        return TimeUtil.addZero(h) + ":" + TimeUtil.addZero(min) + ":" + TimeUtil.addZero(s);
    }

    /**
     * Splits the pace count into minutes and remaining seconds, e.g. 330 gives 5 and 30.
     */
    private String getPaceTextByTime(int time) {
        int mm = time / 60;
        int ss = time % 60;
        return TimeUtil.addZero(mm) + "’’" + TimeUtil.addZero(ss) + "’";
    }

    /**
     *  截屏分享
     */
    private void shareSport() {
        // The top bar is captured from its drawing cache and passed to mainShare with the scroll
        // view. Turning the cache off afterwards discards it, so the bitmap is only good during
        // that call.
        binding.layoutTop.getRoot().setDrawingCacheEnabled(true);
        Bitmap screenShot = binding.layoutTop.getRoot().getDrawingCache();
        MainActivityHelper mainActivityHelper = new MainActivityHelper();
        mainActivityHelper.mainShare(binding.scrollView, screenShot, this);
        binding.layoutTop.getRoot().setDrawingCacheEnabled(false);
    }

    /**
     * Only types 0, 1 and 3 have their own icons; type 2 and every other type get the generic
     * icon.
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
