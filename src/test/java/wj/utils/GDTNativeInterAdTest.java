/*
 * Tests GDTNativeInterAd on its own, on a bare Activity and without the game around it. The first
 * test covers the visible path: show, a render failure hiding the view, and a click bringing in
 * the next ad. The second test feeds error codes to onNoAD and reads the shadow main looper to see
 * whether a retry was scheduled and how long after now.
 */
package wj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import stubs.User;

@RunWith(RobolectricTestRunner.class)
public class GDTNativeInterAdTest {

    /**
     * Built again for each test, because JUnit creates a fresh instance of the test class per
     * test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private GDTNativeInterAd createAd() {
        GDTNativeInterAd ad = new GDTNativeInterAd(activity);
        ad.create();
        // Idling runs the load callbacks that NativeExpressAD posts to the main looper.
        User.idle();
        return ad;
    }

    private NativeExpressADView adView() {
        return User.find(activity.getWindow().getDecorView(), NativeExpressADView.class).get(0);
    }

    @Test
    public void renderFailureClosesAndAClickShowsTheNextAdWhenItArrives() {
        GDTNativeInterAd ad = createAd();
        assertTrue(ad.show(null));
        User.idle();
        assertTrue(ad.adIsShow());
        NativeExpressADView clicked = adView();

        ad.onRenderFail(clicked);
        assertFalse(clicked.isShown());

        clicked.performClick();
        User.idle();
        assertNotSame(clicked, adView());
        assertTrue(adView().isShown());
    }

    /**
     * With no ids the ad never loads, so each failure here is one that the test reports.
     */
    @Test
    public void retryDelayFollowsTheErrorCodeAndStopsAfterFourRetries() {
        User.setMetaData("GDT_APP_ID", null);
        GDTNativeInterAd ad = createAd();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        ad.onNoAD(new AdError(4000, "unknown"));
        // Duration.ZERO from getNextScheduledTaskTime means nothing is pending, so error 4000
        // schedules no retry.
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());

        // Each row pairs an error code with the retry delay, in milliseconds, that the test
        // expects after it.
        long[][] delays = {{3001, 10000}, {2002, 60000}, {5009, 61 * 60000}, {6000, 10000}};
        for (long[] delay : delays) {
            ad.onNoAD(new AdError((int) delay[0], ""));
            assertEquals(SystemClock.uptimeMillis() + delay[1], looper.getNextScheduledTaskTime().toMillis());
            // a second failure while a retry waits schedules none
            ad.onNoAD(new AdError(3003, ""));
            // Advancing the looper by exactly the delay runs the retry and leaves nothing pending.
            looper.idleFor(Duration.ofMillis(delay[1]));
            assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
        }
        // After the four retries, the next 5001 schedules nothing, and the 5001 after that
        // schedules a retry 10000 ms out.
        ad.onNoAD(new AdError(5001, ""));
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
        ad.onNoAD(new AdError(5001, ""));
        assertEquals(SystemClock.uptimeMillis() + 10000, looper.getNextScheduledTaskTime().toMillis());
    }
}
