/*
 * Checks the URL strings that RemoteUrlFactory builds for theme lists, ad lists and the zero-ads
 * request, running under Robolectric so that device values come from shadowed services. setUp
 * fakes a Wi-Fi MAC, a network country and an installed package before each test. commonParams
 * rebuilds the device-dependent query tail that every zero-ads URL is expected to end with.
 */
package com.lantavel.common.remotemodule.core.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The xxhdpi density scales the 360 by 640 dp screen by three, which is where the display value
 * 1080x1920 in commonParams comes from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RemoteUrlFactoryTest {
    /**
     * Fixed head of every zero-ads URL expected here; the tests pass appid app7, type banner, buy
     * false, theme dark and theme number 4 to match it.
     */
    private static final String ZERO_BASE = "http://admin.remote-api.example/api/zero/ads?appid=app7&type=banner"
            + "&buy=false&theme=dark&theme_num=4";
    private Application context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setMacAddress("aa:bb:cc:dd:ee:ff");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("us");
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        info.versionName = "2.4.1";
        // Install time is three days and one hour back, so the whole-day count the factory looks
        // up comes out as 3.
        info.firstInstallTime = System.currentTimeMillis() - (3 * 24 + 1) * 60 * 60 * 1000L;
        // Installing the edited PackageInfo is what makes the lookup see versionName 2.4.1, which
        // app_ver expects.
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private String commonParams(String deviceId, int userDate) {
        return "&device_id=" + deviceId + "&os_ver=" + Build.VERSION.RELEASE + "&display=1080x1920&app_pkg="
                + context.getPackageName() + "&app_ver=2.4.1&country=us&userdate=" + userDate;
    }

    @Test
    public void themeListUrl() {
        assertEquals("http://apis.remote-api.example/v2/themes/list?appid=A&num=20&page=2",
                RemoteUrlFactory.assembleGetThemeListUrl("A", 2, 20));
    }

    @Test
    public void adsListUrlWithAndWithoutPaging() {
        assertEquals("http://apis.remote-api.example/v2/ads/list?appid=A&num=10&page=3",
                RemoteUrlFactory.assembleGetAdsListUrl("A", 3, 10));
        assertEquals("http://apis.remote-api.example/v2/ads/list?appid=A&num=30&page=1",
                RemoteUrlFactory.assembleGetAdsListUrl("A"));
    }

    @Test
    public void zeroAdsUrlLooksUpUserDayAndFallsBackToMac() {
        assertEquals(ZERO_BASE + commonParams("aabbccddeeff", 3),
                RemoteUrlFactory.assembleZeroGetAdsUrl(context, "app7", "banner", false, "dark", 4));
    }

    @Test
    public void zeroAdsUrlUsesGivenUserDateAndDeviceId() {
        assertEquals(ZERO_BASE + commonParams("aabbccddeeff", 9),
                RemoteUrlFactory.assembleZeroGetAdsUrl(context, 9, "app7", "banner", false, "dark", 4));
        assertEquals(ZERO_BASE + commonParams("dev1", 9),
                RemoteUrlFactory.assembleZeroGetAdsUrl(context, "dev1", 9, "app7", "banner", false, "dark", 4));
        // An empty device id is expected to fall back to the MAC address, the same as the overload
        // that takes no id.
        assertEquals(ZERO_BASE + commonParams("aabbccddeeff", 9),
                RemoteUrlFactory.assembleZeroGetAdsUrl(context, "", 9, "app7", "banner", false, "dark", 4));
    }
}
