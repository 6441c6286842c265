/*
 * Test and start-runner helper: does under Robolectric what a user and the system do on a phone
 * (launch the app, answer the permission request, press a dialog's button, open the game).
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fenvabex.AppActivity;
import com.fenvabex.utils.permission.PermissionActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import wj.utils.PermissionCheckActivity;

public final class User {
    public static final String[] BASIC_PERMISSIONS = {"android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    private User() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Whether the system shows a rationale for the basic permissions.
     */
    public static void systemShowsRationale(boolean show) {
        for (String permission : BASIC_PERMISSIONS) {
            shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(permission, show);
        }
    }

    public static void grantBasicPermissions() {
        shadowOf(app()).grantPermissions(BASIC_PERMISSIONS);
    }

    /**
     * Taps the app's icon: the launcher activity starts.
     */
    public static PermissionCheckActivity launch() {
        return Robolectric.buildActivity(PermissionCheckActivity.class).setup().get();
    }

    /**
     * The next activity that the app started, brought up as the system would.
     */
    public static <T extends Activity> ActivityController<T> nextActivity(Class<T> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null
                || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Answers the system's permission request that the app made: grants the basic permissions or
     * denies them.
     */
    public static void answerPermissionRequest(boolean grant) {
        PermissionActivity request = nextActivity(PermissionActivity.class).get();
        // The system's permission dialog, which this answers.
        Intent dialog = shadowOf(app()).getNextStartedActivity();
        if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(dialog.getAction())
                || !Arrays.equals(BASIC_PERMISSIONS, shadowOf(request).getLastRequestedPermission().requestedPermissions)) {
            throw new AssertionError("the basic permissions were not requested: " + dialog);
        }
        if (grant) {
            grantBasicPermissions();
        }
        int[] results = new int[BASIC_PERMISSIONS.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        request.onRequestPermissionsResult(1, BASIC_PERMISSIONS, results);
        idle();
    }

    public static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    public static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    public static ActivityController<AppActivity> openGame() {
        return nextActivity(AppActivity.class);
    }

    /**
     * Launches the app with the basic permissions granted and opens the game.
     */
    public static ActivityController<AppActivity> startGame() {
        grantBasicPermissions();
        launch();
        ActivityController<AppActivity> game = openGame();
        idle();
        return game;
    }

    /**
     * Sets a meta-data value of the app's manifest; null removes it.
     */
    public static void setMetaData(String key, String value) {
        Bundle metaData = shadowOf(app().getPackageManager())
                .getInternalMutablePackageInfo(app().getPackageName()).applicationInfo.metaData;
        if (value == null) {
            metaData.remove(key);
        } else {
            metaData.putString(key, value);
        }
    }

    /**
     * Every view of the type in the tree, in drawing order.
     */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            idle();
        }
    }
}
