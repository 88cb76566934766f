/*
 * Shows the ruler ScaleView under a titled top bar with a back button, and fills the banner
 * containers with ads. The views are bound by ButterKnife, and the second banner container is
 * found by id.
 */
package speed.detection.tool.activty;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.R;
import speed.detection.tool.ad.AdBaseActivity;
import speed.detection.tool.view.ruler.ScaleView;

public class TestRulerActivity extends AdBaseActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.sv)
    ScaleView sv;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    private Canvas canvas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_ruler;
    }

    @Override
    protected void initView() {
        topBar.setTitle("直尺测量");
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            goBack(view);
        });

        canvas = new Canvas();
        sv.draw(canvas);

        // Only the first banner container is a bound field, so the second is looked up by id here.
        showBannerAd(bannerView,(ViewGroup) findViewById(R.id.bannerView2));
    }

    private void goBack(View v) {
        finish();
    }

}
