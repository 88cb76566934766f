/*
 * Tests the settings screen and the launcher's mine tab (index 4), which carry the same entries:
 * feedback, the agreement page, the privacy page and a personalised-recommendation switch. The
 * switch state is stored. Toggling it on one screen must therefore show on the other after the
 * launcher resumes, and on a freshly started settings screen. The feedback and about screens are
 * checked to finish after their button.
 */
package speed.detection.tool;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import speed.detection.tool.activty.AboutActivity;
import speed.detection.tool.activty.FeedbackActivity;
import speed.detection.tool.activty.LauncherActivity;
import speed.detection.tool.activty.PrivacyActivity;
import speed.detection.tool.activty.SettingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    private static int icon(View root) {
        // Tells the switch's state by the mipmap resource its drawable was created from.
        return shadowOf(((ImageView) root.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the entry and returns the screen it opened; PrivacyActivity's type goes in the name. */
    private static String opened(android.app.Activity from, View root, int entry) {
        tap(root.findViewById(entry));
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A missing type reads as -1, so feedback ends in -1 and each privacy page ends in its
        // type.
        return intent.getComponent().getShortClassName() + intent.getIntExtra("type", -1);
    }

    @Test
    public void settingsOpenTheirPagesAndStoreThePersonalisedSwitch() {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity launcher = controller.get();
        tap(tab(launcher, 2).findViewById(R.id.topbar_right_btn));
        SettingActivity settings = next(launcher, SettingActivity.class);
        View root = settings.getWindow().getDecorView();
        assertEquals(".activty.FeedbackActivity-1", opened(settings, root, R.id.feedback));
        assertEquals(".activty.PrivacyActivity1", opened(settings, root, R.id.policy));
        assertEquals(".activty.PrivacyActivity0", opened(settings, root, R.id.layoutPrivacy));
        // The switch must be visible on the settings screen before it is tapped.
        assertTrue(root.findViewById(R.id.qib_user_notice).isShown());
        assertEquals(R.mipmap.icon_set_notice_open, icon(root));
        tap(root.findViewById(R.id.qib_user_notice));
        assertEquals(R.mipmap.icon_set_notice_close, icon(root));
        // Turning the switch off also toasts its new state.
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the launcher makes its tab reread the stored switch.
        controller.pause().resume();
        View mine = tab(launcher, 4);
        assertEquals(R.mipmap.icon_set_notice_close, icon(mine));
        assertEquals(".activty.FeedbackActivity-1", opened(launcher, mine, R.id.feedback));
        assertEquals(".activty.PrivacyActivity1", opened(launcher, mine, R.id.policy));
        assertEquals(".activty.PrivacyActivity0", opened(launcher, mine, R.id.layoutPrivacy));
        tap(mine.findViewById(R.id.qib_user_notice));
        assertEquals(R.mipmap.icon_set_notice_open, icon(mine));
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        // A new settings screen shows the value just stored from the mine tab.
        assertEquals(R.mipmap.icon_set_notice_open, icon(start(SettingActivity.class).getWindow().getDecorView()));
    }

    @Test
    public void feedbackThanksAndCloses() {
        SettingActivity settings = start(SettingActivity.class);
        tap(settings.findViewById(R.id.feedback));
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        // Submitting needs no text: the empty form still thanks and closes.
        tap(feedback.findViewById(R.id.submitBtn));
        assertEquals("谢谢您的宝贵意见~", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = start(AboutActivity.class);
        assertEquals("V1.5", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // On this screen topbar_right_btn closes it.
        tap(about.findViewById(R.id.topbar_right_btn));
        assertTrue(about.isFinishing());
    }
}
