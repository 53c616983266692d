package com.zj.zjsdk.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.zj.zjsdk.ZjStandIn;

/**
 * Plain stand-in for the ad SDK: a splash placeholder whose countdown ends after fetchDelay.
 */
public class ZjSplashAd {
    private final ZjSplashAdListener listener;
    private final String posId;
    private final int fetchDelay;

    public ZjSplashAd(Activity activity, ZjSplashAdListener listener, String posId, int fetchDelay) {
        this.listener = listener;
        this.posId = posId;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        if (ZjStandIn.missingPosId(posId, listener::onZjAdError)) {
            return;
        }
        ZjStandIn.later(() -> {
            ZjStandIn.showIn(container, Color.rgb(255, 152, 0), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onZjAdLoaded();
            listener.onZjAdShow();
        });
        ZjStandIn.later(listener::onZjAdTickOver, fetchDelay);
    }
}
