/*
 * Fills the shared activity_tool layout, as CompassActivity does, titles its top bar 水平仪 and puts
 * the level fragment SpyFragment into that layout's container view.
 */
package speed.detection.tool.activty;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.R;
import speed.detection.tool.base.BaseActivity;
import speed.detection.tool.fragment.SpyFragment;

/**
 * Shows SpyFragment under a top bar with a back button.
 */
public class GradienterActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("水平仪");
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        // The fragment is added, not replaced, and commit() runs later on the main thread, so its
        // view appears only after initView returns.
        getSupportFragmentManager().beginTransaction().add(R.id.container, new SpyFragment()).commit();
    }
}
