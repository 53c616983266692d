/*
 * Holds a key, a value, a retry count and a timeout.
 */
package com.lt.plugin.config;

public class PluginConfig {
    public String key;

    public String value;

    public int retryCount;

    public int timeoutMs;

}
