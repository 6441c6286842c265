/*
 * Converts between pixels and density-independent pixels with the screen density, rounding to the
 * nearest; at density 2.0, px2dip(3) gives (int)(1.5 + 0.5) = 2.
 */
package com.fenvabex.utils;

public class ConvertUtils {

    public static int px2dip(int px) {
        return (int) (px / density() + 0.5f);
    }

    public static int dip2px(int dip) {
        return (int) (dip * density() + 0.5f);
    }

    private static float density() {
        return UtilsManager.getContext().getResources().getDisplayMetrics().density;
    }
}
