/*
 * Tests the start screen and the launcher's tabs. On the first start a consent dialog shows.
 * Agreeing finishes the screen and opens the launcher, while disagreeing finishes it without
 * opening anything. Selecting each of the launcher's five tabs must move the pager to its page,
 * select its tab button and show the page's fragment.
 */
package speed.detection.tool;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import speed.detection.tool.activty.LauncherActivity;
import speed.detection.tool.activty.StartActivity;
import speed.detection.tool.fragment.HomeFrament;
import speed.detection.tool.fragment.SettingFragment;
import speed.detection.tool.fragment.Tab2Frament;
import speed.detection.tool.fragment.Tab3Frament;
import speed.detection.tool.fragment.Tab4Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void agreeingOpensTheMainScreenAndLaterStartsGoStraightOn() {
        StartActivity start = start(StartActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tapDialog("同意");
        assertTrue(start.isFinishing());
        next(start, LauncherActivity.class);

        // Cleared so the null check below proves the second start showed no dialog at all.
        ShadowDialog.reset();
        StartActivity again = start(StartActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        // After agreeing once, a later start skips straight to the launcher.
        assertTrue(again.isFinishing());
        next(again, LauncherActivity.class);
    }

    @Test
    public void disagreeingCloses() {
        StartActivity start = start(StartActivity.class);
        tapDialog("不同意");
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void theFiveTabsSwitch() {
        LauncherActivity launcher = start(LauncherActivity.class);
        ViewPager pager = launcher.findViewById(R.id.main_pager);
        Class<?>[] pages = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, Tab4Fragment.class,
                SettingFragment.class};
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};
        // Walks down from the last tab so every step changes page; the tab after the current one,
        // wrapping from 4 to 0, was selected just before and must now be off.
        for (int page = 4; page >= 0; page--) {
            View shown = tab(launcher, page);
            assertEquals(page, pager.getCurrentItem());
            assertTrue(launcher.findViewById(tabs[page]).isSelected());
            assertFalse(launcher.findViewById(tabs[(page + 1) % 5]).isSelected());
            // findFragment maps the shown page view back to the fragment that owns it.
            assertEquals(pages[page], FragmentManager.findFragment(shown).getClass());
            assertTrue(shown.isShown());
        }
    }
}
