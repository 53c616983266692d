package com.lt.plugin;

import android.app.Application;

/**
 * Stand-in for the host app's plug-in API: a plug-in that the host starts with the app.
 */
public interface IPluginApplicationInit {
    void init(Application application);
}
