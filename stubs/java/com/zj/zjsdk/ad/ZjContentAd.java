package com.zj.zjsdk.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsContentPage;
import com.zj.zjsdk.ZjStandIn;

/**
 * Plain stand-in for the ad SDK: a content page placeholder that enters its first item.
 */
public class ZjContentAd {
    private final Activity activity;
    private final ZjContentAdListener listener;
    private final String posId;

    public ZjContentAd(Activity activity, ZjContentAdListener listener, String posId) {
        this.activity = activity;
        this.listener = listener;
        this.posId = posId;
    }

    public void showAd(int containerId) {
        if (ZjStandIn.missingPosId(posId, listener::onZjAdError)) {
            return;
        }
        ViewGroup container = activity.findViewById(containerId);
        if (container == null) {
            ZjStandIn.later(() -> listener.onZjAdError(new ZjAdError(40002, "no container " + containerId)));
            return;
        }
        ZjStandIn.showIn(container, Color.rgb(46, 125, 50), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        final KsContentPage.ContentItem item = new KsContentPage.ContentItem();
        item.id = posId + "-0";
        ZjStandIn.later(() -> {
            listener.onPageEnter(item);
            listener.onVideoPlayStart(item);
        });
    }
}
