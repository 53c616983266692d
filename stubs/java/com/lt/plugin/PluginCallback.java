package com.lt.plugin;

/**
 * Stand-in for the host app's plug-in API: the page's side of a call, handed in by the host.
 */
public interface PluginCallback {
    void onResult(int code, String message);
}
