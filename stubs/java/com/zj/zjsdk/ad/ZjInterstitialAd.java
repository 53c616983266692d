package com.zj.zjsdk.ad;

import android.app.Activity;

import com.zj.zjsdk.ZjStandIn;

/**
 * Plain stand-in for the ad SDK: an interstitial that shows and closes at once.
 */
public class ZjInterstitialAd {
    private final String posId;
    private final ZjInterstitialAdListener listener;

    public ZjInterstitialAd(Activity activity, String posId, ZjInterstitialAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        if (!ZjStandIn.missingPosId(posId, listener::onZjAdError)) {
            ZjStandIn.later(listener::onZjAdLoaded);
        }
    }

    public void showAsPopup() {
        ZjStandIn.later(() -> {
            listener.onZjAdShow();
            listener.onZjAdClosed();
        });
    }
}
