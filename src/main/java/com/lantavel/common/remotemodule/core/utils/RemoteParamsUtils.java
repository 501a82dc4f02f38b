/*
 * Gathers device values used as request parameters: the Wi-Fi MAC address, a country string and
 * the screen size. Each public method catches every exception and returns null on failure, so
 * callers need only a null check.
 */
package com.lantavel.common.remotemodule.core.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Locale;

public class RemoteParamsUtils {

    /**
     * Colons are stripped, so the usual six colon-separated pairs become one twelve-character
     * string. A missing Wi-Fi service or a null address raises an exception that is caught, and
     * the method then returns null.
     */
    public static String getMacAddress(Context context) {
        String macAddress = null;
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            macAddress = info.getMacAddress();
            macAddress = macAddress.replaceAll(":", "");
        } catch (Exception e) {
            e.printStackTrace();
            macAddress = null;
        }
        return macAddress;
    }

    /**
     * Tries the telephony network country ISO first, then the locale's language code, such as en,
     * which is a language rather than a country code. An empty result at either step counts as
     * missing, and the final result is null rather than empty.
     */
    public static String getCountry(Context context) {
        String country = null;
        try {
            country = getCountryFromSim(context);
            if (country == null || TextUtils.isEmpty(country)) {
                country = getCountryFromLanguage(context);
                if (country == null || TextUtils.isEmpty(country)) {
                    country = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            country = null;
        }
        return country;
    }

    /**
     * Returns width x height in pixels, for example 1080x1920. On API 17 and later, getRealMetrics
     * includes the system decoration area; older versions report only the app-usable area.
     */
    public static String getDisplayInfo(Context context) {
        String info = null;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metric = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                wm.getDefaultDisplay().getRealMetrics(metric);
            } else {
                wm.getDefaultDisplay().getMetrics(metric);
            }
            int width = metric.widthPixels;
            int height = metric.heightPixels;
            info = width + "x" + height;
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }

    private static String getCountryFromSim(Context context) {
        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A device without a telephony service yields null here, which sends getCountry on to the
        // language fallback.
        if (tel == null) {
            return null;
        }
        return tel.getNetworkCountryIso();
    }

    private static String getCountryFromLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getLanguage();
    }
}
