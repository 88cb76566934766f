/*
 * Base fragment whose P override inflates getLayoutId, binds views with ButterKnife, calls
 * initView and returns the root. Its a0 override calls lazyLoad on the first call only. It keeps
 * one tip dialog; each new tip replaces the old one and closes after 1000 ms through a runnable
 * posted on a view. On destroy it unregisters from the default EventBus if registered and cancels
 * its dialogs. Request code 1025 in onActivityResult goes to turnSystemPermissionBack.
 */
package speed.detection.tool.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends QMUIFragment {
    protected abstract int getLayoutId();

    /**
     * Empty by default. P calls it after ButterKnife has bound the root view, so bound fields are
     * ready here.
     */
    protected void initView() {

    }

    /**
     * Runs at most once per fragment instance, from the first a0 call, guarded by firstLoad.
     */
    protected void lazyLoad() {
    }

    /**
     * Uses the activity field captured in P, so it needs P to have run first.
     */
    protected void showToast(String content) {
        Toast.makeText(activity, content, Toast.LENGTH_LONG).show();
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * A tip still showing is closed first. The new tip closes within 1000 ms, by a runnable posted
     * on the given view.
     */
    protected void showSuccessTip(View view, String content) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(content);
        dismissTipDialog();
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);
    }

    /**
     * Same flow as showSuccessTip, but with the info icon. Both share the single tipDialog field,
     * so the newer tip replaces the older.
     */
    protected void showFailTip(View view, String content) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(content);
        dismissTipDialog();
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);
    }

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Set from getActivity in P and null until then.
     */
    protected FragmentActivity activity;

    private QMUITipDialog progressDialog;

    private QMUITipDialog tipDialog;

    /**
     * Cleared after the first lazyLoad and never set back, so later a0 calls on this instance skip
     * loading.
     */
    private boolean firstLoad = true;

    @Override
    protected View P() {
        activity = getActivity();
        getContext();
        View rootView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        // Binds the fields to the inflated root before initView runs, because initView may use
        // those views.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    protected void a0(View view) {
        super.a0(view);
        // super.a0 runs first; lazyLoad follows only while firstLoad is still true.
        if (firstLoad) {
            lazyLoad();
            firstLoad = false;
        }
    }

    @Override
    public void onDestroy() {
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Cancels and clears the dialogs after super.onDestroy, so a pending tip runnable finds
        // null and does nothing.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }

        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    /**
     * Called for a result with request code 1025. By default it only prints a line; subclasses
     * override it.
     */
    protected void turnSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        }
    }
}
