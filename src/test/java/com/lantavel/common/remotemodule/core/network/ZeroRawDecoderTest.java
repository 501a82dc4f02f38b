/*
 * Feeds JSON objects to ZeroRawDecoder.decodeAdsInfo and checks the ZeroAdsInfo it returns. A full
 * response fills the fields from the first element of data, and an empty data array leaves only
 * ret and id set. Null input, a missing id, a non-boolean ret, a non-array data or an ad missing a
 * field all yield null.
 */
package com.lantavel.common.remotemodule.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lantavel.common.remotemodule.core.data.ZeroAdsInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZeroRawDecoderTest {
    /**
     * Holds two ads; only the first, with all five fields, is expected in the decoded result, so
     * the second checks that later entries are not read.
     */
    private static final String FULL = "{\"ret\":true,\"id\":\"42\",\"data\":[{\"title\":\"T\",\"desc\":\"D\","
            + "\"img_url\":\"http://i/1.png\",\"url\":\"http://u\",\"pkg\":\"com.ad\"},{\"title\":\"second\"}]}";

    @Test
    public void decodesDescribesAndCopiesTheFirstAd() throws Exception {
        ZeroAdsInfo info = ZeroRawDecoder.decodeAdsInfo(new JSONObject(FULL));
        String text = "id:42, title: T, desc: D, imgUrl: http://i/1.png, adsUrl: http://u, adsPkg: com.ad";
        assertEquals(text, info.toString());
        ZeroAdsInfo copy = new ZeroAdsInfo();
        copy.copyFrom(info);
        assertEquals(text, copy.toString());
        // Once mNeedShow is false, toString is expected to drop the fields and report only that no
        // ad is shown.
        copy.mNeedShow = false;
        assertEquals("don't need show ads", copy.toString());
    }

    @Test
    public void emptyDataKeepsRetAndIdOnly() throws Exception {
        ZeroAdsInfo info = ZeroRawDecoder.decodeAdsInfo(new JSONObject("{\"ret\":true,\"id\":\"7\",\"data\":[]}"));
        assertTrue(info.mNeedShow);
        assertEquals("7", info.mAdsId);
        assertNull(info.mTitle);
        assertNull(info.mAdsPkg);
    }

    @Test
    public void nullInputOrMissingOrWronglyTypedKeyGivesNull() throws Exception {
        assertNull(ZeroRawDecoder.decodeAdsInfo(null));
        assertNull(ZeroRawDecoder.decodeAdsInfo(new JSONObject("{\"ret\":true,\"data\":[]}")));
        assertNull(ZeroRawDecoder.decodeAdsInfo(new JSONObject("{\"ret\":\"yes\",\"id\":\"7\",\"data\":[]}")));
        assertNull(ZeroRawDecoder.decodeAdsInfo(new JSONObject("{\"ret\":true,\"id\":\"7\",\"data\":{}}")));
        assertNull(ZeroRawDecoder.decodeAdsInfo(new JSONObject(FULL.replace("\"pkg\":\"com.ad\"", "\"x\":1"))));
    }
}
