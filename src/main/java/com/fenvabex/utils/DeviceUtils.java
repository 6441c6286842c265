/*
 * Reads the device's ANDROID_ID from the secure settings through UtilsManager's context, which
 * must be set by init first.
 */
package com.fenvabex.utils;

import android.provider.Settings;

public class DeviceUtils {

    /**
     * The device's ANDROID_ID.
     */
    public static String getDeviceIdV2() {
        return Settings.Secure.getString(UtilsManager.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
