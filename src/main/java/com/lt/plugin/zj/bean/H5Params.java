/*
 * An H5 call's position id plus the user nested under user.
 */
package com.lt.plugin.zj.bean;

public class H5Params extends PosIdParams {
    public H5UserParams user;
}
