/*
 * Connects a Tab3Frament to its layout. It finds the top bar and the five tool buttons by id and
 * stores each, cast to its field's type. Taps on all five go to onClick(View), which tells them
 * apart by id and queues the matching action. The top bar's settings button is not bound here;
 * initView attaches its listener. A missing or wrongly typed view throws during binding.
 */
package speed.detection.tool.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.R;

public class Tab3Frament_ViewBinding implements Unbinder {
    public Tab3Frament_ViewBinding(final Tab3Frament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // The error text names both the field and the method, so a failing lookup reports which
        // binding needed the view.
        View view = Utils.findRequiredView(source, R.id.qib1, "field 'qib1' and method 'onClick'");
        target.qib1 = Utils.castView(view, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
        // Each button gets its own debounced listener, but all five share one target method. Taps
        // that land before the main thread has handled the previous one are dropped before
        // reaching it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.qib2, "field 'qib2' and method 'onClick'");
        target.qib2 = Utils.castView(view2, R.id.qib2, "field 'qib2'", QMUIAlphaImageButton.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.qib3, "field 'qib3' and method 'onClick'");
        target.qib3 = Utils.castView(view3, R.id.qib3, "field 'qib3'", QMUIAlphaImageButton.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.qib4, "field 'qib4' and method 'onClick'");
        target.qib4 = Utils.castView(view4, R.id.qib4, "field 'qib4'", QMUIAlphaImageButton.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.qib5, "field 'qib5' and method 'onClick'");
        target.qib5 = Utils.castView(view5, R.id.qib5, "field 'qib5'", QMUIAlphaImageButton.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
