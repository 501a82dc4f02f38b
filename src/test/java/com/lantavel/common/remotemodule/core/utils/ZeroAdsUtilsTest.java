/*
 * Checks the per-package request gate in ZeroAdsUtils: markSendRequest stores a timestamp under
 * the package name in the zero_ads_data preferences, and needSendRequest answers true when no mark
 * exists or the mark is older than the request interval. FLAG_HAS_SHOW blocks regardless of the
 * interval until cleanSendRequestMark removes it.
 */
package com.lantavel.common.remotemodule.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZeroAdsUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The interval is static state shared by all tests, so it is reset to one day after each one.
     */
    @After
    public void tearDown() {
        ZeroAdsUtils.setRequestInterval(ZeroAdsUtils.ONE_DAY);
    }

    @Test
    public void markIsKeptPerPackageAndBlocks() {
        assertTrue(ZeroAdsUtils.needSendRequest(context, "com.ad"));
        long now = System.currentTimeMillis();
        ZeroAdsUtils.markSendRequest(context, "com.ad", now);
        assertEquals(now, context.getSharedPreferences("zero_ads_data", Context.MODE_PRIVATE).getLong("com.ad", -1));
        assertFalse(ZeroAdsUtils.needSendRequest(context, "com.ad"));
        assertTrue(ZeroAdsUtils.needSendRequest(context, "com.other"));
    }

    @Test
    public void markExpiresAfterTheInterval() {
        long hour = 60 * ZeroAdsUtils.ONE_MINUTE;
        // With the default one-day interval, a mark 23 hours old still blocks and one 25 hours old
        // does not; raising the interval to 30 hours makes the 25-hour mark block again.
        ZeroAdsUtils.markSendRequest(context, "com.ad", System.currentTimeMillis() - 23 * hour);
        assertFalse(ZeroAdsUtils.needSendRequest(context, "com.ad"));
        ZeroAdsUtils.markSendRequest(context, "com.ad", System.currentTimeMillis() - 25 * hour);
        assertTrue(ZeroAdsUtils.needSendRequest(context, "com.ad"));
        ZeroAdsUtils.setRequestInterval(30 * hour);
        assertFalse(ZeroAdsUtils.needSendRequest(context, "com.ad"));
    }

    @Test
    public void hasShowFlagBlocksWhateverTheInterval() {
        ZeroAdsUtils.setRequestInterval(0);
        ZeroAdsUtils.markSendRequest(context, "com.ad", ZeroAdsUtils.FLAG_HAS_SHOW);
        assertFalse(ZeroAdsUtils.needSendRequest(context, "com.ad"));
        ZeroAdsUtils.cleanSendRequestMark(context, "com.ad");
        assertTrue(ZeroAdsUtils.needSendRequest(context, "com.ad"));
    }

    @Test
    public void nullContextOrEmptyPackageAlwaysNeedsRequest() {
        // A mark stored under an empty package name is not consulted, and a null context also
        // answers true.
        ZeroAdsUtils.markSendRequest(context, "", System.currentTimeMillis());
        assertTrue(ZeroAdsUtils.needSendRequest(context, ""));
        assertTrue(ZeroAdsUtils.needSendRequest(null, "com.ad"));
    }
}
