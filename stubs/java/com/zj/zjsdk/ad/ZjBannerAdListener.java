package com.zj.zjsdk.ad;

/**
 * Plain stand-in for the ad SDK.
 */
public interface ZjBannerAdListener {
    void onZjAdError(ZjAdError error);

    void onZjAdLoaded();

    void onZjAdClosed();

    void onZjAdShow();

    void onZjAdClicked();
}
