/*
 * Stand-in for the GDT ad SDK (com.qq.e), which is not served here: only what the app calls.
 */
package com.qq.e.ads.banner;

/**
 * A banner's size in dip.
 */
public enum ADSize {
    BANNER(320, 50);

    final int width;
    final int height;

    ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
