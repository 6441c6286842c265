package com.fenvabex.ads.common;

/**
 * An ad whose view the app places itself.
 */
public interface NativeAd<T> {
    void createNativeView();

    void intoView(T adView);
}
