/*
 * Writes debug logs under one tag shared by every caller, which stays "LogUtils" until changed
 * through getCONFIG().setLogTag.
 */
package com.fenvabex.utils;

import android.util.Log;

public class LogUtils {
    private static final Config CONFIG = new Config();

    public static Config getCONFIG() {
        return CONFIG;
    }

    public static void D(String msg) {
        Log.d(CONFIG.mLogTag, msg);
    }

    public static class Config {
        private String mLogTag = "LogUtils";

        /**
         * Returns the config itself so that calls can be chained.
         */
        public Config setLogTag(String logTag) {
            mLogTag = logTag;
            return this;
        }
    }
}
