/*
 * Stores and reads app settings in one named SharedPreferences file, through static typed put and
 * get wrappers plus a pair that saves a Serializable object as Base64 text. Every method opens the
 * same file by the same name and mode, so all callers share one key space. A key holds whatever
 * type was last written to it. Writes go through apply, which updates the in-memory copy at once
 * and writes to disk in the background, so a get right after a put in the same process sees the
 * new value.
 */
package com.dorlebex.ble.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.io.IOUtils;

public class SharedPreferencesUtils {

    /**
     * File name of the shared store; every accessor uses it, so changing it leaves previously
     * saved values behind in the old file.
     */
    private static final String dbName = "dorlebex_hitfit_pro";

    public static SharedPreferences getSharePre(Context context) {
        // MODE_MULTI_PROCESS asks the framework to reload the file when another process has
        // changed it; getInt repeats this call inline with the same arguments.
        return context.getSharedPreferences(dbName, Context.MODE_MULTI_PROCESS);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences pre = getSharePre(context);
        pre.edit().putString(key, value).apply();
    }

    /**
     * Reading a key with a different typed getter than the one it was written with makes
     * SharedPreferences throw ClassCastException rather than return the default.
     */
    public static String getString(Context context, String key, String defvalue) {
        SharedPreferences pre = getSharePre(context);
        return pre.getString(key, defvalue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences pre = getSharePre(context);
        pre.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defvalue) {
        SharedPreferences pre = getSharePre(context);
        return pre.getBoolean(key, defvalue);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences pre = getSharePre(context);
        pre.edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defvalue) {
        SharedPreferences pre = context.getSharedPreferences(dbName, Context.MODE_MULTI_PROCESS);
        return pre.getInt(key, defvalue);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences pre = getSharePre(context);
        pre.edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defvalue) {
        SharedPreferences pre = getSharePre(context);
        return pre.getLong(key, defvalue);
    }

    public static void putFloat(Context context, String key, float value) {
        SharedPreferences pre = getSharePre(context);
        pre.edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String key, float defvalue) {
        SharedPreferences pre = getSharePre(context);
        return pre.getFloat(key, defvalue);
    }

    public static void removeKeys(Context context, String... keys) {
        // All removals share one editor and one apply, so they are stored together; an empty keys
        // array applies an empty edit, and a null array throws at keys.length.
        SharedPreferences.Editor editor = getSharePre(context).edit();
        for (int i = 0; i < keys.length; i++) {
            editor.remove(keys[i]);
        }
        editor.apply();
    }

    public static void removeKey(Context context, String key) {
        SharedPreferences.Editor editor = getSharePre(context).edit();
        editor.remove(key);
        editor.apply();
    }


    /**
     * 保存对象
     */
    public static void putObject(Context context, String key, Object object) {
        // The object and everything it references must be Serializable; otherwise writeObject
        // throws, the exception is only printed, and the key keeps its previous value.
        SharedPreferences sh = getSharePre(context);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            oos.flush();
            // 将对象转换成的字节数组使用Base64编码转换成字符串后保存在SharedPreferences里
            byte[] datas = baos.toByteArray();
            String objectValue = Base64.encodeToString(datas, Base64.DEFAULT);
            SharedPreferences.Editor editor = sh.edit();
            editor.putString(key, objectValue);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // closeQuietly skips a null stream, which oos still is if the ObjectOutputStream
            // constructor threw.
            IOUtils.closeQuietly(oos);
            IOUtils.closeQuietly(baos);
        }
    }

    /**
     * 拿到缓存的对象
     */
    public static Object getObject(Context context, String key) {
        SharedPreferences sh = getSharePre(context);
        Object obj = null;
        // A missing key and an empty stored string both skip decoding and return null, as do a
        // stored null object and a deserialization failure such as a class that can no longer be
        // found, so callers cannot tell these cases apart.
        String objectValue = sh.getString(key, "");
        if (!TextUtils.isEmpty(objectValue)) {
            byte[] buffer = Base64.decode(objectValue.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                obj = ois.readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(ois);
                IOUtils.closeQuietly(bais);
            }
        }
        return obj;
    }

}
