/*
 * Shows a static about screen: the top bar gets a title and a right-hand image button that closes
 * the screen, and the version label is set to a fixed string.
 */
package speed.detection.tool.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.R;
import speed.detection.tool.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        // Clicking this image button only calls finish(), which returns to the previous screen.
        topBar.addRightImageButton(R.mipmap.back_white_icon,R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        version.setText("V1.5");

    }

    private void onBackClick(View view) {
        finish();
    }
}
