package com.zj.zjsdk.ad;

/**
 * Plain stand-in for the ad SDK.
 */
public interface ZjRewardVideoAdListener {
    void onZjAdError(ZjAdError error);

    void onZjAdClose();

    void onZjAdShow();

    void onZjAdVideoComplete();

    void onZjAdShowError(ZjAdError error);

    void onZjAdReward(String tradeId);

    void onZjAdVideoCached();

    void onZjAdClick();

    void onZjAdLoaded(String posId);

    void onZjAdTradeId(String id, String extra, boolean isValidClick);
}
