/*
 * Prepares a GPS workout: the user picks run, walk or climb, sees total distance, GPS signal
 * strength and the current position on a Google map, and taps start to open the workout screen
 * with the chosen type. GPS is started when the view is built and stopped in onDestroy. In
 * between, the controller's callback feeds signal levels (type 1) and positions (type 0) into the
 * signal view and the map. The map loads asynchronously, so either the first position or the ready
 * map may arrive first, and whichever comes second moves the camera.
 */
package com.brilanex.project.sport.gps;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.sport.entity.SportType;
import com.dorlebex.code.sport.gpssport.entity.LatLng;
import com.dorlebex.code.sport.util.GCJPointer;
import com.dorlebex.code.sport.util.WGSPointer;
import com.dorlebex.code.util.StringUtils;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivitySportGuideBinding;
import com.brilanex.project.sport.SportListActivity;
import com.brilanex.project.sport.gps.bean.SportSelectBean;
import com.brilanex.project.sport.gps.view.SportTypeSelectAdapter;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class SportGuideActivity extends BaseActivity {
    ActivitySportGuideBinding binding;
    SportTypeSelectAdapter adapter;
    /**
     * Defaults to running until the user picks another type.
     */
    int sportType = SportType.RUN.value();
    /**
     * Newest position, already converted to GCJ coordinates when the country is "CN"; null until
     * the first type 0 callback.
     */
    LatLng lastLatLng;
    private GoogleMap mMap;
    Marker startMarker;
    private SupportMapFragment fMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySportGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initMap();
        checkPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume, so a workout saved on the next screen shows in the total on
        // return.
        updateDataView();
    }

    private void initView() {
        binding.btnStart.setOnClickListener(v -> {
            startSport();
        });
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        binding.tvUnitText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.tvUnitText.getPaint().setAntiAlias(true);//抗锯齿
        binding.tvUnitText.setText(R.string.total_distance);
        binding.btnStart.setBackground(ShapeUtil.createShape(Color.TRANSPARENT, ScreenUtil.dp2px(this, 45), 1, 0, SkinCompatResources.getColor(this, R.color.home_progress_value)));
        binding.tvUnitText.setOnClickListener(v -> {
            goSportList();
        });
        // A tap records the picked index in the adapter and the type for startSport, then
        // refreshes the total distance view.
        adapter = new SportTypeSelectAdapter(getSportType(), this, item -> {
            SportSelectBean bean = (SportSelectBean) item;
            adapter.setIndex(bean.getIndex());
            sportType = bean.getSportType();
            updateDataView();
        });
        binding.sportTypeView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.sportTypeView.setAdapter(adapter);
        // Shows a signal reading of 0 before the first level arrives.
        binding.signalView.setData(3, 0);
        ControllerManager.getInstance().getGpsSportCtrl().startGps();
        ControllerManager.getInstance().getGpsSportCtrl().setCallBack(new OnBaseDataCallBack() {
            @Override
            public <T> void onDataCallBack(int type, T bean) {
                if (type == 1) {
                    // Maps the level to a reading: above 20 gives 3, 1 to 11 gives 2, and 0,
                    // negatives and 12 to 20 stay at 1; e.g. 15 gives 1.
                    int sign = 1;
                    int level = (int) bean;
                    if (level > 20) {
                        sign = 3;
                    } else if (level > 0 && level < 12) {
                        sign = 2;
                    }
                    binding.signalView.setData(3, sign);
                } else if (type == 0) {
                    Log.d(TAG, "onDataCallBack: " + new Gson().toJson(bean));
                    lastLatLng = (LatLng) bean;
                    // If StringUtils.getCountry returns "CN", the point is converted from WGS to
                    // GCJ with toGCJPointer2 before it is shown.
                    if (StringUtils.getCountry(SportGuideActivity.this).equals("CN")) {
                        WGSPointer wgsPointer = new WGSPointer(lastLatLng.getLatitude(), lastLatLng.getLongitude());
                        GCJPointer gcjPointer = wgsPointer.toGCJPointer2();
                        lastLatLng = new LatLng(gcjPointer.getLatitude(), gcjPointer.getLongitude());
                    }
                    // Before the map is ready the point is only stored, and onMapReady moves to it
                    // later.
                    if (mMap != null) {
                        moveMap();
                    }
                }

            }
        });

    }

    private void goSportList() {
        Intent intent = new Intent(this, SportListActivity.class);
        startActivity(intent);
    }

    private void moveMap() {
        com.google.android.gms.maps.model.LatLng latLng = new com.google.android.gms.maps.model.LatLng(lastLatLng.getLatitude(), lastLatLng.getLongitude());
        // Each new position recenters the camera at zoom 15 without animation.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(15).build());
        mMap.moveCamera(mCameraUpdate);
        setMarker(new com.google.android.gms.maps.model.LatLng(lastLatLng.getLatitude(), lastLatLng.getLongitude()));
    }

    private void setMarker(com.google.android.gms.maps.model.LatLng latLng) {
        // The previous marker is removed first, so only the latest position carries a marker.
        if (startMarker != null && mMap != null) {
            startMarker.remove();
        }
        // Any failure while building or adding the marker is printed and skipped, leaving no
        // marker for this position.
        try {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_masker)));
            markerOptions.title("GPS");
            markerOptions.position(latLng);
            markerOptions.anchor(0.5f, 0.5f);

            startMarker = mMap.addMarker(markerOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateDataView() {
        // The stored total is divided by 1000 for display; 5230 becomes 5.23 before two-decimal
        // formatting.
        double distance = ControllerManager.getInstance().getSportCtrl().getSportTotalData(1);
        binding.tvTotalValue.setText(String.valueOf(StringUtils.formatDoubleNumber(distance / 1000, 2, 0)));
    }

    private List<SportSelectBean> getSportType() {
        List<SportSelectBean> dataList = new ArrayList<>();
        // The third value is the index the adapter uses to highlight the chosen entry.
        dataList.add(new SportSelectBean(getString(R.string.run), SportType.RUN.value(), 0));
        dataList.add(new SportSelectBean(getString(R.string.walk), SportType.WALK.value(), 1));
        dataList.add(new SportSelectBean(getString(R.string.climb), SportType.HIKE.value(), 2));
        return dataList;
    }

    private void startSport() {
        Intent intent = new Intent(SportGuideActivity.this, GpsSportingActivity.class);
        // Passes the chosen type under "SportType", which GpsSportingActivity reads with a default
        // of 1.
        intent.putExtra("SportType", sportType);
        startActivity(intent);
    }

    private void initMap() {
        // The fragment with id map must already be in the inflated layout; if it is missing, no
        // map is set up and positions are only stored.
        if (mMap == null) {
            fMap = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            if (fMap != null) {
                fMap.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(@NonNull GoogleMap googleMap) {
                        mMap = googleMap;
                        mMap.setIndoorEnabled(true);
                        if (lastLatLng != null)
                            moveMap();
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the GPS that initView started.
        ControllerManager.getInstance().getGpsSportCtrl().stopGps();
    }

    public void checkPermission() {
        // Asks for activity recognition, with request code 1, only when it is not already granted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACTIVITY_RECOGNITION") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACTIVITY_RECOGNITION"}, 1);
        }
    }
}
