package com.lt.plugin;

import android.view.View;

/**
 * Stand-in for the host app's plug-in API: the host's registry of the plug-in it is configured with.
 */
public final class PluginHolder {
    private static Object zj;

    public static synchronized Object getZj() {
        if (zj == null) {
            try {
                zj = Class.forName("com.lt.plugin.zj.Zj").newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("plug-in not loaded", e);
            }
        }
        return zj;
    }

    public static void sendResult(int code, String message, PluginCallback callback) {
        if (callback != null) {
            callback.onResult(code, message);
        }
    }

    public static int generateId() {
        return View.generateViewId();
    }
}
