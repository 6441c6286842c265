/*
 * Stand-in for the multidex support library (not served by the registries reached here).
 * On API 21 and later the VM loads every dex of the app itself, so there is nothing to install.
 */
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
