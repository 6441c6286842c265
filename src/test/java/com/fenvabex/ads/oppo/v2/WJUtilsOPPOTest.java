/*
 * Drives the OPPO WJUtils subclass through the same static entry points the engine uses, then
 * checks the view tree under the activity's content. The tests cover creating and tearing down the
 * ad views across the activity lifecycle, and the banner commands 12, 13 and 35 with queries 36,
 * 57 and 102. They also cover the interstitial commands 31 and 51, the network queries, and what
 * onHandleMessage returns when it is called directly. Every call_java is followed by User.idle,
 * because commands only run once the main looper drains.
 */
package com.fenvabex.ads.oppo.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvabex.AppActivity;
import com.fenvabex.ads.AdDisplayer;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubs.User;
import wj.utils.WJUtils;

@RunWith(RobolectricTestRunner.class)
public class WJUtilsOPPOTest {

    private static ViewGroup content(AppActivity game) {
        return (ViewGroup) game.findViewById(android.R.id.content);
    }

    /**
     * Returns the first visible AdDisplayer, or null when none is on screen; startGame creates two
     * of them.
     */
    private static View shownInterstitial(AppActivity game) {
        for (AdDisplayer displayer : User.find(content(game), AdDisplayer.class)) {
            if (displayer.isShown()) {
                return displayer;
            }
        }
        return null;
    }

    @Test
    public void destroyingTheGameDestroysBothDispatchers() {
        ActivityController<AppActivity> game = User.startGame();
        ViewGroup content = content(game.get());
        assertEquals(2, User.find(content, AdDisplayer.class).size());
        assertEquals(1, User.find(content, BannerView.class).size());
        // Taking the controller through pause, stop and destroy fires the lifecycle callbacks
        // registered in start, and by the end both AdDisplayers and the BannerView have left the
        // content.
        game.pause().stop().destroy();
        assertEquals(0, User.find(content, AdDisplayer.class).size());
        assertEquals(0, User.find(content, BannerView.class).size());
    }

    @Test
    public void bannerShowsAtTheTopHidesAndIsRemoved() {
        AppActivity game = User.startGame().get();
        assertEquals("N", WJUtils.call_java_ret_string(36, null));
        // Only the second field differs from the later show at 547: -1 here expects top gravity on
        // the banner's container, while 0 there expects bottom gravity.
        WJUtils.call_java(12, ",-2,-1,0,0,0,0,0");
        User.idle();
        BannerView banner = User.find(content(game), BannerView.class).get(0);
        View container = (View) banner.getParent();
        assertTrue(banner.isShown());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP,
                ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        // While the banner is up, query 36 answers "Y", query 57 answers "Y", and query 102
        // reports "{320,50}", the ADSize.BANNER size in dip.
        assertEquals("Y", WJUtils.call_java_ret_string(36, null));
        assertEquals("Y", WJUtils.call_java_ret_string(57, null));
        assertEquals("{320,50}", WJUtils.call_java_ret_string(102, null));

        // Command 13 only hides the banner: 57 turns "N" and 102 turns null, and the same
        // container is shown again by the next command 12.
        WJUtils.call_java(13, null);
        User.idle();
        assertEquals("N", WJUtils.call_java_ret_string(57, null));
        assertNull(WJUtils.call_java_ret_string(102, null));

        WJUtils.call_java(12, ",-2,0,0,0,0,0,0");
        User.idle();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
                ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        // Command 35 removes the BannerView itself, after which query 36 goes back to "N".
        WJUtils.call_java(35, null);
        User.idle();
        assertTrue(User.find(content(game), BannerView.class).isEmpty());
        assertEquals("N", WJUtils.call_java_ret_string(36, null));
    }

    @Test
    public void interstitialShowsOnceRenderedClosesAndLoadsTheNext() {
        AppActivity game = User.startGame().get();
        // A non-null parameter shows nothing here; onHandleMessage also reports 31 with "1" as not
        // handled.
        WJUtils.call_java(31, "1");
        WJUtils.call_java(31, "2");
        User.idle();
        assertNull(shownInterstitial(game));

        WJUtils.call_java(31, null);
        User.idle();
        View displayer = shownInterstitial(game);
        // The ad view is kept so that, after closing, the test can check it was replaced by a new
        // one.
        NativeExpressADView ad = User.find(displayer, NativeExpressADView.class).get(0);
        User.find(displayer, android.widget.Button.class).get(0).performClick();
        User.idle();
        assertNull(shownInterstitial(game));
        List<NativeExpressADView> next = User.find(displayer, NativeExpressADView.class);
        assertEquals(1, next.size());
        // After the close there is exactly one NativeExpressADView in the displayer, and it is a
        // different object from the one shown before.
        assertFalse(next.get(0) == ad);

        // Command 51 shows the interstitial again in the same displayer.
        WJUtils.call_java(51, null);
        User.idle();
        assertTrue(shownInterstitial(game) == displayer);
    }

    @Test
    public void queriesAnswerAndUnknownCommandsAreNotHandled() {
        User.startGame();
        // Query 52 answers "1" while a network is active and "0" once the shadow
        // ConnectivityManager has no active network.
        assertEquals("1", WJUtils.call_java_ret_string(52, null));
        ConnectivityManager manager = (ConnectivityManager) User.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("0", WJUtils.call_java_ret_string(52, null));
        assertEquals("0", WJUtils.call_java_ret_string(79, null));
        assertNull(WJUtils.call_java_ret_string(1000, null));

        // This instance never calls start; it is used only to read the boolean onHandleMessage
        // returns for each command.
        WJUtilsOPPO utils = new WJUtilsOPPO();
        assertFalse(utils.onHandleMessage(message(1000, null)));
        assertFalse(utils.onHandleMessage(message(31, "1")));
        assertTrue(utils.onHandleMessage(message(19, null)));
    }

    /**
     * Builds the message the same way call_java does, with the text under the "param" key, but
     * without a target handler.
     */
    private static Message message(int what, String param) {
        Message msg = Message.obtain(null, what);
        Bundle data = new Bundle();
        data.putString("param", param);
        msg.setData(data);
        return msg;
    }
}
