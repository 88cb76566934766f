/*
 * Sets TestRulerActivity's banner container, ruler ScaleView and top bar from the layout. Each
 * view must exist with the matching type, otherwise binding fails. unbind is empty, so the
 * references are kept after it is called.
 */
package speed.detection.tool.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.R;
import speed.detection.tool.view.ruler.ScaleView;

public class TestRulerActivity_ViewBinding implements Unbinder {
    public TestRulerActivity_ViewBinding(TestRulerActivity target, View source) {
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScaleView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
