package wj.utils;

import android.content.Context;
import android.support.multidex.MultiDex;

/**
 * Installs the secondary dex files for BaseApplication.
 */
public class MultiDexApplicationDelegte {
    public void attachBaseContext(Context base) {
        MultiDex.install(base);
    }
}
