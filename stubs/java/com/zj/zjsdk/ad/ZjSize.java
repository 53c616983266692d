package com.zj.zjsdk.ad;

/**
 * Plain stand-in for the ad SDK: an ad's size in pixels.
 */
public class ZjSize {
    public final int width;
    public final int height;

    public ZjSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
