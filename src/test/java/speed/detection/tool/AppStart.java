package speed.detection.tool;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.junit.Test;

import speed.detection.tool.activty.LauncherActivity;
import speed.detection.tool.activty.PrivacyActivity;
import speed.detection.tool.activty.StartActivity;
import standin.WebServices;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: the app in its host, Robolectric. It brings up the stand-in web
 * services, starts the launcher activity, agrees to the agreement, prints what the main screen
 * shows and the privacy policy that the 我的 tab opens. Not part of the test run.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in web services on 127.0.0.1:" + WebServices.start());
        StartActivity start = start(StartActivity.class);
        tapDialog("同意");
        LauncherActivity launcher = next(start, LauncherActivity.class);
        print(launcher.getWindow().getDecorView());

        tap(tab(launcher, 4).findViewById(R.id.layoutPrivacy));
        WebView policy = next(launcher, PrivacyActivity.class).findViewById(R.id.webView);
        waitFor("the privacy policy", () -> shadowOf(policy).getLastLoadDataWithBaseURL() != null
                || shadowOf(policy).getLastLoadedUrl() != null);
        System.out.println(shadowOf(policy).getLastLoadDataWithBaseURL() != null
                ? shadowOf(policy).getLastLoadDataWithBaseURL().data : shadowOf(policy).getLastLoadedUrl());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof QMUIQQFaceView) {
            System.out.println(((QMUIQQFaceView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
