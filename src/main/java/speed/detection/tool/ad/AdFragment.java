package speed.detection.tool.ad;

import android.content.Context;

import speed.detection.tool.base.BaseFragment;

/**
 * The app's ad step for fragments. There is no ad network: an interstitial closes at once, so
 * requestAction and openSelected hand straight on to their actions.
 */
public abstract class AdFragment extends BaseFragment {
    protected Context mContext;

    @Override
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    /**
     * Runs once the root view is set, so getView() finds the views and the host is a context.
     */
    @Override
    protected void lazyLoad() {
        mContext = activity;
        initViews();
        initSensors();
        initData();
    }

    protected void initViews() {
    }

    protected void initSensors() {
    }

    protected void initData() {
    }

    protected void requestAction() {
        handlePendingAction();
    }

    protected void handlePendingAction() {
    }

    protected void openSelected() {
        navigateToSelected();
    }

    protected void navigateToSelected() {
    }
}
