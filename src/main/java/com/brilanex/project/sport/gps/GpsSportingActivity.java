/*
 * Runs a live GPS workout screen: a countdown GIF that plays once starts the workout, then the
 * screen switches between running, paused and locked button sets and shows calories, distance,
 * pace, steps and elapsed time. A runnable asks the GPS controller for data once a second, and the
 * controller answers through onDataCallBack, which stores the newest entity and redraws through
 * the handler. Ending the workout stops polling and asks the controller to stop, then waits for a
 * callback carrying the saved record id, which opens the detail screen. The state field decides
 * which controls updateStateUI shows.
 */
package com.brilanex.project.sport.gps;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.sport.entity.SportType;
import com.dorlebex.code.sport.gpssport.entity.GpsSportDataEntity;
import com.dorlebex.code.util.StringUtils;
import com.dorlebex.code.util.TimeUtil;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivityGpsSportingBinding;
import com.brilanex.project.sport.SportDetailActivity;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import skin.support.content.res.SkinCompatResources;

public class GpsSportingActivity extends BaseActivity implements OnBaseDataCallBack {
    ActivityGpsSportingBinding binding;
    /**
     * Read from the "SportType" extra, defaulting to 1 when absent; used to start the workout and
     * to pick the icon and name.
     */
    int sportType;
    /**
     * 0 means running and 1 paused; any other value, set to 2 by lock, shows the locked controls.
     */
    int state;
    /**
     * Latest data pushed by the controller; null until the first type 2 callback, so updateDataUI
     * substitutes an empty entity.
     */
    GpsSportDataEntity dataEntity;
    GifDrawable gifDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGpsSportingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the receiver of the controller's data and stop callbacks each
        // time the screen comes to the front.
        ControllerManager.getInstance().getGpsSportCtrl().setCallBack(this);
        // Clearing any pending poll first keeps a return to the screen from starting a second,
        // parallel one-second loop.
        handler.removeCallbacks(runnable);
        startDownCount();
    }

    private void initView() {
        binding.layoutData.setBackground(ShapeUtil.createShape(Color.TRANSPARENT, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.ivLock.setBackground(ShapeUtil.createShape(Color.TRANSPARENT, ScreenUtil.dp2px(this, 25), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.ivPause.setBackground(ShapeUtil.createShape(Color.TRANSPARENT, ScreenUtil.dp2px(this, 45), 0, 0, SkinCompatResources.getColor(this, R.color.sport_pause_color)));
        binding.ivUnlock.setBackground(ShapeUtil.createShape(Color.TRANSPARENT, ScreenUtil.dp2px(this, 45), 0, 0, SkinCompatResources.getColor(this, R.color.home_progress_value)));
        binding.ivRestart.setBackground(ShapeUtil.createShape(Color.TRANSPARENT, ScreenUtil.dp2px(this, 45), 0, 0, SkinCompatResources.getColor(this, R.color.home_progress_value)));
        binding.ivOver.setBackground(ShapeUtil.createShape(Color.TRANSPARENT, ScreenUtil.dp2px(this, 45), 0, 0, SkinCompatResources.getColor(this, R.color.sport_pause_color)));
        binding.ivMap.setOnClickListener(v -> {
            openMap();
        });
        binding.ivLock.setOnClickListener(v -> {
            lock();
        });
        binding.ivPause.setOnClickListener(v -> {
            pause();
        });
        // The slide views report a type; only type 2 acts in unlock and sportOver, so other values
        // leave the state unchanged.
        binding.viewProgressUnlock.setListener((type) -> {
            unlock(type);
        });
        binding.viewProgressOver.setListener((type) -> {
            sportOver(type);
        });
        binding.ivRestart.setOnClickListener(v -> {
            reStart();
        });


        sportType = getIntent().getIntExtra("SportType", 1);
        binding.ivDownCount.setVisibility(View.VISIBLE);
        binding.viewProgressOver.setProgressColor(SkinCompatResources.getColor(this, R.color.sport_pause_color));
        binding.viewProgressUnlock.setProgressColor(SkinCompatResources.getColor(this, R.color.home_progress_value));
        // Loading the countdown also starts the workout, because playGif calls startGpsSport
        // before the GIF is requested.
        playGif(this, R.drawable.down_count, binding.ivDownCount);
        // The screen starts in the running state, but the data panel and buttons stay hidden until
        // the countdown ends.
        state = 0;
        updateDataUI();
    }

    private void reStart() {
        state = 0;
        updateStateUI();
        // The screen switches back to running before the controller is told to resume.
        ControllerManager.getInstance().getGpsSportCtrl().RestartPauseGpsSport();
    }

    private void sportOver(int type) {
        if (type == 2) {
            // The loading dialog stays up until the type 3 callback delivers the saved id; polling
            // stops here so no more data requests go out.
            showLoadingDialog();
            Log.d("ruken", "run: over ");
            ControllerManager.getInstance().getGpsSportCtrl().stopGpsSport();
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Only a completed slide (type 2) unlocks, and it returns to running, as locking never paused.
     */
    private void unlock(int type) {
        if (type == 2) {
            state = 0;
            updateStateUI();
        }
    }

    private void openMap() {
        Intent intent = new Intent(this, SportMapActivity.class);
        startActivity(intent);
    }

    public void playGif(Context context, int drawable, ImageView img_view) {
        // Start time is in whole seconds, e.g. 12,345 ms becomes 12.
        int startTime = (int) (System.currentTimeMillis() / 1000);
        ControllerManager.getInstance().getGpsSportCtrl().startGpsSport(startTime, sportType);

        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true);
        RequestListener listener = new RequestListener<GifDrawable>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // Playing once lets onAnimationEnd fire, and that is what reveals the data panel
                // and buttons through endCountDown.
                resource.setLoopCount(1);
                gifDrawable = resource;
                gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationStart(Drawable drawable) {
                        super.onAnimationStart(drawable);
                    }

                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        endCountDown();
                    }
                });
                // Returning false lets Glide still place the drawable into the ImageView itself.
                return false;
            }
        };

        Glide.with(context).asGif().
                apply(options).
                listener(listener).
                load(drawable).
                into(img_view);
    }

    private int getSportIdByDb() {
        return ControllerManager.getInstance().getGpsSportCtrl().getSportId();
    }

    private void endCountDown() {
        // Swaps the countdown image for the data panel and the buttons of the current state.
        binding.ivDownCount.setVisibility(View.GONE);
        binding.layoutData.setVisibility(View.VISIBLE);
        binding.layoutBtn.setVisibility(View.VISIBLE);
        updateStateUI();
    }

    private void pause() {
        // Pause tells the controller, while lock below changes only the screen, so recording goes
        // on while locked.
        ControllerManager.getInstance().getGpsSportCtrl().pauseGpsSport();
        state = 1;
        updateStateUI();
    }

    private void lock() {
        state = 2;
        updateStateUI();
    }

    void updateDataUI() {
        binding.ivTypeIcon.setImageResource(getDrawableBySportType(sportType));
        binding.tvTypeName.setText(getSportName(sportType));
        if (dataEntity == null) {
            dataEntity = new GpsSportDataEntity();
        }
        // Calories are truncated to an int; distance is formatted to two decimal places with
        // StringUtils.formatDoubleNumber.
        binding.tvCalValue.setText(String.valueOf((int) dataEntity.getCal()));
        binding.tvDistanceValue.setText(String.valueOf((StringUtils.formatDoubleNumber(dataEntity.getDistance(), 2, 0))));
        // Pace is cast to whole seconds before formatting.
        binding.tvPaceValue.setText(String.valueOf((getPaceTextByTime((int) dataEntity.getPace()))));
        binding.tvStepValue.setText(String.valueOf((dataEntity.getStep())));
        binding.tvSportTime.setText(getTextByTime(dataEntity.getTime()));
    }

    private String getTextByTime(int time) {
        // Splits seconds into hours, minutes and seconds, each padded by TimeUtil.addZero; 3725
        // gives 1, 2 and 5.
        return TimeUtil.addZero(time / 3600) + ":" + TimeUtil.addZero((time % 3600) / 60) + ":" + TimeUtil.addZero(time % 60);
    }

    private String getPaceTextByTime(int time) {
        // Splits seconds into minutes and seconds, with two quote marks after minutes and one
        // after seconds; 330 gives 5 and 30.
        return TimeUtil.addZero(time / 60) + "’’" + TimeUtil.addZero(time % 60) + "’";
    }

    private String getSportName(int sport_type) {
        if (sport_type == SportType.RUN.value()) {
            return "Running";
        } else if (sport_type == SportType.WALK.value()) {
            return "Walking";
        } else if (sport_type == SportType.HIKE.value()) {
            return "Climbing";
        } else {
            // Types other than run, walk and hike get an empty name.
            return "";
        }
    }

    private int getDrawableBySportType(int sport_type) {
        if (sport_type == SportType.RUN.value()) {
            return R.drawable.run_icon;
        } else if (sport_type == SportType.WALK.value()) {
            return R.drawable.walk_icon;
        } else if (sport_type == SportType.HIKE.value()) {
            return R.drawable.hike_icon;
        } else {
            // Types other than run, walk and hike get 0 as the resource id.
            return 0;
        }
    }

    void updateStateUI() {
        if (state == 0) {
            binding.ivOver.setVisibility(View.INVISIBLE);
            binding.ivRestart.setVisibility(View.INVISIBLE);
            binding.ivPause.setVisibility(View.VISIBLE);
            binding.ivLock.setVisibility(View.VISIBLE);
            binding.ivMap.setVisibility(View.VISIBLE);
            binding.ivUnlock.setVisibility(View.INVISIBLE);
            binding.viewProgressOver.setVisibility(View.INVISIBLE);
            binding.viewProgressUnlock.setVisibility(View.INVISIBLE);
            binding.tvClickOver.setVisibility(View.GONE);
            binding.tvClickUnlock.setVisibility(View.GONE);
        } else if (state == 1) {
            binding.ivOver.setVisibility(View.VISIBLE);
            binding.ivRestart.setVisibility(View.VISIBLE);
            binding.ivPause.setVisibility(View.INVISIBLE);
            binding.ivLock.setVisibility(View.INVISIBLE);
            binding.ivMap.setVisibility(View.INVISIBLE);
            binding.ivUnlock.setVisibility(View.INVISIBLE);
            binding.viewProgressOver.setVisibility(View.VISIBLE);
            binding.viewProgressUnlock.setVisibility(View.INVISIBLE);
            binding.tvClickOver.setVisibility(View.VISIBLE);
            binding.tvClickUnlock.setVisibility(View.GONE);
        } else {
            binding.ivOver.setVisibility(View.INVISIBLE);
            binding.ivRestart.setVisibility(View.INVISIBLE);
            binding.ivPause.setVisibility(View.INVISIBLE);
            binding.ivLock.setVisibility(View.INVISIBLE);
            binding.ivMap.setVisibility(View.INVISIBLE);
            binding.ivUnlock.setVisibility(View.VISIBLE);
            binding.viewProgressOver.setVisibility(View.INVISIBLE);
            binding.viewProgressUnlock.setVisibility(View.VISIBLE);
            binding.tvClickOver.setVisibility(View.GONE);
            binding.tvClickUnlock.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public <T> void onDataCallBack(int type, T bean) {
        // Types 0 and 1 are ignored here; the guide screen uses them for position and signal
        // level.
        if (type == 0 || type == 1) {
        } else if (type == 2) {
            dataEntity = (GpsSportDataEntity) bean;
            Log.d(TAG, "onDataCallBack: ");
            // Drawing is posted to the handler instead of running inside the callback.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    updateDataUI();
                }
            });
        } else if (type == 3) {
            dismissLoadDialog();
            // A sport id of -1 means saving failed: a toast shows and the screen closes without
            // opening the detail view.
            int sportId = (int) bean;
            if (sportId == -1) {
                Toast.makeText(this, getString(R.string.save_data_tip), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(GpsSportingActivity.this, SportDetailActivity.class);
                intent.putExtra("SportType", sportId);
                startActivity(intent);
                finish();
                Log.d(TAG, "onDataCallBack: ");
            }
            finish();
        }
    }

    /**
     * Each run asks the controller for fresh data, whose reply comes back as a type 2 callback,
     * then reschedules itself 1000 ms later, looping until removeCallbacks.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            ControllerManager.getInstance().getGpsSportCtrl().getGpsData();
            startDownCount();

        }
    };

    void startDownCount() {
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling loop so no runnable fires after the activity is gone.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onBackPressed() {
    }
}
