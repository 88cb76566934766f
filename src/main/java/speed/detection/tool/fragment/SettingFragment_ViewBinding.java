/*
 * Connects a SettingFragment to its inflated layout. The constructor looks up the top bar and four
 * image views by id and stores each in the fragment's matching field. Taps on all four views go to
 * the fragment's single viewClick method, which gets the tapped view and must tell them apart by
 * its id. The lookups run once, in the order written, and a view that is missing or of another
 * type stops binding with an exception.
 */
package speed.detection.tool.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // qib_user_notice is first fetched as a plain View so that one reference can both be cast
        // into the field and receive the click listener.
        View view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // The debouncing listener drops a tap that lands before the main thread has gone back
        // through its queue after the last handled tap, so a fast double tap reaches viewClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'viewClick'");
        target.feedback = Utils.castView(view2, R.id.feedback, "field 'feedback'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.layoutPrivacy, "field 'layoutPrivacy' and method 'viewClick'");
        target.layoutPrivacy = Utils.castView(view3, R.id.layoutPrivacy, "field 'layoutPrivacy'", ImageView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.policy, "field 'policy' and method 'viewClick'");
        target.policy = Utils.castView(view4, R.id.policy, "field 'policy'", ImageView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
