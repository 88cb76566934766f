/*
 * Turns the camera torch on and off from one button whose image level holds the state: level 2
 * means off, so the next press turns it on, and level 1 means on. A click asks for the camera
 * permission; the grant callback reads the level and asks FlashlightHelper to switch the torch
 * asynchronously. The result callback then updates the light image and the button level on the UI
 * thread. Views are looked up through a cache that is emptied when the view is destroyed.
 */
package speed.detection.tool.fragment;

import android.view.View;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.LinkedHashMap;
import java.util.Map;

import speed.detection.tool.R;
import speed.detection.tool.ad.AdFragment;
import speed.detection.tool.util.FlashlightHelper;
import speed.detection.tool.util.PermissionHelper;

public final class FlashlightFragment extends AdFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flashlight;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ((QMUIAlphaImageButton) findViewCached(R.id.flashlightButton)).setImageLevel(2);
        findViewCached(R.id.flashlightButton).setOnClickListener((v) -> onFlashlightClick(this, v));
    }

    private void requestCameraPermission() {
        PermissionHelper.requestPermissionsFromFragment(this, () -> onCameraPermissionGranted(this), "android.permission.CAMERA");
    }

    private void toggleFlashlight() {
        // Level 2 gives requestOn = true; level 1 gives false and asks to turn the torch off.
        boolean requestOn = ((QMUIAlphaImageButton) findViewCached(R.id.flashlightButton)).getDrawable().getLevel() == 2;
        // applyFlashlightState posts its view changes to the UI thread, so whichever thread runs
        // this callback does not matter.
        FlashlightHelper.getInstance().toggleFlashAsync(requestOn, (success) -> applyFlashlightState(requestOn, this, success));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the view that is now gone, so they are dropped.
        clearViewCache();
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    private static void onFlashlightClick(FlashlightFragment fragment, View view) {
        fragment.requestCameraPermission();
    }

    private static void onCameraPermissionGranted(FlashlightFragment fragment) {
        fragment.toggleFlashlight();
    }

    /**
     * A torch that turned on shows the light image and sets level 1; turning off, or a failed
     * turn-on, hides it and restores level 2.
     */
    private static void applyFlashlightState(boolean requestOn, FlashlightFragment fragment, boolean success) {

        if (requestOn && success) {
            // requireActivity needs the fragment to still be attached when the result arrives.
            fragment.requireActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    fragment.findViewCached(R.id.lightImage).setVisibility(View.VISIBLE);
                    ((QMUIAlphaImageButton) fragment.findViewCached(R.id.flashlightButton)).setImageLevel(1);
                }
            });
        } else {
            fragment.requireActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    fragment.findViewCached(R.id.lightImage).setVisibility(View.GONE);
                    ((QMUIAlphaImageButton) fragment.findViewCached(R.id.flashlightButton)).setImageLevel(2);
                }
            });
        }

    }

    public FlashlightFragment() {
    }

    /**
     * Returns a cached view, or looks it up under getView() and caches it only when it is found;
     * null when there is no view or no match.
     */
    public View findViewCached(int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(viewId);
                if (null != view) {
                    this.viewCache.put(viewId, view);
                    return view;
                }
            }

            return null;
        } else {
            return view;
        }
    }
}
