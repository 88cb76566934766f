/*
 * Assigns each view field of WifijsActivity from the given view hierarchy by resource id, using
 * ButterKnife's lookup helper. findRequiredViewAsType finds the view and casts it to the stated
 * class, and it fails with an error naming the field if the id is missing or the type does not
 * match. The fields stay null until this constructor runs.
 */
package speed.detection.tool.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.R;

public class WifijsActivity_ViewBinding  implements Unbinder {
    public WifijsActivity_ViewBinding(WifijsActivity wifijsActivity, View view) {
        wifijsActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        wifijsActivity.js = Utils.findRequiredViewAsType(view, R.id.js, "field 'js'", ImageView.class);
        wifijsActivity.zq = Utils.findRequiredViewAsType(view, R.id.zq, "field 'zq'", ImageView.class);
        wifijsActivity.wifiname = Utils.findRequiredViewAsType(view, R.id.wifiname, "field 'wifiname'", TextView.class);
        wifijsActivity.cl = Utils.findRequiredViewAsType(view, R.id.cl, "field 'cl'", ConstraintLayout.class);
        wifijsActivity.jssx = Utils.findRequiredViewAsType(view, R.id.jssx, "field 'jssx'", TextView.class);
        wifijsActivity.jsjd = Utils.findRequiredViewAsType(view, R.id.jsjd, "field 'jsjd'", TextView.class);
        wifijsActivity.jsyh = Utils.findRequiredViewAsType(view, R.id.jsyh, "field 'jsyh'", TextView.class);
        wifijsActivity.jsql = Utils.findRequiredViewAsType(view, R.id.jsql, "field 'jsql'", TextView.class);
        wifijsActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    /**
     * Does nothing, so the activity keeps its view references after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
