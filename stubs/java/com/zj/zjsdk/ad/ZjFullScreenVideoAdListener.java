package com.zj.zjsdk.ad;

/**
 * Plain stand-in for the ad SDK.
 */
public interface ZjFullScreenVideoAdListener {
    void onZjAdError(ZjAdError error);

    void onZjAdLoaded();

    void onZjAdClosed();

    void onZjAdShow();

    void onZjAdClicked();

    void onZjAdVideoComplete();

    void onZjAdVideoCached();
}
