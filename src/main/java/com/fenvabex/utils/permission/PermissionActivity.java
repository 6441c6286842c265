/*
 * A bridge activity that asks the system and passes the outcome back. Started with permission
 * names, it requests them; started with none, it opens this app's details settings. Either answer
 * finishes the activity and runs the one callback stored in a static field, which start sets
 * before launching.
 */
package com.fenvabex.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

/**
 * A transparent activity that receives the answer of the system: the permission request, or the
 * return from this app's details settings when no permissions are given.
 */
public final class PermissionActivity extends Activity {
    private static final String KEY_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 1;
    private static Runnable sCallback;

    static void start(Context context, String[] permissions, Runnable callback) {
        // Only one callback is held; starting again before an answer replaces the earlier one.
        sCallback = callback;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(KEY_PERMISSIONS, permissions);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(KEY_PERMISSIONS);
        if (permissions != null) {
            requestPermissions(permissions, REQUEST_CODE);
        } else {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant results are ignored; the caller checks the permissions again itself.
        deliver();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        deliver();
    }

    private void deliver() {
        finish();
        // Cleared before running, so a second answer cannot run the same callback twice.
        Runnable callback = sCallback;
        sCallback = null;
        if (callback != null) {
            callback.run();
        }
    }
}
