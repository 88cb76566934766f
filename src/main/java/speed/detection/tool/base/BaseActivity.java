/*
 * Base screen with a fixed onCreate sequence: status bar mode, opening animation, then the
 * pre-layout hook, the layout from getLayoutId, ButterKnife binding and finally initView. It holds
 * one loading dialog and one short-lived tip dialog, and each is replaced when a new one is shown.
 * On destroy it unregisters from the default EventBus if registered and cancels both dialogs. An
 * activity result with request code 1025 goes to turnSystemPermissionBack.
 */
package speed.detection.tool.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.b;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import speed.detection.tool.R;

/**
 * Activity基类
 */

public abstract class BaseActivity extends b {
    /**
     * Layout resource passed to setContentView in onCreate; the views that ButterKnife binds come
     * from it.
     */
    protected abstract int getLayoutId();

    /**
     * Runs last in onCreate, after ButterKnife.bind, so bound view fields can be used here.
     */
    protected abstract void initView();

    /**
     * Override to return true to take setStatusBarLightMode in onCreate instead of setStatusBarDarkMode.
     */
    protected boolean useDarkStatusBar() {
        return false;
    }

    /**
     * Empty by default. It runs before setContentView, so no layout or bound views exist yet when
     * it is called.
     */
    protected void initBeforeLayout() {

    }

    /**
     * Closes the held dialog and replaces it, so dismissProgressDialog reaches the one on screen.
     */
    protected void showProgressDialog(String content) {
        dismissProgressDialog();
        this.progressDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(content);
        this.progressDialog = builder.create();
        this.progressDialog.show();
    }

    /**
     * Only dismisses. The reference stays until showProgressDialog replaces it or onDestroy
     * cancels and clears it.
     */
    protected void dismissProgressDialog() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * A tip still showing is closed first. The new tip closes within 1000 ms, by a runnable posted
     * on the given view.
     */
    protected void showSuccessTip(View view, String content) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(content);
        dismissTipDialog();
        tipDialog = builder.create();
        tipDialog.show();
        // When the runnable fires it dismisses whichever tip the field holds at that moment.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);
    }

    /**
     * The isShowing check means a tip that is already closed is not dismissed again.
     */
    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Both this field and context point at this activity once onCreate has run; before that they
     * are null.
     */
    protected BaseActivity activity;

    protected Context context;

    /**
     * Only one loading dialog is tracked at a time; showProgressDialog closes the old one before
     * it creates a new one.
     */
    private QMUITipDialog progressDialog;

    private QMUITipDialog tipDialog;

    @Override
    public void finish() {// 关闭窗体动画显示
        // super.finish runs first, then the back animation pair is set as the pending transition
        // for leaving this screen.
        super.finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (useDarkStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out); //打开窗体动画
        // Order matters: pre-layout hook, then layout, then ButterKnife.bind, then initView.
        initBeforeLayout();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Unregisters any subclass that registered itself with the default EventBus, so subclasses
        // need not do it; the isRegistered check skips those that never registered.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Cancels both dialogs and clears the fields. A delayed tip runnable that fires later then
        // finds null and does nothing.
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
     * override it to react.
     */
    protected void turnSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        }
    }
}
