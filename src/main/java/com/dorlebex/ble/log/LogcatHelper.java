/*
 * Keeps a process-wide, size-capped text log in memory and periodically rewrites it to a file.
 * getInstance builds the single instance, whose constructor loads a LogConfig from shared
 * preferences and queues a one-time read of the existing file into the static buffer. i, d and e
 * check their config flag on the caller's thread, then queue a timestamped line on a single-thread
 * executor. Each appended line posts a 30-second main-thread callback that, while hasChange is
 * set, queues a full file rewrite and re-arms itself.
 */
package com.dorlebex.ble.log;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorlebex.ble.config.LogConfig;
import com.dorlebex.ble.manager.BLEManager;
import com.dorlebex.ble.util.SharedPreferencesUtils;
import com.dorlebex.ble.util.TimeUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide log buffer, capped at MAX_LENGTH characters, that is mirrored to log_ble.txt under
 * the app's files directory.
 */
public class LogcatHelper {
    /**
     * Monitor shared by the initial file read and saveFile.
     */
    private static final String LOCK = "lock";
    private static StringBuffer buffer;
    private long current = -1;
    private FileOutputStream out2;
    private FileInputStream in;
    private static LogcatHelper INSTANCE = null;
    private static String PATH_LOGCAT;
    private static final long MAX_LENGTH = 5 * 1000 * 1024;
    LogConfig logConfig;
    /**
     * Set by every appended line and by saveFile, cleared by the write task; it decides whether
     * the timer writes and re-posts.
     */
    boolean hasChange = false;

    /**
     * One worker thread, so the file read queued in init runs before any later log line or write
     * task.
     */
    ExecutorService fixedThreadPool = Executors.newSingleThreadExecutor();
    Handler handler;

    private LogcatHelper() {
        handler = new Handler(Looper.getMainLooper());
        init();
    }

    public void init() {
        String value = SharedPreferencesUtils.getString(BLEManager.getInstance().getContext(), "Log_Config", null);
        if (!TextUtils.isEmpty(value)) {
            logConfig = new Gson().fromJson(value, LogConfig.class);
        } else {
            logConfig = new LogConfig();
        }
        if (BLEManager.getInstance().getContext() == null) return;
        PATH_LOGCAT = new File(BLEManager.getInstance().getContext().getFilesDir(), "HitFit_Pro_Log").getAbsolutePath();
        File dir = new File(PATH_LOGCAT);
        if (!dir.exists())
            dir.mkdirs();
        // The static buffer is created once per process; a later init call reloads config and path
        // but does not reread the file.
        if (buffer == null) {
            buffer = new StringBuffer();
            fixedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        synchronized (LOCK) {
                            getTextByFile();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Casts each byte to a char, so a multi-byte UTF-8 character becomes several chars; if the
     * file is absent the FileInputStream constructor throws and the task in init prints it,
     * leaving the buffer empty.
     */
    private void getTextByFile() throws IOException {
        File file = new File(getFileName2());
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        in = new FileInputStream(file);
        int c = in.read();
        while (c != -1) {
            buffer.append((char) c);
            c = in.read();
        }

        in.close();
    }

    public static LogcatHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LogcatHelper();
        }
        return INSTANCE;
    }

    /**
     * Overwrites the file with buffer.substring(length - leng, length - 1), that is leng - 1
     * characters ending before the last one: with length 100 and leng 10 it writes indexes 90 to
     * 98. A leng above the length throws and is printed.
     */
    public void saveFile(int leng) {
        try {
            synchronized (LOCK) {
                hasChange = true;
                addLogByText(buffer.substring(buffer.length() - leng, buffer.length() - 1), new File(getFileName2()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getTempFileName() {
        return new File(PATH_LOGCAT, "log_ble1.txt").getAbsolutePath();
    }

    public String getFileName2() {
        return new File(PATH_LOGCAT, "log_ble.txt").getAbsolutePath();
    }


    public void i(String tag, String msg) {
        if (!logConfig.isDebugI()) return;
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bufferAddText(tag, msg, "i");
            }
        });
    }

    /**
     * Trimming happens only once the buffer already exceeds MAX_LENGTH (5,120,000): at 5,120,010
     * chars and a 50-char line it deletes 60 from the front, leaving 5,120,000 after the append.
     */
    private void bufferAddText(String tag, String msg, String type) {
        try {
            hasChange = true;
            delayAddText();

            String text = TimeUtil.formatHMills(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + " " + tag + " -----" + type + ": " + msg + " \n";
            // Decoding turns '+' into spaces and %XX sequences into characters; a malformed %
            // sequence throws and the empty catch drops the line.
            text = URLDecoder.decode(text, "UTF-8");
            if (buffer.length() > MAX_LENGTH) {
                buffer.delete(0, (int) (buffer.length() + text.length() - MAX_LENGTH));
            }
            buffer.append(text);
        } catch (Exception e) {
        }
    }

    public void d(String tag, String msg) {
        if (!logConfig.isDebugD()) return;
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bufferAddText(tag, msg, "d");
            }
        });
    }

    public void e(String tag, String msg) {
        if (!logConfig.isDebugE()) return;
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bufferAddText(tag, msg, "e");
            }
        });
    }

    private void delayAddText() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    refreshText();
                } catch (Exception e) {
                }
            }
        }, 1000 * 30);
    }

    public void refreshText() {
        if (hasChange) {
            // Re-posting before writing keeps the 30-second cycle alive while lines keep arriving;
            // once hasChange is false the chain stops until the next line posts again.
            delayAddText();
            writeFileByLog();
        }
    }

    public void writeFileByLog() {

        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                hasChange = false;
                File file2 = new File(getFileName2());
                addLogByText(buffer.toString(), file2);
            }
        });
    }

    public void addLogByText(final String text, File file) {
        try {
            if (!file.exists()) {
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
            }
            // false truncates the file, so each call replaces its whole content; getBytes uses the
            // platform default charset.
            out2 = new FileOutputStream(file, false);
            out2.write(text.getBytes());
            out2.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the in-memory config only; nothing here stores it, so init loads the saved one
     * again.
     */
    public void setConfig(LogConfig logConfig) {
        this.logConfig = logConfig;
    }
}
