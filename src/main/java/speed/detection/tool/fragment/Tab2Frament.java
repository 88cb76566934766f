/*
 * Looks up information about an IP address that the user types, prefilled with the device's local
 * address. Tapping start queues action 1, and the top-bar button queues action 0 to open settings.
 * Each tap stores a code in pendingAction and calls requestAction. handlePendingAction later reads
 * that code on the main thread, runs it and clears it back to -1. The lookup fetches a web page
 * with Jsoup on a background thread and posts the extracted HTML back to the result view,
 * dismissing the progress dialog.
 */
package speed.detection.tool.fragment;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import common.network.util.LocalAddressHelper;

import java.io.IOException;
import java.net.InetAddress;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import speed.detection.tool.R;
import speed.detection.tool.activty.SettingActivity;
import speed.detection.tool.ad.AdFragment;

public class Tab2Frament extends AdFragment {
    // 0: open settings, 1: run the IP query, -1: nothing pending
    private int pendingAction = -1;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.ip)
    AppCompatEditText ip;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.start)
    QMUIAlphaImageButton start;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @OnClick
    public void onClick() {
        // The code is stored before requestAction so that handlePendingAction finds it whenever it
        // runs.
        this.pendingAction = 1;
        requestAction();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        this.topbar.setTitle("ip查询");
        this.topbar.addRightImageButton(R.mipmap.ic_mine, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tab2Frament.this.pendingAction = 0;
                Tab2Frament.this.requestAction();
            }
        });
        // If no local address is found the box stays empty, and a query then only shows the
        // enter-an-address tip.
        InetAddress inetAddress = LocalAddressHelper.getLocalAddress();
        if (inetAddress != null) {
            this.ip.setText(inetAddress.getHostAddress());
        }
    }

    /**
     * Runs on a worker thread because the Jsoup fetch blocks on network I/O, so every view change
     * goes through runOnUiThread or topbar.post. Fetch errors propagate to the caller's catch
     * block.
     */
    private void queryIpInfo() throws IOException {
        String ipStr = this.ip.getText().toString();
        if (TextUtils.isEmpty(ipStr)) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Tab2Frament.this.showSuccessTip(Tab2Frament.this.topbar, "请输入IP地址");
                }
            });
            return;
        }
        String url = "http://ip.chacha.cn/" + ipStr;
        Document document = Jsoup.connect(url).get();
        // Every element with class alert is serialized to HTML and then rendered by Html.fromHtml.
        // When none match, the result text becomes empty.
        final String resultHtml = document.getElementsByClass("alert").toString();
        this.topbar.post(new Runnable() {
            @Override
            public void run() {
                Tab2Frament.this.dismissProgressDialog();
                Tab2Frament.this.result.setText(Html.fromHtml(resultHtml));
            }
        });
    }

    @Override
    protected void handlePendingAction() {
        this.topbar.post(new Runnable() {
            @Override
            public void run() {
                int i = Tab2Frament.this.pendingAction;
                if (i != 0) {
                    if (i == 1) {
                        // A new thread is started for each query because Android forbids network
                        // access on the main thread, where this runnable runs.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Tab2Frament.this.queryIpInfo();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // The tip is a dialog, so it is shown from the main thread.
                                    Tab2Frament.this.activity.runOnUiThread(() -> {
                                        Tab2Frament.this.dismissProgressDialog();
                                        Tab2Frament.this.showSuccessTip(Tab2Frament.this.topbar, "查询失败，请重试！");
                                    });
                                }
                            }
                        }).start();
                    }
                } else {
                    Tab2Frament.this.startActivity(new Intent(Tab2Frament.this.activity, SettingActivity.class));
                }
                // Cleared after dispatch so that a later requestAction without a new tap does
                // nothing. The query thread never reads this field, so clearing it right after
                // start does not affect the running query.
                Tab2Frament.this.pendingAction = -1;
            }
        });
    }
}
