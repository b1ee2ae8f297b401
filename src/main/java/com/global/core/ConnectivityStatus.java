/*
 * Kinds of network connection: Wi-Fi, any other connection, or none.
 */
package com.global.core;

public enum ConnectivityStatus {
    WIFI, NON_WIFI, NO_CONNECTION
}
