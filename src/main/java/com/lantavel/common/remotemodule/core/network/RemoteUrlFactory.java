/*
 * Builds the GET URLs for two hosts: paged theme or ad lists, and a single zero-ads query. List
 * URLs carry only appid, num and page, while the zero-ads URL also gets a shared block of device
 * and app parameters from addCommonParams. Those parameters come from a static cache that
 * getCommonParams fills the first time it gets a non-null context, so the cache lives for the
 * whole process. Query values are appended as given, and a null string shows up as the text null.
 */
package com.lantavel.common.remotemodule.core.network;

import android.content.Context;
import android.os.Build;

import com.lantavel.common.remotemodule.core.utils.RemoteParamsUtils;
import com.lantavel.common.remotemodule.core.utils.Utils;
import com.lantavel.common.utilsmodule.AppUtils;

public class RemoteUrlFactory {
    private static final String TAG = RemoteUrlFactory.class.getSimpleName();
    private static final String API_SERVER = "http://apis.remote-api.example";
    private static final String API_GET_THEME_LIST = API_SERVER + "/v2/themes/list";
    private static final String API_GET_ADS_LIST = API_SERVER + "/v2/ads/list";
    private static final String ZERO_SERVER = "http://admin.remote-api.example";
    private static final String ZERO_API_GET_ADS = ZERO_SERVER + "/api/zero/ads";
    private static final String WITH_PARAM = "?";
    private static final String VALUE = "=";
    private static final String AND_PARAM = "&";
    private static final String PARAM_APPID = "appid";
    private static final String PARAM_PAGE = "page";
    private static final String PARAM_NUM = "num";
    // The below is for common add parameters
    private static final String PARAM_DEVICE_ID = "device_id";
    private static final String PARAM_OS_VER = "os_ver";
    private static final String PARAM_DISPLAY = "display";
    private static final String PARAM_APP_PKG = "app_pkg";
    private static final String PARAM_APP_VER = "app_ver";
    private static final String PARAM_COUNTRY = "country";
    private static final String PARAM_USERDATE = "userdate";
    // For ZeroAds get add
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_BUY = "buy";
    private static final String PARAM_THEME = "theme";
    private static final String PARAM_THEME_NUM = "theme_num";
    /**
     * Page size used by the one-argument ads list overload.
     */
    private static final int DEFAULT_PAGE_NUM = 30;
    /**
     * Process-wide cache of common parameters, filled together by getCommonParams and read by
     * addCommonParams.
     */
    private static String sMacAddress = null;
    private static String sCountry = null;
    private static String sDisplay = null;
    private static String sOsVer = null;
    private static String sAppVer = null;
    private static String sAppPkg = null;

    public static String assembleGetThemeListUrl(String appId, int page, int num) {
        return assembleCommonGetListUrl(API_GET_THEME_LIST, appId, page, num);
    }

    public static String assembleGetAdsListUrl(String appid, int page, int num) {
        return assembleCommonGetListUrl(API_GET_ADS_LIST, appid, page, num);
    }

    /**
     * Requests the first page of DEFAULT_PAGE_NUM items; for appid abc this gives the ads list
     * path with ?appid=abc&num=30&page=1.
     */
    public static String assembleGetAdsListUrl(String appid) {
        return assembleGetAdsListUrl(appid, 1, DEFAULT_PAGE_NUM);
    }

    public static String assembleZeroGetAdsUrl(Context context, String appId, String type, boolean buy, String theme, int themeNum) {
        // Passes a null deviceId and a userDate of -1 so addCommonParams falls back to the cached
        // MAC address and to AppUtils.getUserDay.
        return assembleZeroGetAdsUrl(context, null, -1, appId, type, buy, theme, themeNum);
    }

    public static String assembleZeroGetAdsUrl(Context context, int userDate, String appId, String type, boolean buy, String theme, int themeNum) {
        return assembleZeroGetAdsUrl(context, null, userDate, appId, type, buy, theme, themeNum);
    }

    /**
     * The zero-ads specific parameters come first and the common ones are appended after them. For
     * example, appId a, type t, buy true, theme x and themeNum 3 give
     * ?appid=a&type=t&buy=true&theme=x&theme_num=3 followed by &device_id=...
     */
    public static String assembleZeroGetAdsUrl(Context context, String deviceId, int userDate, String appId, String type, boolean buy, String theme, int themeNum) {
        StringBuilder builder = new StringBuilder();
        builder.append(ZERO_API_GET_ADS).append(WITH_PARAM)
                .append(PARAM_APPID).append(VALUE).append(appId).append(AND_PARAM)
                .append(PARAM_TYPE).append(VALUE).append(type).append(AND_PARAM)
                .append(PARAM_BUY).append(VALUE).append(Boolean.toString(buy)).append(AND_PARAM)
                .append(PARAM_THEME).append(VALUE).append(theme).append(AND_PARAM)
                .append(PARAM_THEME_NUM).append(VALUE).append(themeNum);
        String url = builder.toString();
        url = addCommonParams(url, context, deviceId, userDate);
        return url;
    }

    /**
     * Parameter order is appid, num, then page, which is the reverse of the argument order.
     */
    private static String assembleCommonGetListUrl(String api, String appId, int page, int num) {
        StringBuilder builder = new StringBuilder();
        builder.append(api).append(WITH_PARAM)
                .append(PARAM_APPID).append(VALUE).append(appId).append(AND_PARAM)
                .append(PARAM_NUM).append(VALUE).append(num).append(AND_PARAM)
                .append(PARAM_PAGE).append(VALUE).append(page);
        return builder.toString();
    }

    private static void getCommonParams(Context context) {
        // Common params are only fetched once.
        if (sMacAddress == null && context != null) {
            sMacAddress = RemoteParamsUtils.getMacAddress(context);
            sCountry = RemoteParamsUtils.getCountry(context);
            sDisplay = RemoteParamsUtils.getDisplayInfo(context);
            sOsVer = Build.VERSION.RELEASE;
            sAppPkg = context.getPackageName();
            sAppVer = AppUtils.getAppVersionName(context, sAppPkg);
        }
    }

    private static String addCommonParams(String url, Context context, String deviceId, int userDate) {
        getCommonParams(context);
        // A null or empty deviceId falls back to the cached MAC address, which may itself be null.
        String device = Utils.isStringNull(deviceId) ? sMacAddress : deviceId;
        // Any negative userDate, not only -1, triggers the AppUtils.getUserDay lookup for the
        // calling app's own package; that path dereferences context.
        int userday = (userDate < 0) ? AppUtils.getUserDay(context, context.getPackageName()) : userDate;
        StringBuilder builder = new StringBuilder(url);
        builder.append(AND_PARAM)
                .append(PARAM_DEVICE_ID).append(VALUE).append(device).append(AND_PARAM)
                .append(PARAM_OS_VER).append(VALUE).append(sOsVer).append(AND_PARAM)
                .append(PARAM_DISPLAY).append(VALUE).append(sDisplay).append(AND_PARAM)
                .append(PARAM_APP_PKG).append(VALUE).append(sAppPkg).append(AND_PARAM)
                .append(PARAM_APP_VER).append(VALUE).append(sAppVer).append(AND_PARAM)
                .append(PARAM_COUNTRY).append(VALUE).append(sCountry).append(AND_PARAM)
                .append(PARAM_USERDATE).append(VALUE).append(userday);
        return builder.toString();
    }
}
