package com.lt.plugin;

/**
 * Stand-in for the host app's plug-in API: a plug-in that may show the splash; false lets the
 * host go on without one.
 */
public interface IPluginSplash {
    boolean showSplash(ActivityBase activity);
}
