/*
 * The ad platforms; an entry's name prefixes its manifest meta-data keys.
 */
package com.fenvabex.ads.common;

public enum AdPlatform {
    GDT, API
}
