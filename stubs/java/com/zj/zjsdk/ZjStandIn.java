package com.zj.zjsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjAdError;

import java.util.function.Consumer;

/**
 * Stand-in for the ad SDK, no part of its API: what the stand-in's ads share. Callbacks come later
 * on the main looper, and each ad shows as a plain solid placeholder.
 */
public final class ZjStandIn {
    public static void later(Runnable callback) {
        later(callback, 0);
    }

    public static void later(Runnable callback, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(callback, delayMillis);
    }

    /**
     * Reports an error later and answers true when the position id is empty.
     */
    public static boolean missingPosId(String posId, final Consumer<ZjAdError> onError) {
        if (!TextUtils.isEmpty(posId)) {
            return false;
        }
        later(() -> onError.accept(new ZjAdError(40001, "empty position id")));
        return true;
    }

    /**
     * Fills the container with a placeholder of the given colour and size in pixels.
     */
    public static View showIn(ViewGroup container, int color, int width, int height) {
        View ad = placeholder(container.getContext(), color);
        container.removeAllViews();
        container.addView(ad, new ViewGroup.LayoutParams(width, height));
        return ad;
    }

    public static View placeholder(Context context, int color) {
        View ad = new View(context);
        ad.setBackgroundColor(color);
        return ad;
    }
}
