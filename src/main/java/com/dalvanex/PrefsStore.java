/*
 * Static wrapper around one private SharedPreferences file, which callers such as DeviceSettings
 * read and write through the static methods below.
 */
package com.dalvanex;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore{

    /**
     * Null until init runs, so every getter and setter depends on init having been called first.
     */
    public static SharedPreferences prefs;

    public static void init(Context context, String storageName) {
            prefs =  context.getSharedPreferences(storageName, Context.MODE_PRIVATE);

    }

    public static String getString(String tag, String defaultValue) {
        return prefs.getString(tag, defaultValue);
    }

    public static void putInt2(String tag, int value) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        prefs.edit().putInt(tag, value).apply();
    }


}
