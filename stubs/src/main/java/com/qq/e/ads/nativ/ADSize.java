/*
 * Stand-in for the GDT ad SDK (com.qq.e), which is not served here: only what the app calls.
 */
package com.qq.e.ads.nativ;

/**
 * A native ad's size in dip; AUTO_HEIGHT leaves the height to the ad.
 */
public class ADSize {
    public static final int AUTO_HEIGHT = -2;

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
