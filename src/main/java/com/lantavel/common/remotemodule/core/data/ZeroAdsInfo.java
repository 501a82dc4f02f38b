/*
 * Plain holder for one ad result: whether it should be shown, plus its id, title, description,
 * image URL, target URL and package, all public and defaulting to false and null.
 */
package com.lantavel.common.remotemodule.core.data;

public class ZeroAdsInfo {
    public boolean mNeedShow = false;
    public String mAdsId = null;
    public String mTitle = null;
    public String mDesc = null;
    public String mImgUrl = null;
    public String mAdsUrl = null;
    public String mAdsPkg = null;

    public ZeroAdsInfo() {
        this(false);
    }

    public ZeroAdsInfo(boolean needShow) {
        this(needShow, null, null, null, null, null, null);
    }

    /**
     * Stores every argument as given, with no null checks; the shorter constructors chain down to
     * this one with nulls.
     */
    public ZeroAdsInfo(boolean needShow, String id, String title, String desc, String imgUrl, String url, String pkg) {
        mNeedShow = needShow;
        mAdsId = id;
        mTitle = title;
        mDesc = desc;
        mImgUrl = imgUrl;
        mAdsUrl = url;
        mAdsPkg = pkg;
    }

    /**
     * Overwrites all seven fields with those of fromInfo, copying string references; a null
     * fromInfo throws NullPointerException.
     */
    public void copyFrom(ZeroAdsInfo fromInfo) {
        mNeedShow = fromInfo.mNeedShow;
        mAdsId = fromInfo.mAdsId;
        mTitle = fromInfo.mTitle;
        mDesc = fromInfo.mDesc;
        mImgUrl = fromInfo.mImgUrl;
        mAdsUrl = fromInfo.mAdsUrl;
        mAdsPkg = fromInfo.mAdsPkg;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // When mNeedShow is false the other fields are left out entirely. Null fields print as the
        // text null, since StringBuilder appends null that way.
        if (mNeedShow) {
            builder.append("id:").append(mAdsId)
                    .append(", title: ").append(mTitle)
                    .append(", desc: ").append(mDesc)
                    .append(", imgUrl: ").append(mImgUrl)
                    .append(", adsUrl: ").append(mAdsUrl)
                    .append(", adsPkg: ").append(mAdsPkg);
        } else {
            builder.append("don't need show ads");
        }
        return builder.toString();
    }
}
