/*
 * Holds a process-wide debug flag that defaults to false until setBuildType is called, plus a
 * null-or-empty string test.
 */
package com.lantavel.common.remotemodule.core.utils;

import android.text.TextUtils;

public class Utils {
    private static boolean sDebug = false;

    public static void setBuildType(boolean isDebug) {
        sDebug = isDebug;
    }

    public static boolean isDebugBuild() {
        return sDebug;
    }

    public static boolean isStringNull(String str) {
        return str == null || TextUtils.isEmpty(str);
    }
}
