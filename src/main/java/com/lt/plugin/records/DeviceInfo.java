/*
 * Plain holder of device and network description strings, each null until assigned.
 */
package com.lt.plugin.records;

public class DeviceInfo {
    public String model;

    public String osVersion;

    public String brand;

    public String imei;

    public String androidId;

    public String macAddress;

    public String networkType;
}
