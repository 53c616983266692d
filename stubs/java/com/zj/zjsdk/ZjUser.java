package com.zj.zjsdk;

/**
 * Plain stand-in for the ad SDK: the user of an H5 ad.
 */
public class ZjUser {
    public final String userID;
    public final String userName;
    public final String userAvatar;
    public final int userIntegral;
    public String ext;

    public ZjUser(String userID, String userName, String userAvatar, int userIntegral) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.userIntegral = userIntegral;
    }
}
