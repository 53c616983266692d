/*
 * Plain holder of a name, a path and an integer size.
 */
package com.lt.plugin.records;

public class PluginRecord {
    public String name;

    public String path;

    public int size;
}
