package speed.detection.tool.ad;

import android.content.Context;
import android.view.View;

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
     * Runs once, with the first root view, when the host is a context.
     */
    @Override
    protected void lazyLoad() {
        mContext = activity;
        initSensors();
        initData();
    }

    /**
     * Runs for each new root view, once getView() finds its views.
     */
    @Override
    protected void a0(View view) {
        super.a0(view);
        initViews();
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
