/*
 * Checks the device values RemoteParamsUtils reads for request parameters: the Wi-Fi MAC without
 * colons, the screen size in pixels, and the country, which falls back to the locale when the
 * network country is empty. A second test expects null rather than an exception for a missing MAC
 * or a null context.
 */
package com.lantavel.common.remotemodule.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class RemoteParamsUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The fr qualifier sets the locale that getCountry falls back to, and xxhdpi at 360 by 640 dp
     * gives 1080x1920 pixels.
     */
    @Test
    @Config(qualifiers = "fr-w360dp-h640dp-xxhdpi")
    public void readsMacCountryAndDisplay() {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setMacAddress("aa:bb:cc:dd:ee:ff");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        assertEquals("aabbccddeeff", RemoteParamsUtils.getMacAddress(context));
        assertEquals("1080x1920", RemoteParamsUtils.getDisplayInfo(context));
        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // An empty network country is expected to give way to the locale's fr, while a non-empty
        // one wins.
        shadowOf(tel).setNetworkCountryIso("");
        assertEquals("fr", RemoteParamsUtils.getCountry(context));
        shadowOf(tel).setNetworkCountryIso("de");
        assertEquals("de", RemoteParamsUtils.getCountry(context));
    }

    @Test
    public void givesNullInsteadOfThrowing() {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setMacAddress(null);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        assertNull(RemoteParamsUtils.getMacAddress(context));
        assertNull(RemoteParamsUtils.getCountry(null));
        assertNull(RemoteParamsUtils.getDisplayInfo(null));
    }
}
