/*
 * Looks up details for an IP address typed into the input. A click starts a new thread that reads
 * the input; empty input shows a tip, and otherwise the page for that address is fetched with
 * Jsoup. The elements with the class "alert" are rendered as HTML in the result text on the main
 * thread. Any exception closes the progress dialog and shows a failure tip.
 */
package speed.detection.tool.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import common.network.util.LocalAddressHelper;

import java.io.IOException;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jsoup.Jsoup;

import speed.detection.tool.R;
import speed.detection.tool.ad.AdFragment;

/**
 * IP lookup screen. The input starts with the local address when
 * LocalAddressHelper.getLocalAddress() returns one and stays empty otherwise.
 */
public final class IPFragment extends AdFragment {
    /**
     * Cache of views by id for the current view hierarchy, emptied in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_i_p;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Each click runs one query on its own thread.
        findViewCached(R.id.queryButton).setOnClickListener(view -> onQueryClick(this, view));
        InetAddress inetAddress = LocalAddressHelper.getLocalAddress();
        if (inetAddress != null) {
            ((AppCompatEditText) findViewCached(R.id.ipInput)).setText(inetAddress.getHostAddress());
        }
    }

    private void fetchIpInfo() throws IOException {
        String ip = String.valueOf(((AppCompatEditText) findViewCached(R.id.ipInput)).getText());
        // With empty input no request is sent; only the tip is shown on the UI thread.
        if (TextUtils.isEmpty(ip)) {
            this.requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IPFragment.showMessage(IPFragment.this, IPFragment.this.findViewCached(R.id.ipInput), "请输入IP地址");
                }
            });
        } else {
            // Jsoup's get() blocks on network input and output, which is why it runs on the worker
            // thread; if no element has the class, the string is empty and so is the result.
            String resultHtml = Jsoup.connect("http://ip.chacha.cn/" + ip)
                    .get()
                    .getElementsByClass("alert").toString();
            // Posting to the input view moves the result onto the main thread, where the dialog
            // and text view can be changed.
            findViewCached(R.id.ipInput).post(() -> IPFragment.showResult(this, resultHtml));
        }

    }

    private static void showResult(IPFragment fragment, String resultHtml) {
        fragment.dismissProgressDialog();
        ((TextView) fragment.findViewCached(R.id.resultText)).setText(Html.fromHtml(resultHtml));
    }

    public static final void showMessage(IPFragment fragment, View view, String message) {
        fragment.showSuccessTip(view, message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    private static void onQueryClick(IPFragment fragment, View view) {

        // A new thread for each click, so quick repeat clicks run queries at the same time and
        // each posts its own result.
        new Thread(() -> IPFragment.queryIpInBackground(fragment)).start();
    }

    private static void queryIpInBackground(IPFragment fragment) {
        try {
            fragment.fetchIpInfo();
        } catch (Exception e) {
            e.printStackTrace();
            // The tip is a dialog, so it is shown from the main thread.
            fragment.requireActivity().runOnUiThread(() -> {
                fragment.dismissProgressDialog();
                fragment.showSuccessTip(fragment.findViewCached(R.id.ipInput), "查询失败，请重试！");
            });
        }
    }

    public IPFragment() {
    }

    /**
     * Returns a cached view, or finds it under getView() and caches it only when found; null when
     * there is no view or no match.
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
