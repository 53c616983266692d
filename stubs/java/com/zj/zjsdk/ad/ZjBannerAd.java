package com.zj.zjsdk.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.zj.zjsdk.ZjStandIn;

/**
 * Plain stand-in for the ad SDK: a banner placeholder that loads again every refresh interval
 * while it stays in its container and the container stays on screen.
 */
public class ZjBannerAd {
    private final Activity activity;
    private final String posId;
    private final ZjBannerAdListener listener;
    private ViewGroup container;
    private int refreshSeconds;
    private View shown;

    public ZjBannerAd(Activity activity, String posId, ZjBannerAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public void loadAD() {
        if (ZjStandIn.missingPosId(posId, listener::onZjAdError)) {
            return;
        }
        ZjStandIn.later(new Runnable() {
            @Override
            public void run() {
                if (shown != null && (shown.getParent() != container || container.getParent() == null)) {
                    return;
                }
                float density = activity.getResources().getDisplayMetrics().density;
                shown = ZjStandIn.showIn(container, Color.rgb(33, 150, 243), (int) (320 * density), (int) (50 * density));
                listener.onZjAdLoaded();
                listener.onZjAdShow();
                if (refreshSeconds > 0) {
                    ZjStandIn.later(this, refreshSeconds * 1000L);
                }
            }
        });
    }
}
