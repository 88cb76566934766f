/*
 * Opens through start with a type number and fills the shared activity_tool layout, as
 * CompassActivity does. initView titles the bar IP查询 and adds IPFragment to the container. The
 * back button finishes the activity.
 */
package speed.detection.tool.activty;

import android.content.Context;
import android.content.Intent;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.R;
import speed.detection.tool.base.BaseActivity;
import speed.detection.tool.fragment.IPFragment;

/**
 * The network tool: type 0 is the IP lookup, IPFragment, under a top bar with a back button.
 */
public class NetUtilActivity extends BaseActivity {

    /**
     * Callers use this instead of building the Intent themselves; the type goes into the extra
     * "type" as an int.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, NetUtilActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("IP查询");
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        // The fragment is added, not replaced, and committed asynchronously, so its view exists
        // only after initView returns.
        getSupportFragmentManager().beginTransaction().add(R.id.container, new IPFragment()).commit();
    }
}
