package com.zj.zjsdk.ad.express;

import android.app.Activity;

import com.zj.zjsdk.ZjStandIn;
import com.zj.zjsdk.ad.ZjSize;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the ad SDK: loads feed full-screen video placeholders.
 */
public class ZjExpressFeedFullVideo {
    private final Activity activity;
    private final String posId;
    private final ZjSize size;
    private final ZjExpressFeedFullVideoListener listener;

    public ZjExpressFeedFullVideo(Activity activity, String posId, ZjSize size, ZjExpressFeedFullVideoListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.size = size;
        this.listener = listener;
    }

    public void loadAd(final int count) {
        if (ZjStandIn.missingPosId(posId, listener::onZjAdError)) {
            return;
        }
        ZjStandIn.later(() -> {
            List<ZjExpressFeedFullVideoAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new ZjExpressFeedFullVideoAd(activity, size));
            }
            listener.onZjFeedFullVideoLoad(ads);
        });
    }
}
