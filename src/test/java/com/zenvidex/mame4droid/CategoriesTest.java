/*
 * Robolectric tests of the Categories launcher screen. Each button or numeric code must open its
 * screen with a CAT extra, the menu must open Home, Privacy, About, share and rating, and back
 * goes to Home or to the list depending on Splashingv2.ADS. Ads come from the IronSource stub,
 * which runs its listener callbacks only when the main looper is idled. So "shown after an ad"
 * means no activity has started until the idle, and the screen opens afterwards. setUp resets the
 * shared static flags and removes any ready ad first, so nothing from an earlier test leaks in.
 */
package com.zenvidex.mame4droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    private Categories activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        // This runs before launch so that the new activity's listener is never handed a leftover
        // ad.
        useUpAd();
        HomeActversion2.HUM = false;
        Splashingv2.ADS = true;
        activity = launch();
        shadow = shadowOf(activity);
    }

    /** Starts the activity that the manifest names as the launcher. */
    private static Categories launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zenvidex.mame4droid");
        // Checks that the manifest's launcher really is Categories, so the tests go through the
        // app's entry point.
        assertEquals(Categories.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(Categories.class, launcher).setup().get();
    }

    /** Leaves no interstitial ready and no listener to call. */
    private static void useUpAd() {
        IronSource.setInterstitialListener(null);
        if (IronSource.isInterstitialReady())
            IronSource.showInterstitial();
        // Idling runs the posted show callback now, while the listener is null, so it cannot fire
        // later into the next activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertOpened(Class<?> screen, int cat) {
        Intent next = shadow.getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(cat, next.getIntExtra("CAT", -1));
    }

    private void assertOpened(Class<?> screen) {
        assertEquals(screen.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensWithVipCardShownOnlyForHum() {
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.cardVip).getVisibility());
        HomeActversion2.HUM = true;
        // A second launch is needed because the first activity was built while HUM was false.
        assertEquals(View.VISIBLE, launch().findViewById(R.id.cardVip).getVisibility());
    }

    @Test
    public void eachButtonOpensItsCategoryAtOnceWithNoAdReady() {
        // The array position is the expected CAT extra: btnAction gives 0, btnFight 1, and so on
        // up to btnVip, which gives 6.
        int[] buttons = {R.id.btnAction, R.id.btnFight, R.id.btnRacing, R.id.btnAdventure,
                R.id.btnPuzzle, R.id.btnSport, R.id.btnVip};
        for (int cat = 0; cat < buttons.length; cat++) {
            activity.findViewById(buttons[cat]).performClick();
            assertOpened(Mainingversion2.class, cat);
            // With no ad ready, a click opens the list at once and also starts a load, so an ad is
            // ready afterwards. useUpAd clears it so the next button again finds none.
            assertTrue("a load starts", IronSource.isInterstitialReady());
            useUpAd();
        }
    }

    @Test
    public void otherCodesOpenHomeDownloadsOrNothing() {
        // Each opening also loads an ad, so useUpAd between the codes keeps the next code on the
        // no-ad path. Code 9 opens nothing.
        activity.startActivity(7);
        assertOpened(HomeActversion2.class, 7);
        useUpAd();
        activity.startActivity(8);
        assertOpened(DownloadedListversion2.class, 8);
        useUpAd();
        activity.startActivity(9);
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void readyAdShowsFirstAndTheListOpensWhenItCloses() {
        activity.findViewById(R.id.btnAction).performClick();
        // Drains the Action start. The load started by that click leaves an ad ready for the
        // Racing click.
        shadow.getNextStartedActivity();
        activity.findViewById(R.id.btnRacing).performClick();
        // With an ad ready, the list waits. Idling runs the stub's open, show and close callbacks,
        // and only then does Racing open, with CAT 2.
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertOpened(Mainingversion2.class, 2);
    }

    @Test
    public void menuOpensHomePrivacyAndAbout() {
        shadow.clickMenuItem(R.id.home);
        assertOpened(HomeActversion2.class);
        shadow.clickMenuItem(R.id.menu_privacy);
        assertOpened(Privacy.class);
        shadow.clickMenuItem(R.id.menu_about);
        assertOpened(Aboutversion2.class);
    }

    @Test
    public void shareSendsTheStoreLink() {
        shadow.clickMenuItem(R.id.share);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share ", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("N64 !", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.zenvidex.mame4droid",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private void rate(int stars) {
        shadow.clickMenuItem(R.id.menu_rate_app);
        // The stub's dialog holds a frame whose only child is the RatingBar. Rate passes the whole
        // stars to the callback, and idling then lets any posted work finish.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setRating(stars);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fiveStarsOpenTheStoreAndFinish() {
        rate(5);
        // Five stars send the user to the store through a market URI, and the screen also
        // finishes.
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zenvidex.mame4droid", store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void twoStarsOnlyFinish() {
        rate(2);
        // Two stars start nothing and only finish the screen.
        assertNull(shadow.getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithAdsOnAndNoAdOpensHomeAtOnce() {
        activity.onBackPressed();
        assertOpened(HomeActversion2.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithAdsOnAndAnAdReadyOpensHomeWhenTheAdCloses() {
        // Makes an ad ready, so back shows it first and Home waits until the ad has closed.
        IronSource.loadInterstitial();
        activity.onBackPressed();
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertOpened(HomeActversion2.class);
        assertTrue(activity.isFinishing());
        // After the ad closes, another load is started.
        assertTrue("the next ad loads", IronSource.isInterstitialReady());
    }

    @Test
    public void backWithAdsOffOpensTheList() {
        Splashingv2.ADS = false;
        activity.onBackPressed();
        assertOpened(Mainingversion2.class);
        assertTrue(activity.isFinishing());
    }
}
