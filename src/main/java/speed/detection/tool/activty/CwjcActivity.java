/*
 * Lists entries delivered by a scan callback and shows a running count of them in num. Each resume
 * clears the list, resets the count to 0 and starts a new scan with a spinning icon. The callback
 * passed to e_2 adds a row from b, and from a it stops the spinner and resets the button text.
 * Clicking the start button only shows an interstitial ad.
 */
package speed.detection.tool.activty;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import g.e.a.e_2;

import java.util.ArrayList;

import speed.detection.tool.R;
import speed.detection.tool.ad.AdBaseActivity;
import speed.detection.tool.adapter.DeviceInfoAdapter;
import speed.detection.tool.entity.sbModel;

public class CwjcActivity extends AdBaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.js)
    ImageView js;

    @BindView(R.id.num)
    TextView num;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.start)
    QMUIAlphaTextView start;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cwjc;
    }

    @Override
    protected void initView() {
        topbar.setTitle("蹭网检测");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DeviceInfoAdapter();
        rv.setAdapter(adapter);
        showBannerAd(bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    protected void refreshOnResume() {
        super.refreshOnResume();
        // The reset and restart are posted through topbar so they run on the UI thread. The list,
        // count and label are cleared before startScan, so the rows and the count start together
        // at zero and grow together.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                connectedCount = 0;
                num.setText(connectedCount+"个已连接的设备");
                start.setText("停止扫描");
                startScan();
            }
        });
    }

    @OnClick(R.id.start)
    public void onClick() {
        showInterstitialAd();
    }

    /**
     * adapter is created in initView, so refreshOnResume relies on initView having run first.
     * connectedCount counts the rows added since the last reset.
     */
    DeviceInfoAdapter adapter;
    int connectedCount = 0;
    private void startScan(){
        // Pivots at the view's centre (0.5 of width and height) and turns from 0 to 360 degrees in
        // 1000 ms, with a linear interpolator and infinite repeats. That gives one steady turn per
        // second until clearAnimation is called.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        js.startAnimation(animation);
        e_2.l().j(new e_2.b() {
            @Override
            public void a(ArrayList<g.e.a.h.a> arrayList) {
                // View updates are posted with rv.post so they run on the UI thread, whichever
                // thread invokes the callback.
                rv.post(new Runnable() {
                    @Override
                    public void run() {
                        js.clearAnimation();
                        start.setText("开始扫描");
                    }
                });
            }

            @Override
            public void b(g.e.a.h.a device) {
                rv.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.addData(new sbModel(device.b,device.a));
                        connectedCount++;
                        num.setText(connectedCount+"个已连接的设备");
                    }
                });
            }
        });
    }
}
