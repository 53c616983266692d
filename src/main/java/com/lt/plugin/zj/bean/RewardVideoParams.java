/*
 * A reward video call's position, user, reward name, amount and extra data.
 */
package com.lt.plugin.zj.bean;

public class RewardVideoParams extends PosIdParams {
    public String userId;

    public String rewardName;

    public int rewardAmount;

    public String extra;
}
