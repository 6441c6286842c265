/*
 * Checks the ads served by a local ApiAdServer once the GDT slots have been given no ids. Each
 * test starts the game through User, waits for the image views to load, and sends the engine
 * commands through WJUtils. It then checks what is visible, which intent was launched and what the
 * engine queries answer. The After method stops any server a test started, so the port is free for
 * the next test.
 */
package com.fenvabex.ads.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;

import com.fenvabex.AppActivity;
import com.fenvabex.ads.AdDisplayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import stubs.ApiAdServer;
import stubs.User;
import wj.utils.WJUtils;

@RunWith(RobolectricTestRunner.class)
public class APIAdsTest {
    /**
     * Stays null in any test that runs without a server, which is why stopServer checks it first.
     */
    private ApiAdServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Starts the game with the GDT ads given no position ids, so they have no ad.
     */
    private AppActivity startGameWithoutGdtAds(boolean serverUp) throws Exception {
        // When serverUp is false, nothing listens on the default port, so the ad requests get no
        // answer.
        if (serverUp) {
            server = new ApiAdServer(ApiAdServer.DEFAULT_PORT);
        }
        User.setMetaData("GDT_BANNER_ID", null);
        User.setMetaData("GDT_NATIVE_INTERSTITIAL_ID", null);
        return User.startGame().get();
    }

    /**
     * The tests rely on the order of this list: index 0 is the banner image and index 1 is the
     * interstitial image.
     */
    private static List<ImageView> images(AppActivity game) {
        return User.find(game.findViewById(android.R.id.content), ImageView.class);
    }

    /**
     * A polling condition for User.waitFor that turns true as soon as the image has a drawable.
     */
    private static Callable<Boolean> loaded(final ImageView image) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return image.getDrawable() != null;
            }
        };
    }

    @Test
    public void bannerShowsTheServersImageAndATapOpensTheLandingPage() throws Exception {
        AppActivity game = startGameWithoutGdtAds(true);
        ImageView banner = images(game).get(0);
        // The image has to be loaded before the show command, or there would be nothing to show.
        User.waitFor(loaded(banner));
        WJUtils.call_java(12, ",-2,0,0,0,0,0,0");
        User.idle();
        assertTrue(banner.isShown());
        // Query 36 answers "Y" once the banner is up; the no-ad test expects "N" for the same
        // query.
        assertEquals("Y", WJUtils.call_java_ret_string(36, null));

        banner.performClick();
        // Robolectric records the intent that the click started; its URL names the banner
        // position, pos=api-banner, on the local server.
        Intent landing = shadowOf(User.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, landing.getAction());
        assertEquals("http://127.0.0.1:" + ApiAdServer.DEFAULT_PORT + "/landing?pos=api-banner", landing.getDataString());
    }

    @Test
    public void interstitialShowsClosesAndTheNextOneLoads() throws Exception {
        AppActivity game = startGameWithoutGdtAds(true);
        final ImageView inter = images(game).get(1);
        User.waitFor(loaded(inter));
        WJUtils.call_java(31, null);
        User.idle();
        assertTrue(inter.isShown());

        // The current drawable is kept so that a newly loaded ad can be told apart by reference.
        final Drawable first = inter.getDrawable();
        AdDisplayer displayer = (AdDisplayer) inter.getParent();
        // The first Button inside the AdDisplayer acts as the close control.
        User.find(displayer, Button.class).get(0).performClick();
        assertFalse(displayer.isShown());
        // Waits until a different drawable object sits in the same view, which shows that the next
        // interstitial has loaded.
        User.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return inter.getDrawable() != first;
            }
        });
        assertNotNull(inter.getDrawable());
    }

    @Test
    public void noAdFromTheServerShowsNothing() throws Exception {
        AppActivity game = startGameWithoutGdtAds(false);
        // Gives the load attempts half a second of real time before the ads are asked for.
        Thread.sleep(500);
        WJUtils.call_java(12, ",-2,0,0,0,0,0,0");
        WJUtils.call_java(31, null);
        User.idle();
        for (ImageView image : images(game)) {
            assertFalse(image.isShown());
        }

        // The second half runs with the server up but with empty API position ids, so both ads
        // must stay hidden with no drawable at all.
        game.finish();
        User.setMetaData("API_BANNER_ID", "");
        User.setMetaData("API_NATIVE_INTERSTITIAL_ID", "");
        game = startGameWithoutGdtAds(true);
        Thread.sleep(500);
        WJUtils.call_java(12, ",-2,0,0,0,0,0,0");
        WJUtils.call_java(31, null);
        User.idle();
        for (ImageView image : images(game)) {
            assertFalse(image.isShown());
            assertEquals(null, image.getDrawable());
        }
        assertEquals("N", WJUtils.call_java_ret_string(36, null));
    }
}
