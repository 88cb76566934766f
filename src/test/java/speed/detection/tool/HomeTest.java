/*
 * Drives the home tab, which is page 0 of LauncherActivity, through the AppTest helpers. Each test
 * starts the launcher, taps a home button, and follows the activity that tap started with next. It
 * then checks what that screen shows. Work done off the main thread is awaited with waitFor, which
 * polls 250 times every 20 ms (5 s in all). Timed steps are advanced with wait, which runs the
 * main looper through the given time.
 */
package speed.detection.tool;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import speed.detection.tool.activty.ArticleDetailActivity;
import speed.detection.tool.activty.CwjcActivity;
import speed.detection.tool.activty.LauncherActivity;
import speed.detection.tool.activty.WifijsActivity;
import speed.detection.tool.activty.WifiqaActivity;
import speed.detection.tool.view.ProgressWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {
    /**
     * Gives each test a fresh directory that is deleted afterwards; the LAN scan test writes its
     * neighbour table there.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theArticleListComesFromTheBundledDatabaseAndATapOpensTheArticle() throws Exception {
        LauncherActivity launcher = start(LauncherActivity.class);
        RecyclerView list = tab(launcher, 0).findViewById(R.id.rv);
        // The number 30 depends on the content of the bundled data.db; changing that asset changes
        // this count.
        assertEquals(30, list.getAdapter().getItemCount());
        TextView description = list.getChildAt(0).findViewById(R.id.tv1);
        assertTrue(description.getText().toString().startsWith("关于"));

        // next fails unless the row tap started ArticleDetailActivity last.
        tap(list.getChildAt(0));
        ArticleDetailActivity detail = next(launcher, ArticleDetailActivity.class);
        ProgressWebView webView = detail.findViewById(R.id.webView);
        // The article is loaded into the web view asynchronously, so the test polls for loaded
        // data.
        waitFor("the article", () -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        String shown = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(shown.contains(description.getText()));
        // width="100%" is the sizing that the article cleaning gives to images, as the next test
        // checks.
        assertTrue(shown.contains("width=\"100%\""));
    }

    @Test
    public void articlesAreCleanedForTheScreen() throws Exception {
        // Each piece of this content tests one cleaning rule: a link with an href, an image with
        // an inline style, and a reply-read block.
        Intent intent = new Intent().putExtra("title", "t").putExtra("content",
                "<p>a <a href=\"http://x.test/1\">link</a></p><img style=\"width:10px\" src=\"p.png\">"
                        + "<div class=\"reply-read\">12</div>");
        ArticleDetailActivity detail = start(ArticleDetailActivity.class, intent);
        ProgressWebView webView = detail.findViewById(R.id.webView);
        waitFor("the article", () -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        String shown = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        // The image loses its style and gains width 100% and height auto. The link keeps its text
        // but loses its href. The whole reply-read block, count included, disappears.
        assertTrue(shown.contains("<img src=\"p.png\" width=\"100%\" height=\"auto\">"));
        assertTrue(shown.contains("<a>link</a>"));
        assertFalse(shown.contains("style") || shown.contains("reply-read") || shown.contains("href"));
    }

    @Test
    public void theLanScanListsTheDevicesAndRestartsOnTheStartButton() throws Exception {
        File arp = folder.newFile("arp");
        Files.write(arp.toPath(), Arrays.asList(
                "IP address       HW type     Flags       HW address            Mask     Device",
                "192.168.1.20     0x1         0x2         aa:bb:cc:00:00:01     *        wlan0",
                "192.168.1.21     0x1         0x0         00:00:00:00:00:00     *        wlan0",
                "192.168.1.22     0x1         0x2         aa:bb:cc:00:00:02     *        wlan0"));
        // arpTable is pointed at this file before the launcher starts. Only two of the three rows
        // are expected to show: the .20 and .22 entries.
        g.e.a.e_2.arpTable = arp;
        LauncherActivity launcher = start(LauncherActivity.class);
        tap(tab(launcher, 0).findViewById(R.id.qib1));
        CwjcActivity scan = next(launcher, CwjcActivity.class);
        TextView start = scan.findViewById(R.id.start);
        TextView count = scan.findViewById(R.id.num);
        RecyclerView devices = scan.findViewById(R.id.rv);
        // The start button reads 开始扫描 again when a scan ends, so that text marks completion.
        waitFor("the scan", () -> start.getText().toString().equals("开始扫描"));
        assertEquals("2个已连接的设备", count.getText().toString());
        assertEquals(2, devices.getAdapter().getItemCount());
        // Rows keep the file's order: the first counted entry's hardware address goes in tv1, and
        // the last counted entry's IP goes in tv2.
        assertEquals("aa:bb:cc:00:00:01", ((TextView) devices.getChildAt(0).findViewById(R.id.tv1)).getText().toString());
        assertEquals("192.168.1.22", ((TextView) devices.getChildAt(1).findViewById(R.id.tv2)).getText().toString());

        // the neighbours are gone: the rescan starts from an empty list and count
        Files.write(arp.toPath(), Arrays.asList(
                "IP address       HW type     Flags       HW address            Mask     Device"));
        // Tapping the same button starts a second scan against the rewritten file, which now holds
        // only the header.
        tap(start);
        waitFor("the second scan", () -> start.getText().toString().equals("开始扫描"));
        assertEquals("0个已连接的设备", count.getText().toString());
        // A child count of zero means no row views remain on screen, not only that the adapter is
        // empty.
        assertEquals(0, devices.getChildCount());
    }

    @Test
    public void wifiSpeedUpAndSignalCheckShowTheirItemsThenClose() {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // With this connection info, the speed-up screen reads HomeNet as its network name.
        shadowOf(wifiManager).setConnectionInfo(wifi);
        LauncherActivity launcher = start(LauncherActivity.class);
        View home = tab(launcher, 0);

        tap(home.findViewById(R.id.qib3));
        WifijsActivity speedUp = next(launcher, WifijsActivity.class);
        assertEquals("HomeNet", ((TextView) speedUp.findViewById(R.id.wifiname)).getText().toString());
        assertEquals("wifi加速", ((TextView) speedUp.findViewById(R.id.jssx)).getText().toString());
        int[] items = {R.id.jsjd, R.id.jsyh, R.id.jsql};
        // These are absolute times from the start. The loop waits only the difference, e.g. 4 − 1
        // = 3 s before checking the second item.
        int[] seconds = {1, 4, 7};
        int elapsed = 0;
        for (int i = 0; i < items.length; i++) {
            assertFalse(speedUp.findViewById(items[i]).isShown());
            wait(Duration.ofSeconds(seconds[i] - elapsed));
            elapsed = seconds[i];
            assertTrue(speedUp.findViewById(items[i]).isShown());
        }
        assertFalse(speedUp.isFinishing());
        // Three seconds after the last item, at 10 s in all, the screen shows the 优化完成 toast and
        // finishes.
        wait(Duration.ofSeconds(3));
        assertEquals("优化完成", ShadowToast.getTextOfLatestToast());
        assertTrue(speedUp.isFinishing());

        // The same WifijsActivity, opened from qib2, shows the signal-check labels instead of the
        // speed-up ones.
        tap(home.findViewById(R.id.qib2));
        WifijsActivity signal = next(launcher, WifijsActivity.class);
        assertEquals("信号检测", ((TextView) signal.findViewById(R.id.jssx)).getText().toString());
        assertEquals("信号节点", ((TextView) signal.findViewById(R.id.jsjd)).getText().toString());
        assertEquals("wifi钓鱼检测", ((TextView) signal.findViewById(R.id.jsql)).getText().toString());
    }

    @Test
    public void wifiSafetyCheckTicksOffSixItemsUnderALoadingOverlay() {
        LauncherActivity launcher = start(LauncherActivity.class);
        tap(tab(launcher, 0).findViewById(R.id.qib5));
        WifiqaActivity check = next(launcher, WifiqaActivity.class);
        // Keeping the previous dialog lets the test tell that tapping start created a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(check.findViewById(R.id.qibstart));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading != before && loading.isShowing());
        // zq3 is not among the checked items.
        int[] items = {R.id.zq1, R.id.zq2, R.id.zq4, R.id.zq5, R.id.zq6, R.id.zq7};
        int ticked = 0;
        // Seven looks, one second apart. At each look, at most one more item may be ticked than
        // before, and by the last look all six must be ticked.
        for (int second = 0; second <= 6; second++) {
            int now = 0;
            // Counts the leading run of items whose image was created from R.mipmap.gou.
            while (now < items.length && shadowOf(((ImageView) check.findViewById(items[now])).getDrawable())
                    .getCreatedFromResId() == R.mipmap.gou) {
                now++;
            }
            // one more a second, in order: the ticked items are always the first ones
            assertTrue(now >= ticked && now <= ticked + 1);
            // No tick may follow the run, so items are ticked strictly in list order.
            for (int rest = now; rest < items.length; rest++) {
                assertNotEquals(R.mipmap.gou, shadowOf(((ImageView) check.findViewById(items[rest])).getDrawable()).getCreatedFromResId());
            }
            // The overlay must show exactly while fewer than all six items are ticked.
            assertEquals(now < items.length, loading.isShowing());
            ticked = now;
            wait(Duration.ofSeconds(1));
        }
        assertEquals(items.length, ticked);
    }
}
