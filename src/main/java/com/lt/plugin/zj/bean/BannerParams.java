/*
 * A banner call's options: offsets, a remove flag and refresh interval.
 */
package com.lt.plugin.zj.bean;

public class BannerParams extends PosIdParams {
    public int top;

    public int bottom;

    public boolean remove;

    public int refreshInterval;
}
