/*
 * Exercises two engine entry points of the game: command 2, which sends mail, and query 105, which
 * returns the device id. The mail parameter is split on "|" into recipient, subject, text and an
 * optional attachment path, and an empty recipient field sends no recipients. When an attachment
 * is present, the text is rewritten: a store link is swapped for the store hint, and text without
 * a link is replaced by the hint altogether.
 */
package com.fenvabex.ads.oppo.v2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.User;
import wj.utils.WJUtils;

@RunWith(RobolectricTestRunner.class)
public class MailAndDeviceIdTest {
    /**
     * The hint, in Chinese, tells the user to open the software store and search for the game by
     * name.
     */
    private static final String HINT = "请打开“软件商店”搜索 “School Boutique”。";

    @Before
    public void startGame() {
        User.startGame();
        // Cleared so that getNextStartedActivity in sendMail sees only the chooser started by the
        // command.
        shadowOf(User.app()).clearNextStartedActivities();
    }

    /**
     * Runs the command, unwraps the chooser's EXTRA_INTENT, and checks that it is a send action
     * before returning it.
     */
    private static Intent sendMail(String param) {
        WJUtils.call_java(2, param);
        User.idle();
        Intent chooser = shadowOf(User.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        return mail;
    }

    @Test
    public void mailCommandOpensAMailChooser() {
        Intent mail = sendMail("a@b.c|Hi|Body");
        assertArrayEquals(new String[]{"a@b.c"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(mail.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void withAnAttachmentTheStoreLinkGivesWayToTheStoreHint() {
        Intent mail = sendMail("|Hi|Play me at https://play.google.com/store/apps|/sdcard/shot.png");
        assertFalse(mail.hasExtra(Intent.EXTRA_EMAIL));
        assertEquals("Play me at " + HINT, mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse("file:///sdcard/shot.png"), mail.getParcelableExtra(Intent.EXTRA_STREAM));

        // When the text holds no link, the whole text becomes the hint.
        mail = sendMail("a@b.c|Hi|Play me|/sdcard/shot.png");
        assertEquals(HINT, mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deviceIdIsTheAndroidId() {
        // Writes a known ANDROID_ID into the shadow secure settings; query 105 must return it
        // unchanged.
        Settings.Secure.putString(User.app().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2e9a61c0d4b387");
        assertEquals("5f2e9a61c0d4b387", WJUtils.call_java_ret_string(105, null));
    }
}
