package com.zj.zjsdk.ad;

import android.app.Activity;

import com.zj.zjsdk.ZjStandIn;

/**
 * Plain stand-in for the ad SDK: a full-screen video that plays through at once.
 */
public class ZjFullScreenVideoAd {
    private final String posId;
    private final ZjFullScreenVideoAdListener listener;

    public ZjFullScreenVideoAd(Activity activity, String posId, ZjFullScreenVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        if (ZjStandIn.missingPosId(posId, listener::onZjAdError)) {
            return;
        }
        ZjStandIn.later(() -> {
            listener.onZjAdVideoCached();
            listener.onZjAdLoaded();
        });
    }

    public void showAd() {
        ZjStandIn.later(() -> {
            listener.onZjAdShow();
            listener.onZjAdVideoComplete();
            listener.onZjAdClosed();
        });
    }
}
