/*
 * Plain holder pairing a user identifier with a user name.
 */
package com.lt.plugin.records;

public class AccountInfo {
    public String userId;

    public String userName;
}
