/*
 * Kinds of ad position reported to an AdEventListener; only video is listed.
 */
package com.fenvabex.ads.common;

public enum AdPositionType {
    VIDEO
}
