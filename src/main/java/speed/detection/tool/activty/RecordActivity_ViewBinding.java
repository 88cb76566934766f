package speed.detection.tool.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.R;

public class RecordActivity_ViewBinding implements Unbinder {
    /**
     * The layout must contain all four ids. bannerView2 is not bound here, which is why
     * RecordActivity finds it with findViewById.
     */
    public RecordActivity_ViewBinding(RecordActivity target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list1 = c.c(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.iv_empty = c.c(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }
}
