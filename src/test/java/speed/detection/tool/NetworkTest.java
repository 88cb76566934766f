/*
 * Drives the app's network screens in Robolectric against the local WebServices, whose policies
 * map is keyed by package name: the IP lookup tab, the network tool screen, and the privacy and
 * agreement pages. Each test first starts the services and seeds the app's policy. It then taps
 * through a screen and waits for the result text, the tip dialog or the WebView load. Tests call
 * breakTheNetwork partway through, so the failure paths are checked after the success paths on the
 * same screen.
 */
package speed.detection.tool;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;

import common.network.util.LocalAddressHelper;
import speed.detection.tool.activty.LauncherActivity;
import speed.detection.tool.activty.NetUtilActivity;
import speed.detection.tool.activty.PrivacyActivity;
import standin.WebServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NetworkTest extends AppTest {
    private int port;

    @Before
    public void startTheWebServices() throws Exception {
        port = WebServices.start();
        // The policy is stored entity-escaped, and the privacy test below expects the WebView to
        // receive the decoded markup.
        WebServices.policies.put("speed.detection.tool", "&lt;h1&gt;Policy of the app&lt;/h1&gt;");
    }

    /** Points the app's HTTP proxy at a port where nothing listens, so its requests fail. */
    private static void breakTheNetwork() throws Exception {
        // Binding to port 0 gets a free port from the OS, and try-with-resources closes the socket
        // before the property is set, so nothing listens on that port.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
    }

    private static void awaitTip(String text) throws InterruptedException {
        // Passes only once the newest dialog is showing and holds a view with this text, so an
        // older tip with other text does not count.
        waitFor(text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
    }

    @Test
    public void theIpTabLooksAddressesUp() throws Exception {
        LauncherActivity launcher = start(LauncherActivity.class);
        android.view.View page = tab(launcher, 1);
        EditText ip = page.findViewById(R.id.ip);
        TextView result = page.findViewById(R.id.result);
        InetAddress local = LocalAddressHelper.getLocalAddress();
        // The field starts filled with the device's local address, or empty when none is found.
        assertEquals(local == null ? "" : local.getHostAddress(), ip.getText().toString());

        ip.setText("127.0.0.1");
        tap(page.findViewById(R.id.start));
        waitFor("the lookup", () -> result.getText().length() > 0);
        // The \\s+ lets the address line and the address type sit on separate lines.
        assertTrue(result.getText().toString().matches("127.0.0.1 - IPv4\\s+loopback address\\s*"));

        ip.setText("");
        tap(page.findViewById(R.id.start));
        // An empty field must raise the input tip instead of sending a lookup.
        awaitTip("请输入IP地址");

        // The network is broken only after the successful lookups, so this tab's failure tip is
        // checked last.
        breakTheNetwork();
        ip.setText("8.8.8.8");
        tap(page.findViewById(R.id.start));
        awaitTip("查询失败，请重试！");
    }

    @Test
    public void theNetworkToolLooksAddressesUp() throws Exception {
        LauncherActivity launcher = start(LauncherActivity.class);
        // Button qib2 on the tools tab (index 2) opens the network tool.
        tap(tab(launcher, 2).findViewById(R.id.qib2));
        NetUtilActivity tool = next(launcher, NetUtilActivity.class);
        EditText ip = tool.findViewById(R.id.ipInput);
        TextView result = tool.findViewById(R.id.resultText);
        ip.setText("10.1.2.3");
        tap(tool.findViewById(R.id.queryButton));
        waitFor("the lookup", () -> result.getText().length() > 0);
        assertTrue(result.getText().toString().matches("10.1.2.3 - IPv4\\s+private address\\s*"));

        breakTheNetwork();
        tap(tool.findViewById(R.id.queryButton));
        awaitTip("查询失败，请重试！");
    }

    @Test
    public void thePrivacyPolicyComesFromThePolicyApi() throws Exception {
        PrivacyActivity privacy = start(PrivacyActivity.class, new Intent().putExtra("type", 0));
        WebView webView = privacy.findViewById(R.id.webView);
        // Type 0 fetches the policy and loads it as data, not as a URL.
        waitFor("the policy", () -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertEquals("<h1>Policy of the app</h1>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
        // The shadow WebView never finishes a page by itself, so the client's callback is fired by
        // hand, and it must then evaluate a setNotice call.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "about:blank");
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("setNotice('"));

        // Type 1 loads the bundled agreement asset directly.
        PrivacyActivity agreement = start(PrivacyActivity.class, new Intent().putExtra("type", 1));
        assertEquals("file:///android_asset/user_agreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theBundledPolicyShowsWhenTheApiHasNone() throws Exception {
        breakTheNetwork();
        // Each of three cases must fall back to the bundled asset: a failed request, no entry for
        // the app's key, and an empty entry.
        assertBundledPolicy();
        WebServices.start();
        WebServices.policies.remove("speed.detection.tool");
        assertBundledPolicy();
        WebServices.policies.put("speed.detection.tool", "");
        assertBundledPolicy();
    }

    private static void assertBundledPolicy() throws Exception {
        PrivacyActivity privacy = start(PrivacyActivity.class, new Intent().putExtra("type", 0));
        WebView webView = privacy.findViewById(R.id.webView);
        waitFor("the policy", () -> shadowOf(webView).getLastLoadedUrl() != null);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
        // No data load may happen alongside the asset URL.
        assertEquals(null, shadowOf(webView).getLastLoadDataWithBaseURL());
    }
}
