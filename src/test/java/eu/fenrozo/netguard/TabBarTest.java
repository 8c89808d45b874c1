/*
 * Drives each tab screen under Robolectric and checks the shared bar: which icon is tinted, which
 * screen a tap starts, and whether the tapped screen finishes. start() sets a screen up and checks
 * its tints and its own-tab tap, while tap() clicks one item and reads back the intent it started.
 * Main stays open under the others, which finish when left.
 */
package eu.fenrozo.netguard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TabBarTest {
    /** Only tab (0 to 4, 2 for Main: none) is chosen, item3im is untinted, and its own tab does nothing. */
    private static Activity start(Class<? extends Activity> screen, int tab) {
        Activity activity = Robolectric.setupActivity(screen);
        int[] icons = {R.id.item1im, R.id.item2im, R.id.item3im, R.id.item4im, R.id.item5im};
        for (int i = 0; i < 5; i++) {
            // The chosen icon must carry the accent tint and every other the grey one;
            // start(ActivityPro, 3) expects #4BA0B5 only on item4im.
            int color = Color.parseColor(i == tab ? "#4BA0B5" : "#bdc3c7");
            // Index 2 is item3im, which must have no filter at all, so for Main (tab 2) every
            // other icon comes out grey.
            assertEquals(i == 2 ? null : new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP),
                    ((ImageView) activity.findViewById(icons[i])).getColorFilter());
        }
        assertNull(tap(activity, new int[] {R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5}[tab]));
        assertFalse(activity.isFinishing());
        return activity;
    }

    /** Returns the screen the tab started, as ".ActivityPro", or null. */
    private static String tap(Activity activity, int item) {
        activity.findViewById(item).performClick();
        // Robolectric pops the oldest started intent here, so each tap reports only what its own
        // click started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void mainFadesInUnchosenAndStaysUnderTabScreens() {
        Activity main = start(ActivityMain.class, 2);
        assertEquals(R.anim.fade_in, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_out, shadowOf(main).getPendingTransitionExitAnimationResourceId());
        assertEquals(".ActivitySettings", tap(main, R.id.item2));
        assertEquals(".ActivityPro", tap(main, R.id.item4));
        assertEquals(".ActivityAbout", tap(main, R.id.item5));
        assertFalse(main.isFinishing());
    }

    @Test
    public void tabScreensChooseTheirOwnTabAndGiveWay() {
        start(ActivityLog.class, 0);
        Activity settings = start(ActivitySettings.class, 1);
        Activity pro = start(ActivityPro.class, 3), about = start(ActivityAbout.class, 4);
        // Item1 opens ActivityPro rather than the journal because no "log" purchase is recorded in
        // this test.
        assertEquals(".ActivityPro", tap(settings, R.id.item1));
        assertEquals(".ActivityAbout", tap(pro, R.id.item5));
        // Going back to Main starts no new screen; About only finishes, as the next assert checks.
        assertNull(tap(about, R.id.item3));
        assertTrue(settings.isFinishing() && pro.isFinishing() && about.isFinishing());
    }

    @Test
    public void journalNeedsFilteringAndTheLogPurchase() {
        Activity main = Robolectric.setupActivity(ActivityMain.class);
        assertEquals(".ActivityPro", tap(main, R.id.item1));
        // Recording the "log" sku as bought in the "IAB" preferences (mode 0 is private) lets the
        // same tap open the journal.
        main.getSharedPreferences("IAB", 0).edit().putBoolean("log", true).commit();
        assertEquals(".ActivityLog", tap(main, R.id.item1));
        int sdk = Build.VERSION.SDK_INT;
        // API 19 is below the 21 that filtering needs, so the journal tap must refuse with a
        // toast.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        String started = tap(main, R.id.item1);
        // SDK_INT is restored before asserting, so a failed check cannot leave the faked level
        // behind for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        assertNull(started);
        assertEquals(main.getString(R.string.msg_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
