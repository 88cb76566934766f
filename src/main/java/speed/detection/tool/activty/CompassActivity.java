/*
 * Fills the shared activity_tool layout, the same one GradienterActivity and NetUtilActivity use,
 * titles its top bar 指南针 and puts the compass fragment into that layout's container view.
 */
package speed.detection.tool.activty;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.R;
import speed.detection.tool.base.BaseActivity;
import speed.detection.tool.fragment.ZnzFragment;

/**
 * Shows ZnzFragment under a top bar with a back button.
 */
public class CompassActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("指南针");
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        // The fragment is added, not replaced, and commit() runs later on the main thread, so its
        // view appears only after initView returns.
        getSupportFragmentManager().beginTransaction().add(R.id.container, new ZnzFragment()).commit();
    }
}
