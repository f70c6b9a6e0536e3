/*
 * Tracks one pending delayed callback in a static field shared by all callers. schedule first
 * cancels the tracked task on the given handler, then posts a new one after timeoutMillis.
 */
package com.dalvanex;

import android.os.Handler;

//延时任务

public class DelayedTask {

    static public Runnable pendingTask = null;

    public interface TimeoutCallback {
        void onTimeout();
    }

    static public void cancel(final Handler handler) {
        if(pendingTask != null){
            handler.removeCallbacks(pendingTask);
            pendingTask = null;
        }
    }

    static public void schedule(final Handler handler, long timeoutMillis, final TimeoutCallback timeoutCallback) {
        cancel(handler);
        pendingTask = new Runnable() {
            @Override
            public void run() {
                if(timeoutCallback != null){
                    timeoutCallback.onTimeout();
                }
                // Clears the field only if it still points at this task, so a task scheduled later
                // is not forgotten.
                if(pendingTask == this){
                    pendingTask = null;
                }
            }
        };
        handler.postDelayed(pendingTask, timeoutMillis);
    }

}
