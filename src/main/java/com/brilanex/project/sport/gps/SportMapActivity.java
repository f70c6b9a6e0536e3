/*
 * Draws a GPS track on a Google Map. The points come either from a saved track, passed as a JSON
 * list of LatLng in the "data" extra, or from live data that the runnable requests from the GPS
 * sport controller once a second. Results arrive through the callback set in onResume: with index
 * 2 it replaces latLngs and redraws. The map is delivered asynchronously, so drawMap does nothing
 * until mMap is set. onMapReady then draws whatever points are already loaded. The polling loop
 * keeps going until onDestroy removes the pending runnable.
 */
package com.brilanex.project.sport.gps;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.sport.gpssport.entity.GpsSportDataEntity;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivitySportMapBinding;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class SportMapActivity extends BaseActivity {

    private GoogleMap mMap;
    private SupportMapFragment fMap;
    /**
     * Points in track order: the first gets the start marker, and the last gets the end marker and
     * the camera. The intent data, the controller callback and the map-ready callback all write to
     * or read this same list.
     */
    List<LatLng> latLngs = new ArrayList<>();

    /**
     * Each run asks the controller for fresh data and then schedules itself again 1000 ms later,
     * so the poll repeats with no other trigger. The data is not returned here; it comes back
     * later through the callback registered in onResume.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            ControllerManager.getInstance().getGpsSportCtrl().getGpsData();//不停的获取地图数据
            startDownCount();
        }
    };
    ActivitySportMapBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySportMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivClose.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 15), 0, 0, SkinCompatResources.getColor(SportMapActivity.this, R.color.home_main_line)));
        binding.ivClose.setOnClickListener(view -> {
            finish();
        });

        // The extra is parsed with a TypeToken so Gson keeps the List<LatLng> element type. When
        // the extra is absent the list stays empty until live data fills it.
        String content = getIntent().getStringExtra("data");
        if (content != null) {
            Type type = new TypeToken<List<LatLng>>() {
            }.getType();
            List<LatLng> list = new Gson().fromJson(content, type);
            latLngs.addAll(list);
        }
        // The points are loaded first, so a map that becomes ready afterwards can draw them at
        // once.
        initMap();
        // A saved track (the "data" extra) is not polled: the live sport's list would replace it.
        if (content == null) startDownCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The callback is registered again on every resume and replaces the one the controller
        // held before. Only index 2 carries track data; every other index is ignored.
        ControllerManager.getInstance().getGpsSportCtrl().setCallBack(new OnBaseDataCallBack() {
            @Override
            public <T> void onDataCallBack(int index, T data) {
                if (index == 2) {
                    Log.d("ruken", "onDataCallBack: 12" + new Gson().toJson(data));
                    GpsSportDataEntity entity = ((GpsSportDataEntity) data);
                    // Inside the posted task the controller's own point type is converted to the
                    // Maps LatLng. The list is replaced as a whole on each update, not appended
                    // to.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            latLngs.clear();
                            for (com.dorlebex.code.sport.gpssport.entity.LatLng temp : entity.getLatLngList()) {
                                latLngs.add(new LatLng(temp.getLatitude(), temp.getLongitude()));
                            }
                            drawMap();
                        }
                    });
                }
            }
        });
    }

    /**
     * Clears every overlay and rebuilds them. A line needs at least two points; with a single
     * point only the camera move and the markers are drawn, and start and end sit on the same
     * spot. The camera always moves to the newest point at zoom 15.
     */
    private void drawMap() {
        if (mMap != null) {
            mMap.clear();
            if (latLngs.size() > 1) {
                // The width is 6 dp converted to pixels. zIndex 1 draws the line above overlays
                // that keep the default 0.
                PolylineOptions polylineOptions = new PolylineOptions().addAll(latLngs)
                        .color(getResources().getColor(R.color.map_line))
                        .width(ScreenUtil.dp2px(6, SportMapActivity.this))
                        .zIndex(1);
                mMap.addPolyline(polylineOptions);
            }
            if (latLngs.size() > 0) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(latLngs.size() - 1), 15));
                MarkerOptions startOptions = new MarkerOptions();
                startOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.gps_start)));
                startOptions.title("start");
                startOptions.position(latLngs.get(0));
                // Anchor (0.5, 0.5) centres the icon on the point, instead of the default
                // bottom-centre.
                startOptions.anchor(0.5f, 0.5f);
                mMap.addMarker(startOptions);

                MarkerOptions endOptions = new MarkerOptions();
                endOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(SportMapActivity.this.getResources(), R.drawable.gps_end)));
                endOptions.title("end");
                endOptions.position(latLngs.get(latLngs.size() - 1));
                endOptions.anchor(0.5f, 0.5f);
                mMap.addMarker(endOptions);
            }
        }
    }

    /**
     * Finds the fragment with id map in the layout. If the fragment is not there, mMap is never
     * set and drawMap stays a no-op.
     */
    private void initMap() {
        if (mMap == null) {
            fMap = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            if (fMap != null) {
                fMap.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        mMap = googleMap;
                        mMap.setIndoorEnabled(true);
                        // This draws points that were loaded before the map was ready, such as a
                        // saved track or an early callback. Later updates are drawn by the
                        // controller callback.
                        if (latLngs.size() > 0) {
                            drawMap();
                        }
                    }
                });
            }
        }
    }

    /**
     * Waits one second before the next poll.
     */
    void startDownCount() {
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending poll. Without this, the runnable would keep re-posting itself after
        // the activity is gone.
        handler.removeCallbacks(runnable);
    }
}
