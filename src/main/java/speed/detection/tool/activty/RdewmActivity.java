/*
 * Shows a QR code for the "address" string that the launching intent carries, along with a back
 * button and banner ads. initView caches the views through findCachedView and calls showQrCode
 * last. findCachedView stores each view it finds in viewCache, so repeated lookups skip
 * findViewById.
 */
package speed.detection.tool.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import speed.detection.tool.R;
import speed.detection.tool.ad.AdBaseActivity;

public final class RdewmActivity extends AdBaseActivity {


    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    private void showQrCode() {
        // The address comes only from the intent extra and is printed to standard output before it
        // is encoded.
        String address = getIntent().getStringExtra("address");
        System.out.println("WaitingConnection: "
                + address);
        ((ImageView) findCachedView(R.id.qrCodeImage)).setImageBitmap(com.king.zxing.util.CodeUtils.createQRCode(address,
                800, androidx.core.content.ContextCompat.getColor(this, R.color.ewmcolor)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waiting_connection;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).addLeftBackImageButton()
                .setOnClickListener(view -> {
                    finish();
                });
        FrameLayout bannerView=(FrameLayout)findCachedView(R.id.bannerView);
        FrameLayout nativeView=(FrameLayout)findCachedView(R.id.bannerView2);
        showBannerAd(bannerView,nativeView);
        showQrCode();
    }

    /**
     * Returns the cached view or looks it up with findViewById. Only non-null results are cached.
     */
    public View findCachedView(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);

            if (view != null) {
                this.viewCache.put(id, view);
            }
        }
        return view;
    }
}
