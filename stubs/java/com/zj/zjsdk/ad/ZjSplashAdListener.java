package com.zj.zjsdk.ad;

/**
 * Plain stand-in for the ad SDK.
 */
public interface ZjSplashAdListener {
    void onZjAdDismissed();

    void onZjAdTickOver();

    void onZjAdClicked();

    void onZjAdError(ZjAdError error);

    void onZjAdLoaded();

    void onZjAdLoadTimeOut();

    void onZjAdShow();
}
