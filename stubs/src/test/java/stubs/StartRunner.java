/*
 * The start runner: starts the app under Robolectric as a user does on a phone, and does the part
 * of the game's C++ engine (not here) by sending a few commands through WJUtils' entry points.
 * Run: mvn -q test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false
 */
package stubs;

import android.content.DialogInterface;
import android.content.Intent;

import android.widget.ImageView;

import com.fenvabex.AppActivity;
import com.fenvabex.ads.AdDisplayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wj.utils.PermissionCheckActivity;
import wj.utils.WJUtils;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartRunner {

    @Test
    public void start() throws Exception {
        ApiAdServer server = new ApiAdServer(ApiAdServer.DEFAULT_PORT);
        try {
            say("the ad server stand-in answers on port " + ApiAdServer.DEFAULT_PORT);
            PermissionCheckActivity launcher = User.launch();
            say("launched " + launcher.getClass().getName());
            if (User.dialog() != null && User.dialog().isShowing()) {
                say("dialog: " + shadowOf(User.dialog()).getMessage() + " -> Continue");
                User.press(DialogInterface.BUTTON_POSITIVE);
            }
            say("the system asks for the permissions -> the user allows them");
            User.answerPermissionRequest(true);
            AppActivity game = User.openGame().get();
            say("opened " + game.getClass().getName() + (launcher.isFinishing() ? ", the launcher finished" : ""));
            User.idle();
            Thread.sleep(1000);
            User.idle();

            command(12, ",-2,-1,0,0,0,0,0");
            query(36);
            query(102);
            command(13, null);
            query(57);
            command(31, null);
            for (AdDisplayer displayer : User.find(game.findViewById(android.R.id.content), AdDisplayer.class)) {
                if (displayer.isShown()) {
                    say("an interstitial is shown: " + (User.find(displayer, ImageView.class).isEmpty()
                            ? "the GDT native ad" : "the API ad"));
                }
            }
            query(52);
            query(79);
            query(105);
            command(2, "player@example.com|Feedback|Hello");
            Intent chooser = shadowOf(User.app()).getNextStartedActivity();
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            say("mail chooser started for " + mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0] + ": "
                    + mail.getStringExtra(Intent.EXTRA_SUBJECT) + " / " + mail.getStringExtra(Intent.EXTRA_TEXT));
        } finally {
            server.stop();
        }
    }

    private static void command(int action, String param) {
        WJUtils.call_java(action, param);
        User.idle();
        say("call_java(" + action + ", " + param + ")");
    }

    private static void query(int action) {
        say("call_java_ret_string(" + action + ") = " + WJUtils.call_java_ret_string(action, null));
    }

    private static void say(String line) {
        System.out.println("[start] " + line);
    }
}
