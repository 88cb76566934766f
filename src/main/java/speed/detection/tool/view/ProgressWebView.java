/*
 * The constructor lays an 8-pixel bar over the top of the view and installs a WebChromeClient.
 * That client feeds each progress value to the bar, and the bar hides once a page reaches 100.
 */
package speed.detection.tool.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A WebView with a ProgressView bar along its top while a page loads.
 */
public class ProgressWebView extends WebView {
    private final ProgressView progressView;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new ProgressView(context);
        progressView.setColor(Color.parseColor("#2196F3"));
        // WebView.LayoutParams takes width, height, x and y, so the bar is full width, 8 px high
        // and sits at 0,0.
        addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT, 8, 0, 0));
        // A later setWebChromeClient call by a user of this view would replace this client, and
        // the bar would stop updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressView.setProgress(newProgress);
                // Any value below 100 shows the bar again, so each new load brings it back.
                progressView.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }
}
