package com.lt.plugin;

import android.util.Log;

/**
 * Stand-in for the host app's plug-in API: the base of plug-ins that report events to the page.
 * Each event goes to the Android log under the tag EventLogger.
 */
public abstract class EventLogger {
    public void log(String type, String event, String data) {
        logEvent(type, event, data);
    }

    protected void logEvent(String type, String event, String data) {
        Log.i("EventLogger", type + " " + event + " " + data);
    }
}
