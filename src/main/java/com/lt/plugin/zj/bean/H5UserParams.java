/*
 * The user an H5 call passes in, with its integral and ext.
 */
package com.lt.plugin.zj.bean;

public class H5UserParams {
    public String userID;

    public String userName;

    public String userAvatar;

    public int userIntegral;

    public String ext;
}
