/*
 * Runs a camera QR scanner and a gallery image decoder that feed decoded text into one routing
 * path. Camera hits arrive through the QRCodeView.Delegate callback onScanQRCodeSuccess and go to
 * handleDecode. Gallery images come back in onActivityResult, are decoded on a background task,
 * and then join the same branches. DecoderQr then either shows the text, opens a chat-room or
 * in-app page activity, or returns the text to the caller, depending on its prefix and on the
 * "scantype" extra. Each detection is handled once, so every branch that keeps the screen open
 * calls startSpotDelay to resume scanning.
 */
package im.royal.acroyalwallet.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import im.royal.Matrix;
import im.royal.R;
import im.royal.acperfect.util.L;
import im.royal.acperfect.util.SPUtils;
import im.royal.acperfect.util.StringUtils;
import im.royal.acroyalwallet.request.GetModelImpl;
import im.royal.acroyalwallet.util.PhotoHelper;
import im.royal.acroyalwallet.util.Stringstate;
import im.royal.acroyalwallet.util.UriUtils;
import im.royal.acroyalwallet.wallet.p.ChekSubAddressPresnter;
import im.royal.acroyalwallet.wallet.v.CheckSubAddressImpl;
import im.royal.acroyalwallet.wallet.widget.NormalTitleBar;
import im.royal.acroyalwallet.wallet.widget.T;
import im.royal.activity.MXCActionBarActivity;
import im.royal.activity.VectorRoomCreationActivity;

import org.matrix.androidsdk.MXSession;

/**
 * initUiAndData must run before any scan callback, because intview registers this activity as the
 * view's delegate and creates mSession, which DecoderQr reads.
 */
