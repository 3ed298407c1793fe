/*
 * Static wrapper over the app's default SharedPreferences, bound once at class load from
 * BYApplication.context, so that context must be set before this class is first touched. Each put
 * writes through one shared editor and commits at once, and each getter returns the given default
 * when the key is absent.
 */
package com.dorredor.core.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import net.fenladex.thingsflow.BYApplication;

public class ESharedPref {

    private static final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(BYApplication.context);
    /**
     * One editor serves every put. Commit writes synchronously, and its success flag is dropped.
     */
    private static final SharedPreferences.Editor editor = preferences.edit();

    public static void putInt(String KEY, int VALUE) {
        editor.putInt(KEY, VALUE);
        editor.commit();
    }

    public static void putBoolean(String KEY, boolean VALUE) {
        editor.putBoolean(KEY, VALUE);
        editor.commit();
    }

    public static void putString(String KEY, String VALUE) {
        editor.putString(KEY, VALUE);
        editor.commit();
    }

    public static void putFloat(String KEY, float VALUE) {
        editor.putFloat(KEY, VALUE);
        editor.commit();
    }

    public static void putLong(String KEY, long VALUE) {
        editor.putLong(KEY, VALUE);
        editor.commit();
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds a different type, for example
     * a value stored with putInt and read here.
     */
    public static long getLong(String KEY, long VAL_DEF) {
        return preferences.getLong(KEY, VAL_DEF);
    }

    public static float getFloat(String KEY, float VAL_DEF) {
        return preferences.getFloat(KEY, VAL_DEF);
    }

    public static String getString(String KEY, String VAL_DEF) {
        return preferences.getString(KEY, VAL_DEF);
    }

    public static int getInt(String KEY, int VAL_DEF) {
        return preferences.getInt(KEY, VAL_DEF);
    }

    public static boolean getBoolean(String KEY, boolean VAL_DEF) {
        return preferences.getBoolean(KEY, VAL_DEF);
    }
}
