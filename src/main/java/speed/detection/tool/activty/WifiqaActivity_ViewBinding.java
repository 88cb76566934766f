/*
 * Assigns each view field of WifiqaActivity from the given view hierarchy by resource id, using
 * ButterKnife's lookup helper. findRequiredViewAsType looks up the id and casts the view to the
 * stated class, and it fails with an error quoting the field description if the view is missing or
 * of another type. The activity's listeners and animations rely on these fields, which stay null
 * until this constructor runs.
 */
package speed.detection.tool.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import speed.detection.tool.R;

public class WifiqaActivity_ViewBinding  implements Unbinder {
    public WifiqaActivity_ViewBinding(WifiqaActivity wifiqaActivity, View view) {
        wifiqaActivity.bannerView2 = Utils.findRequiredViewAsType(view, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
        // The id qib_back differs from the field name qibBack; the quoted string is only used in
        // the failure message.
        wifiqaActivity.qibBack = Utils.findRequiredViewAsType(view, R.id.qib_back, "field 'qibBack'", QMUIAlphaImageButton.class);
        wifiqaActivity.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", ImageView.class);
        wifiqaActivity.bg = Utils.findRequiredViewAsType(view, R.id.bg, "field 'bg'", ImageView.class);
        wifiqaActivity.tv1 = Utils.findRequiredViewAsType(view, R.id.tv1, "field 'tv1'", TextView.class);
        wifiqaActivity.tv2 = Utils.findRequiredViewAsType(view, R.id.tv2, "field 'tv2'", TextView.class);
        wifiqaActivity.zq1 = Utils.findRequiredViewAsType(view, R.id.zq1, "field 'zq1'", ImageView.class);
        wifiqaActivity.tv3 = Utils.findRequiredViewAsType(view, R.id.tv3, "field 'tv3'", TextView.class);
        wifiqaActivity.zq2 = Utils.findRequiredViewAsType(view, R.id.zq2, "field 'zq2'", ImageView.class);
        wifiqaActivity.tv4 = Utils.findRequiredViewAsType(view, R.id.tv4, "field 'tv4'", TextView.class);
        wifiqaActivity.zq4 = Utils.findRequiredViewAsType(view, R.id.zq4, "field 'zq4'", ImageView.class);
        wifiqaActivity.tv5 = Utils.findRequiredViewAsType(view, R.id.tv5, "field 'tv5'", TextView.class);
        wifiqaActivity.zq5 = Utils.findRequiredViewAsType(view, R.id.zq5, "field 'zq5'", ImageView.class);
        wifiqaActivity.tv6 = Utils.findRequiredViewAsType(view, R.id.tv6, "field 'tv6'", TextView.class);
        wifiqaActivity.zq6 = Utils.findRequiredViewAsType(view, R.id.zq6, "field 'zq6'", ImageView.class);
        wifiqaActivity.tv7 = Utils.findRequiredViewAsType(view, R.id.tv7, "field 'tv7'", TextView.class);
        wifiqaActivity.zq7 = Utils.findRequiredViewAsType(view, R.id.zq7, "field 'zq7'", ImageView.class);
        // bannerView and bannerView2 are separate containers, and the activity hands both to its
        // banner ad call.
        wifiqaActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        wifiqaActivity.qibstart = Utils.findRequiredViewAsType(view, R.id.qibstart, "field 'qibstart'", QMUIAlphaImageButton.class);
    }

    /**
     * Does nothing, so the activity keeps every view reference after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
