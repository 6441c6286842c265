/*
 * Walks the launch-time permission check from PermissionCheckActivity to the game, using User
 * helpers to grant, deny or flag the rationale. When the permissions are already granted, or the
 * request is granted, the game opens and the launcher finishes. The rationale dialog either goes
 * on to the request or, when cancelled, ends in the failure dialog; accepting that failure dialog
 * finishes the launcher and kills the process. A denial without the rationale leads, through
 * PermissionActivity, to the app's settings page, and coming back checks the permissions again.
 */
package wj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.fenvabex.utils.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;

import stubs.User;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckActivityTest {

    @Test
    public void grantedPermissionsOpenTheGame() {
        // Granted before launch, so the game opens without any request.
        User.grantBasicPermissions();
        PermissionCheckActivity launcher = User.launch();
        User.openGame();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void grantingTheRequestOpensTheGame() {
        PermissionCheckActivity launcher = User.launch();
        User.answerPermissionRequest(true);
        User.openGame();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void rationaleContinuesToTheRequestOrCancelsIntoFailure() {
        User.systemShowsRationale(true);
        User.launch();
        // The rationale dialog lists the phone and storage permissions, one per line.
        assertTrue(shadowOf(User.dialog()).getMessage().toString().contains("电话\n存储"));
        User.press(DialogInterface.BUTTON_NEGATIVE);
        // The failure text says the necessary permissions were not obtained and the game cannot
        // run; no activity is started.
        assertEquals("未获得必要的权限，游戏无法运行。", shadowOf(User.dialog()).getMessage().toString());
        assertNull(shadowOf(User.app()).getNextStartedActivity());

        // On a fresh launch, the positive button of the rationale goes on to the permission
        // request.
        User.launch();
        User.press(DialogInterface.BUTTON_POSITIVE);
        User.answerPermissionRequest(true);
        User.openGame();
    }

    @Test
    public void deniedEndsInTheFailureDialogThatEndsTheApp() {
        User.systemShowsRationale(true);
        PermissionCheckActivity launcher = User.launch();
        User.press(DialogInterface.BUTTON_POSITIVE);
        User.answerPermissionRequest(false);
        assertEquals("未获得必要的权限，游戏无法运行。", shadowOf(User.dialog()).getMessage().toString());
        User.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(launcher.isFinishing());
        // Accepting the failure dialog both finishes the launcher and kills the app's own process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void deniedForGoodOffersTheSettingsAndChecksOnReturn() {
        PermissionCheckActivity launcher = User.launch();
        User.answerPermissionRequest(false);
        // Without the rationale flag, a denial shows a dialog starting "the following permissions
        // have been forbidden".
        assertTrue(shadowOf(User.dialog()).getMessage().toString().startsWith("以下权限已被禁止"));
        User.press(DialogInterface.BUTTON_POSITIVE);
        PermissionActivity settings = User.nextActivity(PermissionActivity.class).get();
        ShadowActivity.IntentForResult opened = shadowOf(settings).getNextStartedActivityForResult();
        // PermissionActivity opens the app-details settings screen for this package, for a result.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.intent.getAction());
        assertEquals("package:com.fenvabex.game", opened.intent.getDataString());

        User.grantBasicPermissions();
        // The result code is ignored: with the permissions granted by now, the recheck on return
        // opens the game.
        shadowOf(settings).receiveResult(opened.intent, 0, null);
        User.idle();
        User.openGame();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void settingsLeftDeniedOrCancelledEndInFailure() {
        User.launch();
        User.answerPermissionRequest(false);
        User.press(DialogInterface.BUTTON_POSITIVE);
        PermissionActivity settings = User.nextActivity(PermissionActivity.class).get();
        Intent opened = shadowOf(settings).getNextStartedActivityForResult().intent;
        // Coming back from settings with the permissions still denied shows the failure dialog.
        shadowOf(settings).receiveResult(opened, 0, null);
        User.idle();
        assertEquals("未获得必要的权限，游戏无法运行。", shadowOf(User.dialog()).getMessage().toString());

        shadowOf(User.app()).clearNextStartedActivities();
        User.launch();
        User.answerPermissionRequest(false);
        // The negative button skips settings and goes straight to the failure dialog, starting no
        // activity.
        User.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("未获得必要的权限，游戏无法运行。", shadowOf(User.dialog()).getMessage().toString());
        assertNull(shadowOf(User.app()).getNextStartedActivity());
    }
}
