package com.zj.zjsdk.ad;

import android.app.Activity;

import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.ZjStandIn;

/**
 * Plain stand-in for the ad SDK: a reward video that plays through at once. Its trade id is made
 * from the position, user, reward name and amount.
 */
public class ZjRewardVideoAd {
    private final String posId;
    private final ZjRewardVideoAdListener listener;
    private String userId = ZjSdk.getUserId();
    private String rewardName = "";
    private int rewardAmount = 1;
    private String extra = "";

    public ZjRewardVideoAd(Activity activity, String posId, ZjRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void loadAd() {
        if (ZjStandIn.missingPosId(posId, listener::onZjAdError)) {
            return;
        }
        ZjStandIn.later(() -> {
            listener.onZjAdVideoCached();
            listener.onZjAdLoaded(posId);
        });
    }

    public void showAD() {
        ZjStandIn.later(() -> {
            String tradeId = posId + ":" + userId + ":" + rewardName + ":" + rewardAmount;
            listener.onZjAdShow();
            listener.onZjAdVideoComplete();
            listener.onZjAdReward(tradeId);
            listener.onZjAdTradeId(tradeId, extra, true);
            listener.onZjAdClose();
        });
    }
}
