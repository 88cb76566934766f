/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int extra
 * "type" that start passes. A value of 0, which is also the default when the extra is absent,
 * shows the policy; any other value loads the bundled agreement page. The policy is first
 * requested from the server. Non-empty content from a reply with code 200 is rendered, and every
 * other outcome falls back to the bundled policy asset. After each page finishes loading, the
 * WebViewClient calls page script functions that insert the company and app names from string
 * resources, and for one build channel it also inserts a notice text.
 */
package speed.detection.tool.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;

import l.f.i.p;
import l.f.i.r;

import speed.detection.tool.R;
import speed.detection.tool.base.BaseActivity;
import speed.detection.tool.entity.PolicyModel;

public class PrivacyActivity extends BaseActivity {

    /**
     * Entry point for other screens: type 0 opens the privacy policy and any other value opens the
     * user agreement.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, PrivacyActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;


    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initView() {
        int type = getIntent().getIntExtra("type", 0);
        WebSettings settings = webView.getSettings();
        // JavaScript must be enabled for the evaluateJavascript calls in onPageFinished to run the
        // page's functions.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, whether the page came from the server or from an
                // asset. The script results are ignored.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                // The extra notice is inserted only when the channel resource equals this exact
                // value.
                if ("vivo".equals(getString(R.string.channel))) {
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }

            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPolicy();
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack(view);
            }
        });
    }

    private void loadPolicy() {
        // The progress dialog is dismissed in onNext, onComplete and onError, so every way the
        // request can end closes it.
        showProgressDialog("加载中...");
        // Builds a request to the getPolicy endpoint with one parameter. The reply is parsed as
        // PolicyModel and handled by the observer below.
        p request = p.n("api/getPolicy");
        request.d("umengid", "speed.detection.tool");
        ((r) request).b(PolicyModel.class).to(h_2.c(this)).a(new io.reactivex.rxjava3.observers.DefaultObserver<PolicyModel>() {
            @Override
            public void onNext(PolicyModel policyModel) {
                dismissProgressDialog();
                // Content is rendered only when the code is 200, obj is non-null and privContent
                // is non-empty; every other reply falls through to the bundled asset.
                if (policyModel.code == 200) {
                    if (policyModel.obj != null) {
                        String text = policyModel.obj.privContent;
                        if (!TextUtils.isEmpty(text)) {
                            // fromHtml decodes entities, so escaped markup such as
                            // "&lt;b&gt;hi&lt;/b&gt;" becomes "<b>hi</b>". The result is then
                            // loaded as HTML.
                            String encode = Html.fromHtml(text).toString();
                            webView.loadDataWithBaseURL(null, encode, "text/html", "UTF-8", null);
                            // Returning here skips the asset fallback below.
                            return;
                        }
                    }
                }
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                dismissProgressDialog();
                // A failed request also loads the bundled policy, so the view is not left empty.
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }
        });
    }

    private void goBack(View view) {
        finish();
    }
}
