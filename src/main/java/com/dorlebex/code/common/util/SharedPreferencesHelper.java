/*
 * Stores and reads values in one named SharedPreferences file through static put/get pairs for
 * strings, booleans, ints, longs, floats and serialized objects, plus key removal. Every method
 * opens the same file with the same name and mode, so a value written by a put method is read back
 * by the matching get method under the same key. Writes go through apply(), so they are visible in
 * memory at once and reach disk asynchronously. Getters return the given default when the key is
 * absent. Objects are kept as Base64 text of their Java-serialized bytes, so a key written by
 * putObject must be read with getObject.
 */
package com.dorlebex.code.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.io.IOUtils;

public class SharedPreferencesHelper {

    // sharedPreference 头名称
    private final static String dbName = "dorlebex_hitfit";

    /**
     * Every other method reaches the file through here, except getInt, which repeats the same call
     * inline with the same name and mode.
     */
    public static SharedPreferences getSharePre(Context context) {
        return context.getSharedPreferences(dbName, Activity.MODE_MULTI_PROCESS);
    }


    public static void putString(Context context, String key, String value) {
        // apply() reports no error to the caller, and a get that follows in the same process
        // already sees the new value.
        getSharePre(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences pref = getSharePre(context);
        return pref.getString(key, defValue);
    }

    /**
     * 添加一个布尔值
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public static void putBoolean(Context context, String key,
                                  boolean value) {
        getSharePre(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 得到一个布尔值
     *
     * @param context 上下文
     * @param key     键
     * @return 得到的值
     */
    public static boolean getBoolean(Context context, String key,
                                     boolean defValue) {
        SharedPreferences pref = getSharePre(context);
        return pref.getBoolean(key, defValue);
    }


    /**
     * 添加一个int值
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public static void putInt(Context context, String key,
                              int value) {
        getSharePre(context).edit().putInt(key, value).apply();
    }

    /**
     * 得到一个int值
     *
     * @param context 上下文
     * @param key     键
     * @return 查询的值
     */
    public static int getInt(Context context, String key,
                             int defValue) {
        SharedPreferences pref = context.getSharedPreferences(dbName, Activity.MODE_MULTI_PROCESS);
        return pref.getInt(key, defValue);
    }


    /**
     * 添加一个long值
     *
     * @param key   键
     * @param value 值
     */
    public static void putLong(Context context, String key,
                               long value) {
        getSharePre(context).edit().putLong(key, value).apply();
    }

    /**
     * 得到一个long值
     *
     * @param context 上下文
     * @param key     键
     * @return 得到的值
     */
    public static long getLong(Context context, String key,
                               long defValue) {
        SharedPreferences pref = getSharePre(context);
        return pref.getLong(key, defValue);
    }

    /**
     * 保存float值
     */
    public static void putFloat(Context context, String key, float value) {
        getSharePre(context).edit().putFloat(key, value).apply();
    }

    /**
     * 得到一个float
     *
     * @param context 上下文
     * @param key     键
     * @return 查询到的值
     */
    public static float getFloat(Context context, String key,
                                 float defValue) {
        SharedPreferences pref = getSharePre(context);
        return pref.getFloat(key, defValue);
    }

    /**
     * All removals share one editor and a single apply, so they take effect together; with no keys
     * the apply changes nothing.
     */
    public static void removeKeys(Context context, String... keys) {
        final int length = keys.length;
        SharedPreferences.Editor editor = getSharePre(context).edit();
        for (int i = 0; i < length; i++) {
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
     * 系列化保存对象
     */
    public static void putObject(Context context, String key, Object obj) {
        SharedPreferences pref = getSharePre(context);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            // If obj or anything it references is not Serializable, writeObject throws before
            // anything is stored, so the key keeps its previous value and the error is only
            // printed.
            oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            // Flushing pushes the stream's buffered bytes into baos, which toByteArray needs in
            // order to return the complete serialized form.
            oos.flush();
            // With Base64.DEFAULT the text has line breaks, and getObject decodes it with the same
            // flag.
            String productBase64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(key, productBase64);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // closeQuietly accepts a null oos, which is what remains if the ObjectOutputStream
            // constructor failed.
            IOUtils.closeQuietly(oos);
            IOUtils.closeQuietly(baos);
        }
    }

    /**
     * 获取反系列化数据
     */
    public static Object getObject(Context context, String key) {
        SharedPreferences pref = getSharePre(context);
        // With an empty-string default, a missing key and a stored empty string both skip decoding
        // and end at the null return.
        String productBase64 = pref.getString(key, "");
        if (!TextUtils.isEmpty(productBase64)) {
            // Decoding runs before the try block, so Base64 text that cannot be decoded raises
            // IllegalArgumentException to the caller instead of returning null.
            byte[] base64Bytes = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                // The result is a plain Object, and the caller must cast it to the type that was
                // stored under this key.
                Object obj = ois.readObject();
                return obj;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(ois);
                IOUtils.closeQuietly(bais);
            }
        }
        // Reached for a missing or empty value and after any exception during deserialization, so
        // null stands for every one of these cases.
        return null;
    }
}
