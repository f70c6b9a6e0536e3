/*
 * Plays an alarm sound with vibration to help locate the phone, and stops it on request or on its
 * own. startPalyVideo with "1" starts the alert through startPlay and may open a find-phone
 * screen; any other message goes to stopPlay. startPlay vibrates for 5000 ms, posts sound playback
 * to the main-thread handler and schedules runnable to stop the alert after 5000 ms. stopPlay
 * performs the stop 500 ms later on the same handler. The isRunning flag, checked under the lock
 * string, keeps a second start from overlapping a running alert.
 */
package com.dorlebex.code.util;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;

import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.common.util.SharedPreferencesHelper;
import com.dorlebex.dial.R;

import java.util.ArrayList;
import java.util.List;

public class PhoneFindUtil {

    /**
     * Single shared instance, created on the first getInstance call with no locking.
     */
    static PhoneFindUtil util;
    String lock="lock_Phone_find";

    public static PhoneFindUtil getInstance() {
        if (util == null) {
            util = new PhoneFindUtil();
        }
        return util;
    }

    private Vibrator vibrator;

    private SoundPool soundPool;

    /**
     * Bound to the main looper, so sound loading, playback and the delayed stop all run on the
     * main thread whichever thread calls in.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    List<Integer> list = new ArrayList<>();
    int streamId = 0;

    boolean loadSound = false;

    private boolean isRunning=false;
    /**
     * Automatic stop scheduled by startPlay; the delayed stop removes it, so a manual stop does
     * not leave it pending.
     */
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            stopPlay();
        }
    };

    public Vibrator getVibrator() {
        if (vibrator==null){
            vibrator = (Vibrator) BaseApplication.getInstance().getSystemService(Service.VIBRATOR_SERVICE);
        }
        return vibrator;
    }

    public void startVibrator() {
        getVibrator().vibrate(5000);
    }

    private void startPlayMedias() {
        try {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The first call registers a load listener and loads R.raw.alarm, so playback
                    // starts only once loading completes; later calls play at once. A loop value
                    // of -1 repeats the sound until stop is called.
                    if (!loadSound){
                        getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                            @Override
                            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                                loadSound=true;
                                streamId = getSoundPool().play(1, 1, 1, 0, -1, 1);
                                Log.d("dorlebex1", "startPlayMedias: "+streamId);

                            }
                        });
                        getSoundPool().load(BaseApplication.getInstance(), R.raw.alarm, 1);
                    }else {
                        
                        streamId = getSoundPool().play(1, 1, 1, 0, -1, 1);
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public SoundPool getSoundPool() {
        if (soundPool == null) {

            soundPool = new SoundPool(5, AudioManager.STREAM_NOTIFICATION, 5);
        }
        return soundPool;
    }

    public void stopPlay() {
        try {
            // Does nothing when no alert is running. The real stop comes 500 ms later, so the 5000
            // ms auto-stop ends the alert after about 5500 ms.
            if (isRunning){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (lock){
                            isRunning=false;
                            handler.removeCallbacks(runnable);
                            getVibrator().cancel();
                            getSoundPool().stop(streamId);

                        }
                    }
                },500);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startPlay(){
        synchronized (lock){
            if (!isRunning){
                isRunning=true;
                startVibrator();
                startPlayMedias();
                handler.postDelayed(runnable,5000);

            }
        }


    }

    public void startPalyVideo(String message) {
        // A null message throws here; "1" starts the alert and anything else stops it.
        if (message.equals("1")){
            startPlay();
            boolean find_it=SharedPreferencesHelper.getBoolean(BaseApplication.getInstance(),"find_it",false);
            // The find-phone screen is opened by class name only while the find_it preference is
            // false; FLAG_ACTIVITY_NEW_TASK is needed because it is started from the application
            // context, not from an activity.
            if (!find_it){
                Intent intent=new Intent();
                intent.setClassName(BaseApplication.getInstance().getPackageName(),"com.dorlebex.hitfitpro.findphone.FindPhoneActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getInstance().startActivity(intent);
            }

        }else {
            stopPlay();
        }
    }
}
