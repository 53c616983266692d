package com.zj.zjsdk;

/**
 * Plain stand-in for the ad SDK: what an H5 ad reports.
 */
public interface ZjH5ContentListener {
    void onZjAdLoaded(String s);

    void onZjAdClick();

    void onZjAdReward(ZjUser user, int integral);

    void onZjAdReward(String s);

    void onZjAdTradeId(String s);

    void onGameExit(ZjUser user);

    void onZjUserBehavior(String s);

    void onFinishTasks(ZjUser user, int integral);

    void onIntegralNotEnough(ZjUser user, int integral);

    void onIntegralExpend(ZjUser user, int integral);
}
