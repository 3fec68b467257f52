package im.royal.acroyalwallet.wallet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import im.royal.R;
import im.royal.acperfect.util.L;
import im.royal.acperfect.util.NetWorkUtil;
import im.royal.acperfect.util.SPUtils;
import im.royal.acperfect.util.StringUtils;
import im.royal.acperfect.util.TimeUtils;
import im.royal.acroyalwallet.wallet.widget.LoadingMaker;
import im.royal.activity.VectorHomeActivity;

public class FindFragment extends Fragment {

    /**
     * Set by ButterKnife in onCreateView and set back to null by unbind in onDestroyView, so
     * WebView callbacks that arrive later must null-check it.
     */
    @BindView(R.id.shop_web)
    WebView shopWeb;
    private Unbinder unbinder;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;

    /**
     * Cast from the attaching context, so hosting this fragment in any activity other than
     * VectorHomeActivity throws ClassCastException in onAttach.
     */
    private VectorHomeActivity activity;
    /**
     * Assigned in initView before the first load; while it is null, isAppPage returns false and
     * every custom-scheme link is swallowed.
     */
    private String urlweb;
    /**
     * Cached copies only: each getter reads the preference again and overwrites them.
     */
    private String mLanguage;
    private boolean saveotc;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (VectorHomeActivity) context;
    }

    public static FindFragment newInstance() {

        return new FindFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, null);
        // Binding has to come before initView, because initView dereferences shopWeb and
        // nullLayout straight away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        WebSettings webSettings = shopWeb.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // A fixed 100% zoom keeps the page text from following the system font scale.
        webSettings.setTextZoom(100);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        shopWeb.setWebChromeClient(new WebChromeClient());
        // The cache mode is chosen once, when the view is created: online uses normal HTTP
        // caching, offline prefers cached copies even when they are stale.
        if (NetWorkUtil.isNetConnected(getContext())) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        shopWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.v("=====查看链接url:" + url);
                // Returning false lets the WebView handle the null navigation itself.
                if (url == null) return false;

                // Custom schemes open the target page in the Flutter page activity
                if (url.contains("static/discovery.html") && isAppPage(url)) {
                    // The method still falls through to return true, so this explicit loadUrl
                    // replaces the WebView's own handling of the link.
                    shopWeb.loadUrl(url);
                } else if ((url.startsWith("dappurl://") || url.startsWith("newdappurl://") || url.startsWith("staticurl://"))
                        && !isAppPage(view.getUrl())) {
                    return true;
                } else if (url.startsWith("dappurl://")) {
                    Uri uri = Uri.parse(url);
                    String webUrl = uri.getQueryParameter("url");
                    webUrl += "?token=" + getmToken() + "&userId=" + activity.getMyUserId() + "&language=" + getmLanguage();
                    L.v("=============" + uri.getQueryParameter("url"));
                    // setPackage limits the implicit action to this app's own package, so no other
                    // app can receive the token extras.
                    Intent intent = new Intent("im.noah.acroyalwallet.flutterpageactivity");
                    intent.setPackage(getActivity().getPackageName());
                    intent.putExtra("action", "dappurl");
                    intent.putExtra("language", getmLanguage());
                    intent.putExtra("weburl", webUrl);
                    intent.putExtra("token", getmToken());

                    // Started without a result; only the newdappurl branch waits for one.
                    getActivity().startActivity(intent);
                    return true;
                } else if (url.startsWith("newdappurl://")) {
                    Uri uri = Uri.parse(url);
                    String webUrl = uri.getQueryParameter("url");
                    // Differs from dappurl only by the extra canSave query parameter, taken from
                    // the save_otc preference, and by the result request below.
                    webUrl += "?token=" + getmToken() + "&userId=" + activity.getMyUserId() + "&language=" + getmLanguage() + "&canSave=" + getOtcstate();
                    L.v("=============" + uri.getQueryParameter("url"));
                    Intent intent = new Intent("im.noah.acroyalwallet.flutterpageactivity");
                    intent.setPackage(getActivity().getPackageName());
                    intent.putExtra("action", "newdappurl");
                    intent.putExtra("language", getmLanguage());
                    intent.putExtra("weburl", webUrl);
                    intent.putExtra("token", getmToken());
                    // The fragment's own startActivityForResult is used so that request code 1707
                    // comes back to this fragment's onActivityResult.
                    startActivityForResult(intent, 1707);
                    return true;
                } else if (url.startsWith("staticurl://")) {
                    Uri uri = Uri.parse(url);
                    String webUrl = uri.getQueryParameter("url");
                    webUrl += "?token=" + getmToken() + "&userId=" + activity.getMyUserId() + "&language=" + getmLanguage();
                    L.v("=============" + uri.getQueryParameter("url"));
                    Intent intent = new Intent("im.noah.acroyalwallet.flutterpageactivity");
                    intent.setPackage(getActivity().getPackageName());
                    // Same as the dappurl branch except for the action extra.
                    intent.putExtra("action", "staticurl");
                    intent.putExtra("language", getmLanguage());
                    intent.putExtra("weburl", webUrl);
                    intent.putExtra("token", getmToken());
                    getActivity().startActivity(intent);
                    return true;
                } else {
                    // Every other link, including https links on the app's host that are not the
                    // discovery page, opens in ShopwebActivity while this WebView stays on its
                    // current page.
                    startActivity(new Intent(getActivity(), ShopwebActivity.class).putExtra("shopurl", url));
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                LoadingMaker.dismissProgressDialog();
                // Cancelling stops the load of any page whose certificate fails, and the progress
                // dialog is dismissed first so it is not left on screen.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LoadingMaker.dismissProgressDialog();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                }

            }

            @Override
            public void onReceivedError(WebView view,
                                        WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LoadingMaker.dismissProgressDialog();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A progress dialog opens on each page start; onPageFinished and every error
                // callback dismiss it.
                LoadingMaker.showProgressDialog(getActivity());

            }


            @Override
            public void onReceivedHttpError(WebView view,
                                            WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // This fires for sub-resources as well as the main page, so a failing image can
                // dismiss the dialog before the page has finished.
                LoadingMaker.dismissProgressDialog();
                errorResponse.getStatusCode();

            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                LoadingMaker.dismissProgressDialog();
                // Fields are null once ButterKnife has unbound in onDestroyView, and a late finish
                // callback must not touch them.
                if (nullLayout != null && shopWeb != null) {
                    // A finished load swaps the empty view back for the WebView.
                    nullLayout.setVisibility(View.INVISIBLE);
                    shopWeb.setVisibility(View.VISIBLE);
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http sub-resources; the setting only
            // exists from API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        try {
            // The time parameter changes each time the view is built, so each creation requests a
            // different URL.
            urlweb = "https://wallet.example/static/discovery.html?token=" + getmToken() + "&canUpgrade=" + activity.isIsupgrade() + "&language=" + getmLanguage()+ "&time=" + TimeUtils.getUTCtime();
            // Only the part before '?' is logged, which leaves the token out; the literal always
            // contains '?', so indexOf never returns -1 here.
            L.v("走1" + urlweb.substring(0, urlweb.indexOf('?')));
            // Offline, nothing is loaded and the empty layout is shown in place of the WebView.
            if (NetWorkUtil.isNetConnected(getActivity())) {
                shopWeb.loadUrl(urlweb);
            } else {
                nullLayout.setVisibility(View.VISIBLE);
                shopWeb.setVisibility(View.GONE);
            }
        } catch (Exception e) {

            // Any exception while building or loading the URL leaves the user on the empty layout.
            nullLayout.setVisibility(View.VISIBLE);
            shopWeb.setVisibility(View.GONE);
        }
    }

    /**
     * True only for an https URL whose host matches urlweb's host, ignoring case. For example, an
     * http page on the same host returns false because of its scheme.
     */
    private boolean isAppPage(String pageUrl) {
        if (pageUrl == null || urlweb == null) return false;
        Uri page = Uri.parse(pageUrl);
        String appHost = Uri.parse(urlweb).getHost();
        return "https".equalsIgnoreCase(page.getScheme()) && appHost != null && appHost.equalsIgnoreCase(page.getHost());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears shopWeb and nullLayout; each onCreateView makes a new Unbinder, so one unbind per
        // view is expected.
        unbinder.unbind();
    }

    public String getmLanguage() {
        // Read on every call, so a language change takes effect on the next link.
        mLanguage = SPUtils.getString(getActivity(), "current_languge");
        // Any stored value other than en, zh, my or km falls back to zh, e.g. fr becomes zh.
        if (!mLanguage.equals("en") && !mLanguage.equals("zh") && !mLanguage.equals("my") && !mLanguage.equals("km")) {
            mLanguage = "zh";
        }
        return mLanguage;
    }

    public boolean getOtcstate() {
        // Defaults to false until a successful 1707 result stores true.
        saveotc = SPUtils.getBoolean(getActivity(), "save_otc", false);
        return saveotc;
    }

    public String getmToken() {

        // The token is taken from the host on each call, not cached.
        return activity.getmToken();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1707 && resultCode == Activity.RESULT_OK) {
            // save_otc is set before the data is checked, so even a result without a room id makes
            // later newdappurl links carry canSave=true.
            SPUtils.putBoolean(getActivity(), "save_otc", true);
            if (data != null && data.hasExtra("roomid")) {
                L.v("======进入房间" + data.getStringExtra("roomid"));
                String roomId = data.getStringExtra("roomid");
                // A blank room id is ignored, so no room is opened.
                if (!StringUtils.isBlank(roomId)) {
                    activity.openRoom(roomId);
                }

            }
        }
    }
}
