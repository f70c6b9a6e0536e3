/*
 * Thin helpers over android.util.Log that prefix the message with a bracketed method name. Also
 * provides stack-trace lookups that report the file, line or method of a calling frame, and a
 * millisecond timestamp.
 */
package com.dorlebex.code.log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogcatUtils {

    /**
     * Compile-time constant; while it is true every wrapper logs.
     */
    private final static boolean DEBUG = true;

    /* Debug */
    public static void d(String TAG, String method, String msg) {
        if (DEBUG)
            Log.d(TAG, "[" + method + "]" + msg);
    }

    /* Detailed information */
    public static void v(String TAG, String method, String msg) {
        if (DEBUG)
            Log.v(TAG, "[" + method + "]" + msg);
    }

    /* Error */
    public static void e(String TAG, String method, String msg) {
        if (DEBUG)
            Log.e(TAG, "[" + method + "]" + msg);
    }

    /* Warning */
    public static void w(String TAG, String method, String msg) {
        if (DEBUG)
            Log.w(TAG, "[" + method + "]" + msg);
    }

    /**
     * @return [file name | line | method]
     */
    @SuppressWarnings("unused")
    private static String getFileLineMethod() {
        // Index 0 is this method, 1 its caller and 2 the caller's caller. So this reports the
        // frame that called the method which called getFileLineMethod; getLineMethod and
        // getFileName use the same index.
        StackTraceElement traceElement = ((new Exception()).getStackTrace())[2];
        StringBuffer toStringBuffer = new StringBuffer("[")
                .append(traceElement.getFileName()).append(" | ")
                .append(traceElement.getLineNumber()).append(" | ")
                .append(traceElement.getMethodName()).append("]");
        return toStringBuffer.toString();
    }

    /**
     * @return [line | method]
     */
    public static String getLineMethod() {
        StackTraceElement traceElement = ((new Exception()).getStackTrace())[2];
        StringBuffer toStringBuffer = new StringBuffer("[")
                .append(traceElement.getLineNumber()).append(" | ")
                .append(traceElement.getMethodName()).append("]");
        return toStringBuffer.toString();
    }

    /**
     * @return log return the file name
     */
    public static String getFileName() {
        StackTraceElement traceElement = ((new Exception()).getStackTrace())[2];
        return traceElement.getFileName();
    }

    /**
     * @return log log return the method name
     */
    public static String getFuncName() {
        // Index 1 here, unlike the getters above, so this names the direct caller: called from
        // foo, it returns "foo".
        StackTraceElement traceElement = ((new Exception()).getStackTrace())[1];
        return traceElement.getMethodName();
    }

    /**
     * @return log return the line number
     */
    public static int getLineSum() {
        // Index 1, so the line returned is the call site inside the direct caller.
        StackTraceElement traceElement = ((new Exception()).getStackTrace())[1];
        return traceElement.getLineNumber();
    }


    /**
     * @return current time as yyyy-MM-dd HH:mm:ss.SSS
     */
    public static String getLogTime() {
        Date date = new Date();
        // Builds a new formatter on each call, with the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        return format.format(date);
    }
}
