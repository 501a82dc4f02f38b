/*
 * Looks up one installed package through PackageManager and turns its PackageInfo into either a
 * version string or an age in days; both methods catch every exception and return a fixed fallback
 * instead.
 */
package com.lantavel.common.utilsmodule;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.concurrent.TimeUnit;

/**
 * Reads an installed app's values through the context's PackageManager. Each public method
 * returns a fallback value instead of throwing.
 */
public class AppUtils {

    /**
     * The versionName of pkg, or null when pkg is not installed.
     */
    public static String getAppVersionName(Context context, String pkg) {
        String versionName = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkg, 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = null;
        }
        return versionName;
    }

    /**
     * The whole days since pkg was first installed, rounded down, or 0 when pkg is not installed.
     */
    public static int getUserDay(Context context, String pkg) {
        int userDay = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkg, 0);
            // Subtracts the first-install timestamp from the current time and truncates to whole
            // days, so an install made 3 days and 1 hour ago gives 3.
            userDay = (int) TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - info.firstInstallTime);
        } catch (Exception e) {
            e.printStackTrace();
            userDay = 0;
        }
        return userDay;
    }
}
