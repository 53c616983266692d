/*
 * Plain holder pairing an event name with an integer code.
 */
package com.lt.plugin.records;

public class TrackingEvent {
    public String eventName;

    public int eventCode;
}