public class CaptureQrActivity extends MXCActionBarActivity implements QRCodeView.Delegate {
    @BindView(R.id.zxingview)
    QRCodeView zxingview;
    /**
     * 闪光灯是否打开
     */
    private boolean isopen = false;
    private String CoinName;
    private View rootview;
    private String mLanguage;
    /**
     * Last text passed to handleDecode, blank input included.
     */
    private String resultString;
    private MXSession mSession;
    private String toUserName;
    private String mid;
    /**
     * Last text passed to DecoderQr; getResultString returns this field, not resultString.
     */
    private String result;
    /**
     * Read from the launching intent; when non-null, DecoderQr handles the text inside the app
     * instead of handing it back as an activity result.
     */
    private String scantype;
    private String paperType;
    private NormalTitleBar titleView;
    private ChekSubAddressPresnter cheksubaddresspresnter = new ChekSubAddressPresnter();
    /**
     * Sent with the gallery pick and checked in onActivityResult, so results of other requests are
     * ignored there.
     */
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 0X00A6;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_capture_qr;
    }


    /**
     * Lets the layout draw under a transparent status bar on API 21+, or a translucent one on API
     * 19–20.
     */
    private void intview() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Translucent status bar
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Translucent status bar
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The tips drop down below the screen's top bar and fill the rest of the screen.
        rootview = (View) findViewById(R.id.back_finish).getParent();
        // Without this delegate the view never calls onScanQRCodeSuccess or
        // onScanQRCodeOpenCameraError.
        zxingview.setDelegate(this);
        //打开闪光灯
        zxingview.openFlashlight();
        CoinName = "btt";
        // Null when the caller passes no such extra, which selects the return-result branch in
        // DecoderQr.
        scantype = getIntent().getStringExtra("scantype");

        mSession = Matrix.getInstance(this).getDefaultSession();
        // The presenter needs its model and view set here before DecoderQr calls CheckSubAddress.
        cheksubaddresspresnter.setModelView(new GetModelImpl<>(), new CheckSubAddressImpl(this));

    }

    @Override
    public void initUiAndData() {
        intview();
    }

    /**
     * One handler serves three views: back_finish closes, icon_close opens the gallery picker
     * whose answer lands in onActivityResult, and tapping the preview flips isopen and switches
     * the flashlight to match.
     */
    @OnClick({R.id.back_finish, R.id.zxingview, R.id.icon_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_finish:
                finish();
                break;
            case R.id.icon_close:
                PhotoHelper.selectMyPhotoFormGallery(this, REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY);
                break;

            case R.id.zxingview:
                isopen = !isopen;
                if (isopen) {
                    //打开闪光灯
                    zxingview.openFlashlight();
                } else {
                    //关闭闪光灯
                    zxingview.closeFlashlight();
                }
                break;
        }


    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Vibration fires for every hit, blank ones included, before the content is checked; a
        // blank hit shows parse_fail and retries after 500 ms.
        vibrate();
        if (StringUtils.isBlank(result)) {
            T.showLong(CaptureQrActivity.this, getString(R.string.parse_fail));
            zxingview.startSpotDelay(500);
        } else {
            handleDecode(result);
        }

    }

    /**
     * Blank text shows scan_fail and retries after 1 s; all-digit text is shown as bar code
     * content and retries after 3 s. Anything else goes to DecoderQr, whether or not
     * Stringstate.check matches, since both branches make the same call.
     */
    public void handleDecode(String rawResult) {

        resultString = rawResult;
        if (StringUtils.isBlank(resultString)) {
            T.showShort(CaptureQrActivity.this, getString(R.string.scan_fail));
            //处理失败 1秒后重新识别

            zxingview.startSpotDelay(1000);

        } else if (Stringstate.isNumeric(resultString)) {
            //数字
            T.showWhitTip(CaptureQrActivity.this, getString(R.string.bar_code_content), resultString, rootview);

            zxingview.startSpotDelay(3000);
        } else if (Stringstate.check(resultString)) {
            //网址

            DecoderQr(resultString);

        } else {
            //其他文本

            DecoderQr(resultString);
        }
    }

    /**
     * Text starting with "http" is shown as a use_browser tip. With scantype set, a Matrix user ID
     * on the app's server opens VectorRoomCreationActivity with the own and scanned IDs, and a
     * "substrate:" string opens the in-app page. Without scantype, the text is returned under
     * "cotent".
     */
    public void DecoderQr(String result) {
        this.result = result;
        L.v("====" + result);
        if (result.startsWith("http")) {
            T.showWhitTip(CaptureQrActivity.this, getString(R.string.use_browser), result, rootview);
        } else if (scantype != null) {
            if (result.startsWith("@") && result.endsWith(":matrix.server.example")) {
                //扫描用户聊天
                Intent intent = new Intent(this, VectorRoomCreationActivity.class);
                intent.putExtra("MXCActionBarActivity.EXTRA_MATRIX_ID", mSession.getMyUserId());
                intent.putExtra("usedid", result);
                startActivity(intent);
                finish();
            } else if (result.startsWith("substrate:")) {
                // 用：进行切割分块
                if (this.result.split(":").length > 2) {
                    Intent intent = new Intent("im.noah.acroyalwallet.flutterpageactivity");
                    intent.setPackage(getPackageName());
                    intent.putExtra("action", "creat");
                    intent.putExtra("language", getmLanguage());
                    intent.putExtra("token", getmToken());
                    intent.putExtra("weburl", this.result.split(":")[1]);
                    startActivity(intent);
                    finish();
                }
            } else {
                T.showWhitTip(CaptureQrActivity.this, getString(R.string.QR_code_content), result, rootview);
            }
        } else {
            String content;
            // Strips the scheme and the query. For example, "ethereum:ABC?amount=1" starts at
            // index 9 after the colon and ends at the "?", giving "ABC". With no "?", end is -1,
            // so the rest of the string is used.
            if (result.startsWith("ethereum")) {
                int end = result.indexOf("?");
                content = result.substring(result.indexOf(":") + 1, end < 0 ? result.length() : end);
            } else {
                content = result;
            }
            // Called before the result is set and the activity finishes; its outcome is not
            // awaited here.
            cheksubaddresspresnter.CheckSubAddress();
            setResult(RESULT_OK, new Intent().putExtra("cotent", content));
            finish();
        }
        // Reached by every branch, including those that called finish(); branches that stay on
        // screen resume recognition after 3 s.
        zxingview.startSpotDelay(3000);
    }


    /**
     * Access token of the default session, forwarded to the page activity as "token".
     */
    public String getmToken() {

        return mSession.getCredentials().accessToken;

    }

    /**
     * Reads the saved "current_languge" and falls back to "zh" for anything other than en, zh, my
     * or km; the value is also kept in mLanguage.
     */
    public String getmLanguage() {
        this.mLanguage = SPUtils.getString(this, "current_languge");
        if (!(this.mLanguage.equals("en") || this.mLanguage.equals("zh") || this.mLanguage.equals("my") || this.mLanguage.equals("km"))) {
            this.mLanguage = "zh";
        }
        return this.mLanguage;
    }

    public String getResultString() {
        return result;
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        T.showShort(CaptureQrActivity.this, getString(R.string.open_camera_error));
    }

    /**
     * The camera starts here and stops in onStop, so the preview runs only while the activity is
     * visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        zxingview.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        zxingview.showScanRect();  //显示扫描框

        zxingview.startSpotDelay(500); // 开始识别
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy();  // 销毁二维码扫描控件
        super.onDestroy();
    }

    /**
     * Short 200 ms buzz as feedback for each decode.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with this request code is handled; cancelled picks and other
        // requests fall through.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
            L.v("===" + data.getData());
            // Turns the content Uri into a file path because syncDecodeQRCode takes a path.
            final String picturePath = UriUtils.getPath(this, data.getData());
            /*
             * 解析二维码图片为耗时操作，因此放在异步任务中
             */
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    return QRCodeDecoder.syncDecodeQRCode(picturePath);
                }

                @Override
                protected void onPostExecute(String result) {
                    if (TextUtils.isEmpty(result)) {
                        T.showLong(CaptureQrActivity.this, getString(R.string.no_QR_code));
                    } else {
                        if (Stringstate.isNumeric(result)) {
                            //数字
                            T.showWhitTip(CaptureQrActivity.this, getString(R.string.bar_code_content), result, rootview);

                            zxingview.startSpotDelay(3000);

                        } else if (Stringstate.check(result)) {
                            //网址
                            L.v("===" + result);
                            DecoderQr(result);
                        } else {
                            //其他文本
                            DecoderQr(result);
                        }
                    }
                }
            }.execute();
        }
    }


}
