/*
 * Answers queries about installed apps through the application context held by UtilsManager, which
 * must be initialised first.
 */
package com.fenvabex.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class AppInfoUtils {

    /**
     * Whether an activity answers the intent.
     */
    public static boolean specifiedActivityExist(Intent intent) {
        // Only activities in the default category count, and null means none matches.
        return UtilsManager.getContext().getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    /**
     * The application's label.
     */
    public static String getAppName() {
        Context context = UtilsManager.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
