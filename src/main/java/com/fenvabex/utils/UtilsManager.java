package com.fenvabex.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the utils of this package.
 */
public class UtilsManager {
    private static Context sContext;

    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
