/*
 * Fills ArticleDetailActivity's four view fields from the inflated layout by id: the top bar, the
 * progress web view and the two banner containers that the activity passes to showBannerAd. Each
 * lookup throws if the id is absent or if the view cannot be cast to the field's type.
 */
package speed.detection.tool.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.R;
import speed.detection.tool.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
   public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
      target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
      target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
      target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
      target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", ViewGroup.class);
   }

   @Override
   public void unbind() {
   }
}
