/*
 * Displays an article whose HTML comes in the intent: the title goes to the top bar, and the
 * markup is rewritten on a background thread before the web view renders it. A progress dialog
 * covers the gap and is dismissed on the UI thread through topBar.post, just before the page is
 * loaded.
 */
package speed.detection.tool.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import speed.detection.tool.R;
import speed.detection.tool.ad.AdBaseActivity;
import speed.detection.tool.view.ProgressWebView;

public class ArticleDetailActivity extends AdBaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @BindView(R.id.bannerView2)
    ViewGroup bannerView2;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addRightImageButton(R.mipmap.back_white_icon,R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String content = getIntent().getStringExtra("content");
        String title = getIntent().getStringExtra("title");
        topBar.setTitle(title);
        loadContent(content);

        showBannerAd(bannerView, bannerView2);
    }

    /**
     * Jsoup parsing runs off the main thread, and only the finished string crosses back, because
     * the web view and the dialog must be touched on the UI thread.
     */
    private void loadContent(String html) {
        showProgressDialog("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                Document doc = Jsoup.parse(html);
                doc.getElementsByClass("single-content");
                Elements imgs =doc.getElementsByTag("img");
                for (Element img : imgs){
                    // Dropping the inline style and forcing width 100% with auto height makes each
                    // image fit the web view's width while keeping its aspect ratio.
                    img.removeAttr("style");
                    img.attr("width", "100%").attr("height","auto");
                }
                Elements links =doc.getElementsByTag("a");
                for (Element link : links){
                    // Links keep their text but lose href, so tapping them does not navigate away.
                    link.removeAttr("href");
                }
                Elements ele3 = doc.getElementsByClass("reply-read");
                if(ele3 != null){
                    // Every element with class reply-read is removed before serialization, so none
                    // appears in the rendered page.
                    ele3.remove();
                }
                String s = doc.html();
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        // With a null base URL, relative paths in the markup have no page to
                        // resolve against; the string is passed as UTF-8 HTML.
                        webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();

    }

    /**
     * The content is stored as the "content" extra and must be HTML markup, not an address.
     */
    public static void launch(Context context, String title, String content) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }
}
