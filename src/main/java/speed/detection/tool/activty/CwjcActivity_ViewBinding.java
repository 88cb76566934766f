/*
 * Binds CwjcActivity's view fields by id and routes the start button's clicks to target.onClick.
 * DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a rapid
 * double tap calls onClick once.
 */
package speed.detection.tool.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.R;

public class CwjcActivity_ViewBinding implements Unbinder {
   public CwjcActivity_ViewBinding(final CwjcActivity target, View source) {
      target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
      target.js = Utils.findRequiredViewAsType(source, R.id.js, "field 'js'", ImageView.class);
      target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
      target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
      target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
      // The untyped lookup keeps the view for setOnClickListener, while castView checks its type
      // for the field. Both fail with an exception if the id is absent.
      View view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
      target.start = Utils.castView(view, R.id.start, "field 'start'", QMUIAlphaTextView.class);
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick();
         }
      });
   }

   @Override
   public void unbind() {
   }
}
