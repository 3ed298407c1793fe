/*
 * Routes log calls at five Android priority levels through one private sink, log, which every
 * public method reaches with the matching Log constant and a tag. One-argument overloads use the
 * fixed LOG_TAG, two-argument ones the caller's tag. Since log's body is empty, callers can keep
 * their logging calls while no message reaches logcat.
 */
package com.dorredor.core.util;

import android.util.Log;

public final class ELog {

    /**
     * Created eagerly. Every logging method is static, so getInstance is not needed in order to
     * log.
     */
    private static ELog ourInstance = new ELog();

    private static String LOG_TAG = "ThingsFlow";

    public static ELog getInstance() {
        return ourInstance;
    }

    private ELog() {
    }

    public static void v(String VALUE) {
        log(Log.VERBOSE, LOG_TAG, VALUE);
    }

    public static void v(String TAG, String VALUE) {
        log(Log.VERBOSE, TAG, VALUE);
    }

    public static void d(String VALUE) {
        log(Log.DEBUG, LOG_TAG, VALUE);
    }

    public static void d(String TAG, String VALUE) {
        log(Log.DEBUG, TAG, VALUE);
    }

    public static void i(String VALUE) {
        log(Log.INFO, LOG_TAG, VALUE);
    }

    public static void i(String TAG, String VALUE) {
        log(Log.INFO, TAG, VALUE);
    }

    public static void w(String VALUE) {
        log(Log.WARN, LOG_TAG, VALUE);
    }

    public static void w(String TAG, String VALUE) {
        log(Log.WARN, TAG, VALUE);
    }

    public static void e(String VALUE) {
        log(Log.ERROR, LOG_TAG, VALUE);
    }

    public static void e(String TAG, String VALUE) {
        log(Log.ERROR, TAG, VALUE);
    }

    // Output is disabled in this build.
    private static void log(int type, String TAG, String VALUE) {
    }
}
