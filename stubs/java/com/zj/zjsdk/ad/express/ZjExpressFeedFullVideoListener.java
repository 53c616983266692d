package com.zj.zjsdk.ad.express;

import com.zj.zjsdk.ad.ZjAdError;

import java.util.List;

/**
 * Plain stand-in for the ad SDK.
 */
public interface ZjExpressFeedFullVideoListener {
    void onZjAdError(ZjAdError error);

    void onZjFeedFullVideoLoad(List<ZjExpressFeedFullVideoAd> ads);
}
