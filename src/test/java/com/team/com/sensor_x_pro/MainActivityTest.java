/*
 * Robolectric tests of MainActivity's frame: the tab titles and icons, the toolbar, the floating
 * button, the overflow menu item, and the share and guide texts. Each test launches with the phone
 * permission already granted. Clicks are checked through the shadow activity's next started intent
 * and the latest toast, never by really opening another app.
 */
package com.team.com.sensor_x_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.team.asusx.sensor_x_pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void launch() {
        Pages.grantPhonePermission();
        activity = Pages.launch().get();
    }

    @Test
    public void showsSevenTitledTabsWithIconsAndTheToolbarAsActionBar() {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // The titles are compared with their exact case, in tab order.
        String[] titles = {"Sensors", "MORE SENSORS", "SIM INFO", "Screen", "battery Info", "Share", "Guide"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Sensors", toolbar.getTitle().toString());
        assertNotNull(activity.getSupportActionBar());
    }

    @Test
    public void shareAndGuideTabsCarryTheirOwnIcons() {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // The icons are compared by the resource id each drawable was created from, so swapping
        // the share and guide drawables fails here, although the loop above only checks that the
        // icons are non-null.
        assertEquals(R.drawable.share, shadowOf(tabs.getTabAt(5).getIcon()).getCreatedFromResId());
        assertEquals(R.drawable.guide, shadowOf(tabs.getTabAt(6).getIcon()).getCreatedFromResId());
    }

    @Test
    public void fabOpensTheRatePageOrShowsTheExceptionToast() {
        activity.findViewById(R.id.fab).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.asus.sensor_x", rate.getDataString());
        assertEquals("PLEASE RATE THE APPLICATION ", ShadowToast.getTextOfLatestToast());

        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // which drives the button into its exception branch and that toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.fab).performClick();
        assertEquals("EXCEPTION CAUGHT PLEASE RESTART", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuItemOpensTheAdFreePage() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_settings));
        // performIdentifierAction runs the menu's handler as a tap on the item would, without
        // opening the overflow.
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        Intent adFree = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, adFree.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.team.asusx.sensor_x_pro", adFree.getDataString());
        assertEquals("Buy AD FREE Version here ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharePageLinksItsAddressAndGuidePageShowsItsText() {
        // A ViewPager keeps one page on each side built by default, so with page 6 current, the
        // share text of page 5 is also in the view hierarchy.
        Pages.show(activity, 6);
        TextView share = activity.findViewById(R.id.textView19);
        Spanned text = (Spanned) share.getText();
        // Spans are collected over the whole text: exactly one link must exist, and its address is
        // checked only by substring.
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertTrue(links[0].getURL().contains("play.google.com/store/apps/details"));
        assertEquals(activity.getString(R.string.guide_text), Pages.text(activity, R.id.textView25));
    }
}
