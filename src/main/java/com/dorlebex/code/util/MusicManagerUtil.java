/*
 * Controls media playback and music volume by sending media key presses through the system
 * AudioManager. A shared instance comes from initManager. The AudioManager is fetched by whichever
 * method first needs it and then reused. Each key command sends a key-down, sleeps 200 ms on the
 * calling thread, then sends the matching key-up, so the caller blocks for that time.
 */
package com.dorlebex.code.util;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import com.dorlebex.code.common.manager.base.BaseApplication;

public class MusicManagerUtil {
    /**
     * The first initManager call creates this instance, and every later call returns it.
     */
    public static MusicManagerUtil util;
    public static MusicManagerUtil initManager(){
        if(util == null){
            util =new MusicManagerUtil();
        }
        return util;
    }
    private AudioManager vAudioManager;
    private long eventtime;
    public MusicManagerUtil(){
        eventtime=0;
        vAudioManager = null;
    }

    /**
     * Toggles playback: if any music is active it sends play/pause, otherwise it sends an explicit
     * play key.
     */
    public void startOrPause(Context mContext) {
        eventtime = SystemClock.uptimeMillis();
        if (vAudioManager == null){
            vAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
            // With no audio service nothing is sent and the cached manager stays null, so the next
            // call tries to fetch it again.
            if(vAudioManager == null) return;
        }


        boolean isPlay = vAudioManager.isMusicActive();

        // Example: while music plays, isMusicActive is true and pauseMusic runs, which blocks for
        // about 1.2 s in total. When nothing plays, playMusic blocks for about 200 ms.
        if(isPlay){
            pauseMusic(mContext);
        }else{
            playMusic(mContext);
        }

    }

    private void pauseMusic(Context context) {
        if (vAudioManager == null){
            return;
        }

        try {
            Log.i("appvendor", "pauseMusic: "+"  ");
            vAudioManager.dispatchMediaKeyEvent(new KeyEvent(65535L, 200L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0, 0, 248, 226, KeyEvent.FLAG_FROM_SYSTEM));
            // The gap between down and up makes the press look held; if the thread is interrupted
            // here, the key-up is not sent.
            Thread.sleep(200);
            vAudioManager.dispatchMediaKeyEvent(new KeyEvent(65535L, 200L, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0, 0, 248, 0, KeyEvent.FLAG_FROM_SYSTEM));
            // This extra wait after the key-up keeps startOrPause from returning for another
            // second.
            Thread.sleep(1000);
            return;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    // 通过有序广播发送媒体按键的按下与抬起事件
    private void sendMediaKeyEvent(int KeyCode) {
        Intent downIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        // Both events use the current uptime for down time and event time, unlike the fixed values
        // used by the dispatch methods.
        KeyEvent downEvent = new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),
                KeyEvent.ACTION_DOWN,KeyCode,0);
        downIntent.putExtra(Intent.EXTRA_KEY_EVENT, downEvent);

        Intent upIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        KeyEvent upEvent = new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),
                KeyEvent.ACTION_UP,KeyCode,0);
        upIntent.putExtra(Intent.EXTRA_KEY_EVENT, upEvent);
        // The down event is broadcast before the up event, so receivers see one complete press. No
        // permission, result receiver or handler is given.
        BaseApplication.getInstance().sendOrderedBroadcast(downIntent,null,null,null, -1,null,null);
        BaseApplication.getInstance().sendOrderedBroadcast(upIntent,null,null,null,-1,null,null);
    }

    private void playMusic(Context context) {
        if (vAudioManager == null){
            return;
        }

        try {
            Log.i("appvendor", "playMusic: ");
            vAudioManager.dispatchMediaKeyEvent(new KeyEvent(65535L, 200L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY, 0, 0, 248, 226, KeyEvent.FLAG_FROM_SYSTEM));
            Thread.sleep(200);
            vAudioManager.dispatchMediaKeyEvent(new KeyEvent(65535L, 200L, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY, 0, 0, 248, 0, KeyEvent.FLAG_FROM_SYSTEM));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one previous-track press. The manager is fetched here if no earlier call has cached
     * it.
     */
    public  void lastMusic(Context context) {
        if (vAudioManager == null){
            vAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        try {
            vAudioManager.dispatchMediaKeyEvent(new KeyEvent(65535L, 200L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0, 0, 248, 226, KeyEvent.FLAG_FROM_SYSTEM));
            Thread.sleep(200);
            vAudioManager.dispatchMediaKeyEvent(new KeyEvent(65535L, 200L, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0, 0, 248, 0, KeyEvent.FLAG_FROM_SYSTEM));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like lastMusic, but with the next-track key.
     */
    public  void nextMusic(Context context) {
        if (vAudioManager == null){
            vAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        try {
            vAudioManager.dispatchMediaKeyEvent(new KeyEvent(65535L, 200L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT, 0, 0, 248, 226, KeyEvent.FLAG_FROM_SYSTEM));
            Thread.sleep(200);
            vAudioManager.dispatchMediaKeyEvent(new KeyEvent(65535L, 200L, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT, 0, 0, 248, 0, KeyEvent.FLAG_FROM_SYSTEM));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public  void  volumeUp(Context context){
        if (vAudioManager == null){
            vAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        int volume_max = vAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume_current= vAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Raises the music stream by one step. Flag 1 is AudioManager.FLAG_SHOW_UI, so the system
        // volume panel is shown. At the maximum the level stays where it is.
        vAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 1);

    }

    public  void  volumeDown(Context context){
        if (vAudioManager == null){
            vAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        // Lowers the music stream by one step, with the same UI flag.
        vAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 1);

    }

}
