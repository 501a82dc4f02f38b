/*
 * Turns the zero-ads server's JSON reply into a ZeroAdsInfo. It reads the top-level ret flag and
 * id, then copies the text fields from the first element of the data array. Any missing or wrongly
 * typed key makes the whole decode return null instead of a partial object.
 */
package com.lantavel.common.remotemodule.core.network;

import android.util.Log;

import com.lantavel.common.remotemodule.core.data.ZeroAdsInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZeroRawDecoder {
    private static final String TAG = ZeroRawDecoder.class.getSimpleName();
    private static final String KEY_ADS_RET = "ret";
    private static final String KEY_ADS_ID = "id";
    private static final String KEY_ADS_DATA = "data";
    private static final String KEY_ADS_TITLE = "title";
    private static final String KEY_ADS_DESC = "desc";
    private static final String KEY_ADS_IMG = "img_url";
    private static final String KEY_ADS_URL = "url";
    private static final String KEY_ADS_PKG = "pkg";

    public static ZeroAdsInfo decodeAdsInfo(JSONObject raw) {
        ZeroAdsInfo info = null;
        if (raw == null) {
            Log.w(TAG, "decodeAdsInfo input null !!");
        } else {
            info = new ZeroAdsInfo();
            try {
                // The org.json getters throw on a missing key or wrong type, so ret, id and data
                // are all required.
                info.mNeedShow = raw.getBoolean(KEY_ADS_RET);
                info.mAdsId = raw.getString(KEY_ADS_ID);
                JSONArray adsArray = raw.getJSONArray(KEY_ADS_DATA);
                // An empty data array is accepted and leaves the five text fields null; only
                // element 0 is read, and any further elements are ignored.
                if (adsArray.length() > 0) {
                    JSONObject adsRaw = adsArray.getJSONObject(0);
                    info.mTitle = adsRaw.getString(KEY_ADS_TITLE);
                    info.mDesc = adsRaw.getString(KEY_ADS_DESC);
                    info.mImgUrl = adsRaw.getString(KEY_ADS_IMG);
                    info.mAdsUrl = adsRaw.getString(KEY_ADS_URL);
                    info.mAdsPkg = adsRaw.getString(KEY_ADS_PKG);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Discards the partly filled object so that callers see either a complete decode
                // or null.
                info = null;
            }
        }
        return info;
    }
}
