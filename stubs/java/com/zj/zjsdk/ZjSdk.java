package com.zj.zjsdk;

import android.content.Context;
import android.text.TextUtils;

/**
 * Plain stand-in for the ad SDK: no ad service behind it.
 */
public final class ZjSdk {
    private static String userId = "";

    public static void init(Context context, final String appId, final ZjSdkInitListener listener) {
        ZjStandIn.later(() -> {
            if (TextUtils.isEmpty(appId)) {
                listener.initFail();
            } else {
                listener.initSuccess();
            }
        });
    }

    public static void setUserId(Context context, String userId) {
        ZjSdk.userId = userId;
    }

    /**
     * The user that ads reward when the ad itself names none.
     */
    public static String getUserId() {
        return userId;
    }

    public interface ZjSdkInitListener {
        void initSuccess();

        void initFail();
    }
}
