package com.zj.zjsdk.ad;

import android.app.Activity;

import com.zj.zjsdk.ZjH5ContentListener;
import com.zj.zjsdk.ZjStandIn;
import com.zj.zjsdk.ZjUser;

/**
 * Plain stand-in for the ad SDK: an H5 ad that loads for its user and stops when destroyed.
 */
public class ZjH5Ad {
    private boolean destroyed;

    public ZjH5Ad(Activity activity, final ZjUser user, final ZjH5ContentListener listener, final String posId) {
        ZjStandIn.later(() -> {
            if (!destroyed) {
                listener.onZjAdLoaded(posId + "?user=" + user.userID + "&ext=" + user.ext);
            }
        });
    }

    public void onDestory() {
        destroyed = true;
    }
}
