package speed.detection.tool.ad;

import android.view.ViewGroup;

import speed.detection.tool.base.BaseActivity;

/**
 * The app's ad step for activities. There is no ad network: banners stay empty and an interstitial
 * closes at once, so the action waiting in refreshOnResume runs straight away.
 */
public abstract class AdBaseActivity extends BaseActivity {

    protected void showBannerAd(ViewGroup banner, ViewGroup second) {
    }

    protected void showInterstitialAd() {
        refreshOnResume();
    }

    /**
     * Runs on every resume and after an interstitial closes.
     */
    protected void refreshOnResume() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshOnResume();
    }
}
