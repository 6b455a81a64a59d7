/*
 * Shows the FAQ list as a web page. initData builds a URL signed with the user's token, starts
 * loading it through BackendHost.url, then applies the WebView settings and attaches a client that
 * shows the progress bar while a page loads. loadData is empty, so the page loads only once from
 * initData and changes only through the user's navigation inside the WebView. initViews does
 * nothing, which leaves all setup in initData.
 */
package com.selviro.brocast.module.mine.feedback;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.api.BackendHost;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.utils.SignUtils;
import com.selviro.brocast.utils.UserInfoUtils;

import java.util.HashMap;
import java.util.Map;

public class FAQListFragment extends BaseFragment<BasePresenter> {
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.web_view)
    WebView mWebView;
    String url;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_faq_list;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserInfoUtils.getToken());
        // The signature is computed over the bare endpoint and a map holding only the token. The
        // query string then repeats the token and appends the signature, neither URL-encoded.
        String sign = SignUtils.sign("http://api.site.example/wap/Question/questionlist", params);
        url = "http://api.site.example/wap/Question/questionlist" + "?token=" + UserInfoUtils.getToken() + "&sign=" + sign;
        mWebView.loadUrl(BackendHost.url(url));
        setupSwipeRefresh();
        bindWebViewClient();
    }

    @Override
    public void loadData(boolean clearOldData) {

    }
    /**
     * Despite the name, this only configures WebView settings: JavaScript, wide viewport with
     * overview fit, no zoom, DOM and database storage, an app cache in the app's cache directory,
     * and UTF-8 as the default text encoding.
     */
    private void setupSwipeRefresh() {
        WebSettings settings = mWebView.getSettings();

        mWebView.requestFocusFromTouch();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.supportMultipleWindows();
        settings.setSupportMultipleWindows(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(mWebView.getContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setNeedInitialFocus(true);
        // Below API 19 automatic image loading is switched off, and nothing in this class turns it
        // back on.
        if (Build.VERSION.SDK_INT >= 19) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        settings.setNeedInitialFocus(true);

        settings.setDefaultTextEncodingName("UTF-8");
    }
    /**
     * The progress bar is shown when a page starts and hidden when it finishes. The error
     * callbacks only call super, so they add nothing beyond the default handling.
     */
    private void bindWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressBar.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);

            }

            // Returning true after loading the URL keeps every link inside this WebView. This
            // overload is called only on API 24 and up, so older devices use the default handling
            // for the String variant.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }

            // The platform delivers this callback only from API 23, which the annotation records.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });

    }

}
