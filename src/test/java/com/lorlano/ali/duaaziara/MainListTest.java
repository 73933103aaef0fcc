/*
 * Robolectric tests of the list screen: its header, 47 rows and hidden action bar, the share, rate
 * and about buttons, and row taps that must start Read with the row index in "v" and the title in
 * "str". Whether an interstitial ad comes first depends on the main looper, because
 * MobileAds.initialize and InterstitialAd.load both post their callbacks to it.
 * InterstitialAd.show reports shown then dismissed at once in a resumed activity, or a failure
 * otherwise, so the started intent is ready right after the click. A looper that is not idle after
 * a tap is taken as the sign that a new ad load was posted.
 */
package com.lorlano.ali.duaaziara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainListTest {
    // Until the main looper runs, the ads SDK has not reported, so no ad is loaded.
    private MainList withoutAd() {
        // Only create() runs, so the activity is also never started or resumed.
        return Robolectric.buildActivity(MainList.class).create().get();
    }

    private Intent nextStarted(MainList activity) {
        // Robolectric removes the intent it returns, so each call yields the next started
        // activity, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Passes the position as the row id too and fires the list's item click listener as a real tap
     * would.
     */
    private void tapRow(MainList activity, int position) {
        ((ListView) activity.findViewById(R.id.list_view)).performItemClick(null, position, position);
    }

    private void assertRead(Intent intent, int position, String title) {
        assertEquals(Read.class.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing extra fail against any real row index.
        assertEquals(position, intent.getIntExtra("v", -1));
        assertEquals(title, intent.getStringExtra("str"));
    }

    @Test
    public void opensWithTitleAndAllRowsAndNoActionBar() {
        // setup() takes the activity through create, start and resume and makes its window
        // visible.
        MainList activity = Robolectric.buildActivity(MainList.class).setup().get();
        assertEquals("جامع الادعية والزيارات", ((TextView) activity.findViewById(R.id.tit)).getText().toString());
        ListView list = activity.findViewById(R.id.list_view);
        assertEquals(47, list.getAdapter().getCount());
        assertEquals("دعاء التوسل", list.getAdapter().getItem(0));
        // Index 46 is the last of the 47 rows.
        assertEquals("\u0632\u064a\u0627\u0631\u0629 \u0641\u0627\u0637\u0650\u0645\u0629 \u0628\u0650\u0646\u062a \u0627\u064e\u0633\u062f \u0648\u0627\u0644\u0650\u062f\u0629 \u0627\u064e\u0645\u064a\u0631 \u0627\u0644\u0645\u0624\u0645\u0646\u064a\u0646 (\u0639)",
                list.getAdapter().getItem(46));
        assertFalse(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        MainList activity = withoutAd();
        activity.findViewById(R.id.share).performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("جامع الادعية والزيارات", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.example.duaaziara"));
    }

    @Test
    public void rateOpensMarketElseWebPage() {
        MainList activity = withoutAd();
        activity.findViewById(R.id.rate).performClick();
        // By default Robolectric records every started intent without resolving it, so the market
        // link is what the first click leaves.
        assertEquals("market://details?id=com.example.duaaziara", nextStarted(activity).getDataString());

        // Nothing handles market: any more; only a browser is there.
        String web = "http://play.google.com/store/apps/details?id=com.example.duaaziara";
        // From here startActivity throws ActivityNotFoundException for an intent that no activity
        // resolves; the second click's market intent does so, and the test expects the web page
        // instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        // Registers the browser as the only activity that handles the web address.
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        activity.findViewById(R.id.rate).performClick();
        assertEquals(web, nextStarted(activity).getDataString());
    }

    @Test
    public void aboutWithoutAdOpensAboutScreen() {
        MainList activity = withoutAd();
        activity.findViewById(R.id.about).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(About.class.getName(), intent.getComponent().getClassName());
        About about = Robolectric.buildActivity(About.class, intent).setup().get();
        assertEquals(about.getString(R.string.about_text),
                ((TextView) about.findViewById(R.id.about_text)).getText().toString());
    }

    @Test
    public void loadedAdIsShownOnceThenTapsOpenDirectly() {
        MainList activity = Robolectric.buildActivity(MainList.class).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        assertTrue(looper.isIdle());

        // An ad is loaded: Read starts from its dismissal, which asks for the next ad.
        tapRow(activity, 3);
        assertRead(nextStarted(activity), 3, "دعاء كميل");
        // The dismissal ran inside the click, and the looper now holds the posted load of the next
        // ad.
        assertFalse(looper.isIdle());

        // The next ad has not arrived yet: Read opens directly.
        tapRow(activity, 4);
        // That load has not run yet, so no ad is held.
        assertRead(nextStarted(activity), 4, "دعاء العهد");

        // Once it arrives, About's button goes through it too.
        looper.idle();
        activity.findViewById(R.id.about).performClick();
        assertEquals(About.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertFalse(looper.isIdle());
    }

    @Test
    public void adThatFailsToShowIsDroppedAndReplaced() {
        ActivityController<MainList> controller = Robolectric.buildActivity(MainList.class).setup();
        MainList activity = controller.get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        // Paused, the screen can't show the loaded ad: Read opens anyway and the next ad is asked for.
        controller.pause();
        tapRow(activity, 3);
        assertRead(nextStarted(activity), 3, "دعاء كميل");
        assertFalse(looper.isIdle());
    }
}
