package im.royal.acroyalwallet.wallet;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.util.L;
import im.royal.acperfect.util.NetWorkUtil;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.wallet.widget.LoadingMaker;

public class ShopwebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.restart_load)
    TextView restartLoad;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    @BindView(R.id.tvLeft)
    ImageView tvLeft;

    /**
     * The page to show. The reload button reuses it.
     */
    private String urlweb;
    private String TOKEN, nickname;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otc_web);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        urlweb = getIntent().getStringExtra("shopurl");
        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        mWebView.setWebChromeClient(new InsideWebChromeClient());
        // Fixed at 100 percent so the system font-size setting does not rescale page text.
        settings.setTextZoom(100);
        //是否可以缩放，默认true
        settings.setBuiltInZoomControls(true);
        //设置此属性，可任意比例缩放。大视图模式
        settings.setUseWideViewPort(true);
        //和setUseWideViewPort(true)一起解析一个页面//只加载屏幕宽用于正常的网页显示，否则页面内容会很小
        settings.setLoadWithOverviewMode(true);

        // The cache mode is chosen once at startup and is not updated if connectivity changes
        // later.
        if (NetWorkUtil.isNetConnected(this)) {
            //根据cache-control获取数据。
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //没网，则从本地获取，即离线加载
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.i("=====查看链接url:" + url);
                if (url == null) return false;
                try {
                    if (url.startsWith("exchange://")) {
                        Intent intent = new Intent(ShopwebActivity.this, ExchangeActivity.class);
                        Uri uri = Uri.parse(url);
                        String coinname = uri.getQueryParameter("coinname");
                        String targetcoinname = uri.getQueryParameter("targetcoinname");
                        double balance = Double.parseDouble(uri.getQueryParameter("balance"));
                        L.v("====" + coinname + "====" + targetcoinname+"===="+balance);
                        intent.putExtra("coinname", coinname);
                        intent.putExtra("assetquatity", balance);
                        intent.putExtra("targercoin", targetcoinname);
                        startActivity(intent);
                        finish();
                        return true;
                    } else if (url.contains("goback")) {
                        finish();
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                mWebView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时取消加载
                handler.cancel();
                LoadingMaker.dismissProgressDialog();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LoadingMaker.dismissProgressDialog();
                // From API 23 the request-based overload below handles the error layout. That
                // overload's super call can route main-frame errors here, so returning early keeps
                // the layout change in one place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                //处理网络请求网页时，返回的错误
                nullLayout.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.INVISIBLE);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LoadingMaker.dismissProgressDialog();
                // Failures of subresources such as images or scripts leave the page visible; only
                // a main-frame failure switches to the error layout.
                if (request.isForMainFrame()) {
                    //设定加载错误的界面
                    nullLayout.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every new page hides the error layout and back arrow and shows the WebView. The
                // "goback" check also catches URLs that never pass through
                // shouldOverrideUrlLoading, such as the first loadUrl.
                L.i("=====开始链接url:" + url);
                LoadingMaker.showProgressDialog(ShopwebActivity.this);
                nullLayout.setVisibility(View.INVISIBLE);
                mWebView.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.INVISIBLE);
                if (url.contains("goback")) {
                    finish();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoadingMaker.dismissProgressDialog();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // HTTP error statuses only close the dialog; whatever the server returned stays on
                // screen.
                LoadingMaker.dismissProgressDialog();
                errorResponse.getStatusCode();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pages are blocked from loading plain-HTTP subresources into an HTTPS page. The
            // setting is applied before the first loadUrl below, so it covers that load.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        try {
            L.v("赋1"+urlweb );
            // Offline, the WebView is hidden with GONE and the error layout with its back arrow is
            // shown instead. An exception while loading does the same.
            if (NetWorkUtil.isNetConnected(this)) {
                mWebView.loadUrl(urlweb);
            } else {
                nullLayout.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            nullLayout.setVisibility(View.VISIBLE);
            tvLeft.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
        }
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                L.v("赋1");
                // On the key-down of Back, the WebView steps back through its history when it can.
                // Otherwise the listener returns false so the activity handles Back normally. It
                // fires only while the WebView has key focus.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    L.v("赋2");
                    if (mWebView.canGoBack()) {
                        L.v("赋3");
                        mWebView.goBack();
                        return true;
                    }

                }
                return false;
            }
        });

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    @OnClick({R.id.restart_load, R.id.tvLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.restart_load:
                // Reload does nothing while offline. A successful start then hides the error
                // layout through onPageStarted.
                if (NetWorkUtil.isNetConnected(this)) {
                    mWebView.loadUrl(urlweb);
                }
                break;
            case R.id.tvLeft:
                finish();
                break;
        }
    }

    /**
     * Shows fullscreen web video by adding the page's custom view to root over a hidden WebView,
     * and tracks that view and its callback so the exit can undo it.
     */
    private class InsideWebChromeClient extends WebChromeClient {
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        private View mCustomView;


        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Only one custom view is allowed at a time; a second request is dismissed right away
            // through its callback.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            root.addView(mCustomView);
            mCustomViewCallback = callback;
            //标识正在播放全屏视频
            mWebView.setVisibility(View.GONE);
            ShopwebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }

        @Override
        public void onHideCustomView() {
            // The WebView is restored even when no custom view is showing. Orientation then goes
            // to portrait, not to whatever it was before.
            mWebView.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            root.removeView(mCustomView);
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            ShopwebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // Denies location access for this origin and does not remember the answer.
            callback.invoke(origin, false, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // No dialog appears, and the page's confirm() gets false. Alerts below are accepted
            // silently in the same way.
            result.cancel();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        // The clients are removed before destroy so no page callback reaches the closing activity.
        // The null check guards against the field already being cleared.
        if (mWebView != null) {
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
