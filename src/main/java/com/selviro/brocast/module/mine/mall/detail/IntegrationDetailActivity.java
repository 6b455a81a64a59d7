/*
 * Shows one points-mall item. initViews reads the item id and a stock string from the launching
 * intent, then builds the injection graph with this activity as the view. initData sets the
 * exchange button state from that stock string and loads a signed detail page into the embedded
 * WebView. Structured details arrive separately through showDetail, which fills the image, stock,
 * end time, price, name and the two rich-text blocks. showDetail also stores the name and price
 * that the exchange button passes on with the id, so both stay empty strings until it has run.
 */
package com.selviro.brocast.module.mine.mall.detail;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.api.api.BackendHost;
import com.selviro.brocast.api.bean.IntegrationDetailInfo;
import com.selviro.brocast.di.component.IntegrationDetailActivityComponent;
import com.selviro.brocast.di.module.IntegrationDetailModule;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.utils.DefIconFactory;
import com.selviro.brocast.utils.HighlightBuilder;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.RichTextHelper;
import com.selviro.brocast.utils.SignUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.utils.xrichtext.XRichText;
import com.selviro.brocast.widget.EmptyLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 积分商城item详情
 */

public class IntegrationDetailActivity extends BaseSwipeBackActivity<DataView> implements IntegrationDetailView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_integration_larger)
    ImageView mIvIntegrationLarger;
    @BindView(R.id.tv_integration_introduction)
    TextView mTvIntegrationIntroduction;
    @BindView(R.id.lv_integration_larger)
    RelativeLayout mLvIntegrationLarger;
    @BindView(R.id.tv_integration_stock_balance)
    TextView mTvIntegrationStockBalance;
    @BindView(R.id.tv_integration_time)
    TextView mTvIntegrationTime;
    @BindView(R.id.tv_integration_no)
    TextView mTvIntegrationNo;
    @BindView(R.id.tv_mine_integration_exchange_know)
    XRichText mTvMineIntegrationExchangeKnow;
    @BindView(R.id.tv_mine_integration_introduce)
    XRichText mTvMineIntegrationIntroduce;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.btn_integration_exchange_now)
    Button mBtnIntegrationExchangeNow;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.bottom_nav)
    LinearLayout mBottomNav;

    /**
     * Read from the "gid" intent extra and used three times: for the injection module, in the
     * signed page URL, and in the exchange click. It is null if the extra is absent.
     */
    private String goodsId;
    private String url;
    /**
     * Raw intent value, used only to choose the button state in initData; showDetail never updates
     * it.
     */
    private String stockBalance;
    /**
     * Starts as an empty string rather than null, so a click before showDetail passes "" for the
     * name and the price.
     */
    private String goodsName = "";
    private String price = "";

    /**
     * 重写父类 布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_integration_detail;
    }

    /**
     * 读取参数并注入依赖
     */
    @Override
    protected void initViews() {
        //接收到的要兑换的商品的id
        goodsId = getIntent().getStringExtra("gid");
        //接收是否会含有库存
        stockBalance = getIntent().getStringExtra("stock_balance");

        // The module gets both this activity, as the view, and the goods id before inject runs on
        // this activity.
        IntegrationDetailActivityComponent.builder()
                .integrationDetailModule(new IntegrationDetailModule(this, goodsId))
                .build()
                .inject(this);
    }

    @Override
    protected void loadData(boolean isRefresh) {//刷新页面
        // The refresh flag is passed to the presenter unchanged.
        mPresenter.refresh(isRefresh);
    }

    @Override
    protected void initData() {//加载展示页面的初期化加载的数据加载
        setupToolbarRes(mToolbar, true, R.string.tools_common_integration_detail);

        //无库存的时候
        if (!TextUtils.isEmpty(stockBalance) && stockBalance.equals("0")){
            // Only the exact string "0" reaches this branch. A null or empty extra, or a value
            // such as "00", takes the else branch and leaves the button enabled. Turning off
            // clickability keeps taps from reaching onClick.
            ViewUtils.setButtonBackground(mBtnIntegrationExchangeNow);
            mBtnIntegrationExchangeNow.setText(R.string.tv_mine_integration_mall_no_data);
            mBtnIntegrationExchangeNow.setClickable(false);
        }else{
            ViewUtils.setViewBackground(mBtnIntegrationExchangeNow);
        }

        /**
         * 加载WebView
         */
        Map<String, Object> map = new HashMap<>();
        // The map and the query string built below carry the same token and gid. A parameter added
        // to only one of them leaves the signature and the query out of step.
        map.put("token", UserInfoUtils.getToken());
        //商品id
        map.put("gid", goodsId);
        // The signature covers the base URL plus the map entries; the sign value is not itself
        // part of the map.
        String sign = SignUtils.sign("http://api.mall.example/wap/Goods/detail",map);
        // The query is assembled by plain concatenation in the order token, sign, gid.
        url =  "http://api.mall.example/wap/Goods/detail"+"?token="+ UserInfoUtils.getToken()+
                "&sign="+sign+"&gid="+goodsId;
        mWebView.loadUrl(BackendHost.url(url));
        initWebSettings();
        initWebViewClient();
    }

    /**
     * 初始化WebSettings
     */
    private void initWebSettings() {
        //获取WebView的设置
        WebSettings webSettings = mWebView.getSettings();
        //WebView加载资源的时候，由于把控件拖拽到了布局中，没有焦点了，从而不能动态获取资源，加这句代码就可以了
        mWebView.requestFocusFromTouch();

        //可以和js互相调用
        webSettings.setJavaScriptEnabled(true);
        //支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Together with overview mode below, the page uses its own wide viewport and is zoomed out
        // to fit the screen width.
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //是否支持缩放，默认true
        webSettings.setSupportZoom(false);
        //设置是否出现缩放工具,默认true
        webSettings.setDisplayZoomControls(false);
        //布局算法设为单列
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        //设置在WebView内部是否允许多窗口
        webSettings.setSupportMultipleWindows(true);

        //设置Web页面的是否支持HTML5中的localStorage，sessionStorage的API
        webSettings.setDomStorageEnabled(true);
        //设置是否启用数据库
        webSettings.setDatabaseEnabled(true);
        //默认这是LOAD_DEFAULT
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置是否启用应用程序缓存API, 默认false
        webSettings.setAppCacheEnabled(true);
        //设置应用程序缓存内容的路径
        webSettings.setAppCachePath(mWebView.getContext().getCacheDir().getAbsolutePath());
        //设置是否启用文件访问 , 默认true
        webSettings.setAllowFileAccess(true);
        //设置是否需要获取初始焦点
        webSettings.setNeedInitialFocus(true);
        // On KitKat and later, images load automatically. Below KitKat this flag is false, so
        // images are not fetched on their own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//大于或等于Android 4.4.时自动加载图片
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        webSettings.setNeedInitialFocus(true);
        //设置默认的文本编码名称
        webSettings.setDefaultTextEncodingName("UTF-8");
    }

    /**
     * 获取数据加载页面
     */
    @Override
    public void showDetail(IntegrationDetailInfo response) {
       // A null response returns without touching any view, and goodsName and price stay as they
       // were.
       if (response != null){
           //展示控件
           ImageLoader.displayRoundedImage(this, response.getPath(),
                   mIvIntegrationLarger, DefIconFactory.getIconRes(1), 1);
           // Each label line is the string resource followed directly by the raw value, e.g. the
           // stock label plus "12".
           String dataStockBalance = getString(R.string.tv_mine_integration_stock_balance) + response.getStock_balance();
           String dataTime = getString(R.string.tv_mine_integration_time) + response.getEnd_time();
           String dataNo = response.getPrice();
           // This local holds the server's stock value. The intent-supplied field of the same name
           // is shadowed and not changed, so the button keeps the state set in initData.
           String stockBalance = response.getStock_balance();
           String endTime = response.getEnd_time();

           // The full line and the bare value are both passed so that the value part can be picked
           // out and coloured common_black.
           HighlightBuilder highlight = new HighlightBuilder(this, dataStockBalance, stockBalance,
                   R.color.common_black).highlight();
           mTvIntegrationStockBalance.setText(highlight.getSpannable());

           HighlightBuilder highlight1 = new HighlightBuilder(this, dataTime, endTime,
                   R.color.common_black).highlight();
           mTvIntegrationTime.setText(highlight1.getSpannable());

           // The price is shown as is, with no label in front.
           mTvIntegrationNo.setText(dataNo);

           // Kept for onClick, which forwards them with goodsId.
           goodsName = response.getGoods_name();
           price = response.getPrice();
           mTvIntegrationIntroduction.setText(goodsName);

           // When the description is null or empty, the view keeps whatever it already showed.
           if (!TextUtils.isEmpty(response.getExchange_desc())){
               RichTextHelper.setRichText(this,mTvMineIntegrationExchangeKnow,response.getExchange_desc());
           }
           if (!TextUtils.isEmpty(response.getContent())){
               RichTextHelper.setRichText(this, mTvMineIntegrationIntroduce, response.getContent());
           }

       }
    }

    @OnClick(R.id.btn_integration_exchange_now)
    public void onClick() {
        // Hands goodsId, goodsName and price to the exchange screen. If tapped before showDetail,
        // the last two are empty strings.
        UIHelper.startIntegrationExchangeActivity(this,goodsId,goodsName, price);
    }

    /**
     *初始化WebViewClient
     */
    private void initWebViewClient() {
        // The client keeps link navigation inside this WebView. Only the WebResourceRequest
        // overload is overridden, and the framework calls that overload from API 24; older
        // versions use the default handling.
        mWebView.setWebViewClient(new WebViewClient() {
            //在页面加载开始时调用
            @Override
            public void onPageStarted(WebView view, String url, Bitmap faviconQ) {
                // Passes straight to the default behaviour; no loading indicator is tied to it.
                super.onPageStarted(view,url,faviconQ);
            }

            //在页面加载完毕时调用
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view,url);
            }

            //覆写这个函数，重写默认的行为
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //在事件发生的这个类中加载当前URL而不是另一个默认的浏览器
                view.loadUrl(request.getUrl().toString());
                //返回true，指定我们覆盖了一个url加载的事件
                return true;
            }

            //加载出错时调用
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors are passed to the default handling only; the empty layout is not shown
                // here.
                super.onReceivedError(view, request, error);
            }

            //收到HTTP错误响应时调用
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // The framework provides this callback from API 23; the annotation marks that
                // level for lint.
                super.onReceivedHttpError(view, request, errorResponse);
            }

        });

    }
}
