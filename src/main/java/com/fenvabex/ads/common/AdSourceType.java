package com.fenvabex.ads.common;

/**
 * The dispatchers try the ads in this order.
 */
public enum AdSourceType {
    SDK, NATIVE, API
}
