/*
 * Base of the per-call parameter classes, which add their fields beside posId.
 */
package com.lt.plugin.zj.bean;

/**
 * The page's JSON for a call that names an ad position; Gson fills it by name.
 */
public class PosIdParams {
    public String posId;
}
