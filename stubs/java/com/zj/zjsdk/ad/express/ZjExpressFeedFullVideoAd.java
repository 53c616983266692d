package com.zj.zjsdk.ad.express;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.zj.zjsdk.ZjStandIn;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjSize;

/**
 * Plain stand-in for the ad SDK: one feed full-screen video, rendered as a placeholder of its size.
 */
public class ZjExpressFeedFullVideoAd {
    private final Activity activity;
    private final ZjSize size;
    private FeedFullVideoAdInteractionListener listener;
    private boolean canInterruptVideoPlay;
    private boolean resumed;

    ZjExpressFeedFullVideoAd(Activity activity, ZjSize size) {
        this.activity = activity;
        this.size = size;
    }

    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {
        this.canInterruptVideoPlay = canInterruptVideoPlay;
    }

    public void setExpressInteractionListener(FeedFullVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        final FeedFullVideoAdInteractionListener target = listener;
        ZjStandIn.later(() -> {
            View adView = ZjStandIn.placeholder(activity, Color.rgb(123, 31, 162));
            adView.setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
            target.onRenderSuccess(adView, size.width, size.height);
            target.onAdShow(adView, 0);
        });
    }

    public void onResume() {
        resumed = true;
    }

    public interface FeedFullVideoAdInteractionListener {
        void onAdShow(View adView, int type);

        void onAdClicked(View adView, int type);

        void onRenderFail(View adView, ZjAdError error);

        void onRenderSuccess(View adView, float width, float height);
    }
}
