/*
 * Captures this process's logcat output into a size-bounded file in the app's files directory, and
 * offers an append-only text log beside it. The lazily created instance runs init to build the
 * directory. start then launches a LogDumper thread that reads logcat, stamps each matching line
 * with the time and writes it. Once the file passes 5 MiB, lines overwrite it from a wrap-around
 * offset held in current. stop only clears the running flag, so the thread exits after its next
 * read.
 */
package com.dorlebex.code.log;

import android.content.Context;
import android.util.Log;

import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.common.util.SharedPreferencesHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogcatFileHelper {
    /**
     * Set by init; the static file-name getters build their paths from it, so they depend on an
     * instance having been created first.
     */
    private static String PATH_LOGCAT;
    private static LogcatFileHelper INSTANCE;

    private LogDumper mLogDumper = null;
    private LogDumper mLogDumper2 = null;
    private int mPId;
    /**
     * A value of -1 means not yet loaded; getCurrent replaces it with the value stored under
     * LOG_CURRENT.
     */
    private long current = -1L;
    Context context;

    boolean isTest2 = false;

    /**
     * Shared with LogDumper, which assigns it when opening the file and writes through it while
     * the file is under the limit.
     */
    private FileOutputStream out;
    public void init(Context context) {
        // The directory comes from the application's files directory, not from the context
        // argument.
        PATH_LOGCAT = new File(BaseApplication.getInstance().getFilesDir().getPath(), "HitFit_Pro_Log").getPath();

        this.context = context;

        File logDir = new File(PATH_LOGCAT);
        if (!logDir.exists()) {
            logDir.mkdirs();
        }

    }

    public void start() {
        // The dumper is reused if present. A finished thread is not alive, and starting it again
        // throws, which the empty catch absorbs.
        if (mLogDumper == null) {
            mLogDumper = new LogDumper(String.valueOf(mPId), PATH_LOGCAT);
        }

        if (!mLogDumper.isAlive()) {
            try {
                mLogDumper.start();
            } catch (Exception e) {

            }
        }

    }

    private FileOutputStream out2;

    /**
     * Appends to the log_ble.txt file, opening and closing a stream on each call. The bytes use
     * the platform default charset, and any failure, including a null text, is only printed.
     */
    public void addLogByText(final String text) {
        try {
            File text2 = new File(getFileName2());
            if (!text2.exists()) {
                text2.getParentFile().mkdirs();
            }

            out2 = new FileOutputStream(text2, true);
            out2.write(text.getBytes());
            out2.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        // Only signals the thread and drops the reference, and the loop notices on its next read.
        // A later start therefore creates a new dumper even while the old thread may still be
        // blocked in readLine.
        if (mLogDumper != null) {
            mLogDumper.stopLogs();
            mLogDumper = null;

        }
    }

    /**
     * get file name
     */
    public static String getFileName() {
        return new File(PATH_LOGCAT, "log_hitfit_pro.log").getAbsolutePath();
    }

    public static String getFileName2() {
        return new File(PATH_LOGCAT, "log_ble.txt").getAbsolutePath();
    }

    private LogcatFileHelper(Context context) {
        init(context);

        // 取得当前进程ID
        mPId = android.os.Process.myPid();
    }

    public static LogcatFileHelper getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new LogcatFileHelper(context);
        }
        return INSTANCE;
    }

    public void LogI(String tag, String str) {
        Log.i(tag, str);
    }

    /**
     * get date
     *
     * @return
     */
    public static String getDateEN() {
        // Builds a new formatter on each call, using the default locale and local time to the
        // second.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date1 = format1.format(new Date(System.currentTimeMillis()));
        return date1;
    }

    /**
     * 5 MiB, that is 5,242,880 bytes.
     */
    private final static long MAX_LENGTH = 1024 * 1024 * 5;

    private class LogDumper extends Thread {
        private Process logcatProc;
        private BufferedReader mReader = null;
        private boolean mRunning = true;
        String cmds = null;
        private String mPID;
        RandomAccessFile fileIo;
        File file;
        private FileOutputStream mOut;

        public LogDumper(String pid, String dir) {
            mPID = pid;
            try {
                file = new File(dir, "log_hitfit_pro.log");
                // Opening without append truncates the log file each time a dumper is created.
                out = new FileOutputStream(file);
                mOut = out;

                // Loaded from preferences once per instance; later dumpers reuse the in-memory
                // value.
                current = getCurrent();

            } catch (Exception e) {
                e.printStackTrace();
            }
            cmds = "logcat *:e *:i *:d | grep \"(" + mPID + ")\"";
        }

        public void stopLogs() {
            mRunning = false;
        }

        @Override
        public void run() {
            try {
                logcatProc = Runtime.getRuntime().exec(cmds);
                mReader = new BufferedReader(new InputStreamReader(
                        logcatProc.getInputStream()), 1024);
                String line = null;
                // mRunning is checked before and after each blocking read, so a stop that arrives
                // during the wait is honoured before the line is written.
                while (mRunning && (line = mReader.readLine()) != null) {
                    if (!mRunning) {
                        break;
                    }
                    if (line.length() == 0) {
                        continue;
                    }

                    // Only lines containing the pid text are kept, and nothing is written once the
                    // shared stream has been cleared.
                    if (out != null && line.contains(mPID)) {
                        String tagString = getDateEN() + "  " + line + "\n";

                        // Once the file exceeds the limit, overwrite it cyclically from the saved offset
                        if (file.length() > MAX_LENGTH) {
                            if (fileIo == null) {
                                fileIo = new RandomAccessFile(file, "rw");
                            }

                            if (fileIo != null) {
                                // The modulo keeps the offset inside the current file length. For
                                // example, with a length of 5,300,000 and current at 5,299,990, a
                                // 40-byte line is written there. The file grows to 5,300,030 and
                                // current becomes 5,300,030, so the next line wraps to offset 0.
                                current = current % fileIo.length();
                                fileIo.seek(current);
                                fileIo.write(tagString.getBytes());
                                current += tagString.getBytes().length;
                                setCurrent(current);
                            }

                        } else {
                            // Below the limit, lines go through the stream opened in the
                            // constructor.
                            out.write(tagString.getBytes());
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleanup runs after both a stop and a read error, destroying the logcat process
                // before the reader is closed.
                if (logcatProc != null) {
                    logcatProc.destroy();
                    logcatProc = null;
                }
                if (mReader != null) {
                    try {
                        mReader.close();
                        mReader = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (fileIo != null) {
                    try {
                        fileIo.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    fileIo = null;
                }

                // This dumper closes only the stream it opened, and nulls the outer field out only
                // while it still refers to that stream.
                if (mOut != null) {
                    try {
                        mOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (out == mOut) {
                        out = null;
                    }
                    mOut = null;
                }
            }
        }
    }

    /**
     * 从sp缓存中获取之前记录下的current
     *
     * @return
     */
    private long getCurrent() {
        // The stored value is read only while current is still -1, with 0 as the default.
        if (current == -1) {
            current = SharedPreferencesHelper.getLong(context, "LOG_CURRENT", 0L);
        }

        return current;
    }

    private void setCurrent(long offset) {
        SharedPreferencesHelper.getLong(context, "LOG_CURRENT", offset);
    }

}
