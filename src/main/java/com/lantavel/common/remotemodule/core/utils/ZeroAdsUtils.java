/*
 * Throttles zero-ads requests per package, using a SharedPreferences file keyed by package name.
 * Each stored long is either FLAG_HAS_SHOW, which blocks requests until the mark is cleaned, or a
 * millisecond timestamp of the last request. needSendRequest reads these marks, markSendRequest
 * writes them, and cleanSendRequestMark removes them.
 */
package com.lantavel.common.remotemodule.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ZeroAdsUtils {
    private static final String TAG = ZeroAdsUtils.class.getSimpleName();
    private static final String SAVE_FILE_NAME = "zero_ads_data";
    public static final long ONE_MINUTE = 60 * 1000;
    public static final long ONE_DAY = 24 * 60 * ONE_MINUTE;
    /**
     * Static and not persisted, so a value from setRequestInterval applies to all packages only
     * until the process restarts.
     */
    private static long sInterval = ONE_DAY;
    public static final long FLAG_HAS_SHOW = 0;

    public static void markSendRequest(Context context, String pkg, long flag) {
        if (context != null && !Utils.isStringNull(pkg)) {
            SharedPreferences prefs = context.getSharedPreferences(SAVE_FILE_NAME, Context.MODE_PRIVATE);
            if (prefs != null) {
                // commit writes synchronously on the calling thread.
                prefs.edit().putLong(pkg, flag).commit();
            }
        }
    }

    public static boolean needSendRequest(Context context, String pkg) {
        // A null context, an empty package or a missing key all mean the request should be sent.
        boolean needSend = true;
        if (context != null && !Utils.isStringNull(pkg)) {
            SharedPreferences prefs = context.getSharedPreferences(SAVE_FILE_NAME, Context.MODE_PRIVATE);
            if (prefs != null) {
                long flag = prefs.getLong(pkg, -1);
                if (flag >= 0) {
                    long flagTime = System.currentTimeMillis() - flag;
                    // A flag of 0 always blocks. Otherwise, a mark made at time T checked at T
                    // plus one hour gives 3,600,000 ms, which is less than the default 86,400,000
                    // ms, so no request is sent. Negative stored values skip this check and allow
                    // sending.
                    if (FLAG_HAS_SHOW == flag || flagTime < sInterval) {
                        needSend = false;
                    }
                }
            }
        }
        return needSend;
    }

    public static void cleanSendRequestMark(Context context, String pkg) {
        if (context != null && !Utils.isStringNull(pkg)) {
            SharedPreferences prefs = context.getSharedPreferences(SAVE_FILE_NAME, Context.MODE_PRIVATE);
            if (prefs != null) {
                prefs.edit().remove(pkg).commit();
            }
        }
    }

    public static void setRequestInterval(long interval) {
        sInterval = interval;
    }
}
