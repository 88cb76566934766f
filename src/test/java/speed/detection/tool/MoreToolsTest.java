/*
 * Tests the tools tab, page 3 of LauncherActivity. Its inner ViewPager holds five pages, switched
 * by the buttons qib1 to qib5: noise meter, flashlight, query, compass and level. Permission flows
 * use refuse, which denies the last request, and grant, which lets later checks pass. The tests
 * read drawable resource ids and text fields to see what each page shows.
 */
package speed.detection.tool;

import android.Manifest;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

import speed.detection.tool.activty.LauncherActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoreToolsTest extends AppTest {
    /**
     * Index i is both the button and the pager page it selects.
     */
    private final int[] buttons = {R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5};

    private static void grant(String permission) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    /**
     * Returns the resource id the view's drawable was built from, so icons can be compared with
     * R.mipmap ids.
     */
    private static int image(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theFivePagesSwitchByTheirButtons() {
        View more = tab(start(LauncherActivity.class), 3);
        ViewPager pager = more.findViewById(R.id.pager);
        int[] selected = {R.mipmap.tab2_menu1s, R.mipmap.tab2_menu2s, R.mipmap.tab2_menu3s, R.mipmap.tab2_menu4s,
                R.mipmap.tab2_menu5s};
        int[] unselected = {R.mipmap.tab2_menu1u, R.mipmap.tab2_menu2u, R.mipmap.tab2_menu3u, R.mipmap.tab2_menu4u,
                R.mipmap.tab2_menu5u};
        int[] pages = {R.id.testButton, R.id.flashlightButton, R.id.queryButton, R.id.compassImage, R.id.gradienterView};
        // Going from 4 down to 0 makes each tap a real change of page. After each tap, only the
        // tapped button shows its s icon and the other four show their u icons.
        for (int page = 4; page >= 0; page--) {
            tap(more.findViewById(buttons[page]));
            assertEquals(page, pager.getCurrentItem());
            for (int other = 0; other < 5; other++) {
                assertEquals(other == page ? selected[other] : unselected[other], image(more, buttons[other]));
            }
            assertTrue(more.findViewById(pages[page]).isShown());
        }

        // away and back: the pages come back with new views that work as before
        LauncherActivity launcher = (LauncherActivity) more.getContext();
        tab(launcher, 0);
        more = tab(launcher, 3);
        tap(more.findViewById(buttons[0]));
        // A click listener on the fresh button shows that the page set its listeners again.
        assertTrue(more.findViewById(R.id.testButton).hasOnClickListeners());
    }

    @Test
    @Config(shadows = ToolsTest.ShadowMicrophone.class)
    public void theNoiseMeterShowsCurrentLowestAndHighestLevel() {
        LauncherActivity launcher = start(LauncherActivity.class);
        View meter = tab(launcher, 3);
        tap(meter.findViewById(buttons[0]));
        tap(meter.findViewById(R.id.testButton));
        refuse(launcher);
        tapDialog("是");
        // Answering 是 after a refusal opens the app's system settings page for a result, and the
        // meter stays idle.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(launcher).getNextStartedActivityForResult().intent.getAction());
        assertEquals("开始测试", text(meter, R.id.testButton));

        grant(Manifest.permission.RECORD_AUDIO);
        tap(meter.findViewById(R.id.testButton));
        assertEquals("停止测试", text(meter, R.id.testButton));
        // The meter records into temp.amr under App.getStoragePath() while it runs, and the file
        // is removed on stop.
        File recording = new File(App.getContext().getStoragePath(), "temp.amr");
        assertTrue(recording.exists());
        ToolsTest.ShadowMicrophone.amplitude = 10000;
        int highest = 0;
        // At amplitude 10000 the shown level never falls over ten 100 ms ticks, so the last value
        // is the highest, and it must match the maximum field.
        for (int tick = 0; tick < 10; tick++) {
            wait(Duration.ofMillis(100));
            int shown = Integer.parseInt(text(meter, R.id.dbText));
            assertTrue(shown >= highest);
            highest = shown;
        }
        int lowest = Integer.parseInt(text(meter, R.id.minDbText));
        assertEquals(highest, Integer.parseInt(text(meter, R.id.maxDbText)));
        ToolsTest.ShadowMicrophone.amplitude = 10;
        wait(Duration.ofMillis(1000));
        // After a second at amplitude 10, the level falls below the earlier minimum. The minimum
        // field follows it while the maximum stays unchanged.
        assertTrue(Integer.parseInt(text(meter, R.id.dbText)) < lowest);
        assertEquals(text(meter, R.id.dbText), text(meter, R.id.minDbText));
        assertEquals(highest, Integer.parseInt(text(meter, R.id.maxDbText)));

        // away to the first tab and back: the meter goes on, on the page of its selected icon
        tab(launcher, 0);
        wait(Duration.ofMillis(300));
        // Coming back lands on inner page 0, the meter's page, matching its selected icon.
        assertEquals(0, ((ViewPager) tab(launcher, 3).findViewById(R.id.pager)).getCurrentItem());

        tap(meter.findViewById(R.id.testButton));
        assertEquals("开始测试", text(meter, R.id.testButton));
        assertFalse(recording.exists());

        // the page's view goes while the meter runs: the meter stops with it
        tap(meter.findViewById(R.id.testButton));
        Fragment page = FragmentManager.findFragment(meter.findViewById(R.id.testButton));
        // Detaching destroys the page's view while the meter runs, and 300 ms later the recording
        // file must be gone.
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        wait(Duration.ofMillis(300));
        assertFalse(recording.exists());
    }

    @Test
    public void theFlashlightTurnsOnAndOffAfterTheCameraPermission() throws Exception {
        LauncherActivity launcher = start(LauncherActivity.class);
        View light = tab(launcher, 3);
        tap(light.findViewById(buttons[1]));
        ImageView button = light.findViewById(R.id.flashlightButton);
        tap(button);
        refuse(launcher);
        tapDialog("否");
        // Level 2 is also where the button returns after the torch is switched off below, so the
        // refusal leaves the light off.
        assertEquals(2, button.getDrawable().getLevel());

        grant(Manifest.permission.CAMERA);
        tap(button);
        // waitFor polls because the torch state may be set after the tap returns rather than
        // during it.
        waitFor("the torch", () -> button.getDrawable().getLevel() == 1);
        assertTrue(light.findViewById(R.id.lightImage).isShown());
        tap(button);
        waitFor("the torch", () -> button.getDrawable().getLevel() == 2);
        assertFalse(light.findViewById(R.id.lightImage).isShown());
    }
}
