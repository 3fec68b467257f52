/*
 * Shows a promotion poster screen: it displays the signed-in user's ID as an invite code and draws
 * a QR code of a download link with a logo. The user can share or copy that link, copy the code,
 * save a screenshot of the poster, or open the invite records screen. initUiAndData sets up the
 * status bar, reads the session and the link, then starts QR encoding off the main thread. The
 * share and copy clicks read promotionurl, which is set only in initUiAndData, so that setup must
 * run before any click.
 */
package im.royal.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import im.royal.Matrix;
import im.royal.R;
import im.royal.acperfect.util.L;
import im.royal.acperfect.util.SPUtils;
import im.royal.acroyalwallet.util.PermissionsUtils;
import im.royal.acroyalwallet.util.PhotoHelper;
import im.royal.acroyalwallet.util.ScreenUtils;
import im.royal.acroyalwallet.wallet.InvitedetailActivity;
import im.royal.acroyalwallet.wallet.widget.T;
import im.royal.util.SystemUtilsKt;

import org.matrix.androidsdk.MXSession;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 推广海报界面
 */
public class RecruitPosterActivity extends MXCActionBarActivity {


    @BindView(im.royal.R.id.close_activity)
    ImageView closeActivity;
    @BindView(im.royal.R.id.promotion_qr)
    ImageView promotionQr;
    @BindView(im.royal.R.id.share_friend)
    LinearLayout shareFriend;
    @BindView(im.royal.R.id.share_copy)
    LinearLayout shareCopy;
    @BindView(im.royal.R.id.copy_Link)
    LinearLayout copyLink;
    @BindView(im.royal.R.id.code_share)
    TextView codeShare;
    /**
     * Default Matrix session, read once in initUiAndData to get the user ID.
     */
    private MXSession mSession;
    /**
     * Logo drawn into the centre of the QR code; it is decoded before encoding starts, and the
     * background encoder reads it.
     */
    private Bitmap logoBitmap;
    /**
     * Link encoded in the QR code and sent by the share and copy actions; it stays null until
     * initUiAndData sets it.
     */
    private String promotionurl;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_recruit_poster;
    }

    @Override
    public void initUiAndData() {
        super.initUiAndData();
        // From Lollipop on, content is laid out behind a transparent status bar. On KitKat only a
        // translucent status bar is possible, and older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mSession = Matrix.getInstance(RecruitPosterActivity.this).getDefaultSession();
        // Strips the server suffix from the full user ID so that only the local part remains.
        String userIdWithoutServer = mSession.getMyUserId().replace(":matrix.app.example","");

        // Drops the first character, which in Matrix user IDs is the @ sigil. The result is shown
        // as the invite code and is what the code_share click copies.
        codeShare.setText(userIdWithoutServer.substring(1));
        // 直接由url下载生成的二维码

        if (SPUtils.getString(this,"download_url")!=null){
            // A stored download link takes precedence. Without one, the fixed share page below is
            // used.
            promotionurl=  SPUtils.getString(this,"download_url");
            L.v("====="+promotionurl);
        }else{
            promotionurl=  "https://app.example/static/share.html";
        }
        logoBitmap = BitmapFactory.decodeResource(getResources(),
                im.royal.R.drawable.play_store);
        // Runs after logoBitmap is set because the encoder reads that field.
        createEnglishQRCodeWithLogo(promotionurl);
    }

    /**
     * 在后台线程生成带logo的推广二维码，并显示到界面上
     */
    private void createEnglishQRCodeWithLogo(String promotionurl) {
        // Encoding runs on a new thread so the main thread never blocks. The subscriber receives
        // the bitmap back on the main thread, where touching promotionQr is allowed.
        Observable.just(promotionurl).map(new Func1<String, Bitmap>() {
            @Override
            public Bitmap call(String content) {
                // The QR code is 320 dp converted to pixels for the current screen density, with
                // black modules on white and the logo overlaid.
                return QRCodeEncoder.syncEncodeQRCode(content, BGAQRCodeUtil.dp2px(
                        RecruitPosterActivity.this, 320),
                        Color.BLACK, Color.WHITE, logoBitmap);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        // A null result means encoding failed. The user is told with a toast and
                        // the image view keeps its previous content.
                        if (bitmap != null) {
                            promotionQr.setImageBitmap(bitmap);
                        } else {
                            T.showShort(RecruitPosterActivity.this, "二维码生成失败");
                        }
                    }
                });
    }
    /**
     * One handler serves every clickable view; the view binding routes each listed id here.
     */
    @OnClick({im.royal.R.id.close_activity, im.royal.R.id.share_friend, im.royal.R.id.share_copy,im.royal.R.id.copy_Link, im.royal.R.id.promotion_qr, im.royal.R.id.code_share,im.royal.R.id.invite_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_activity:
                finish();
                break;
            case R.id.share_friend:
                //分享

                SystemUtilsKt.startPlainTextIntent(this, "分享下载", promotionurl, "ROYAL下载");
                break;
            case R.id.share_copy:
                CopySuccess(promotionurl);
                //复制
                break;
            case R.id.copy_Link:

                // Both this button and tapping the QR image save a screenshot of the whole poster.
                GetandSaveCurrentImage();
                break;
            case R.id.promotion_qr:

                GetandSaveCurrentImage();
                break;
            // Copies the invite code exactly as displayed, without the server part or the leading
            // character.
            case R.id.code_share:
//点击复制用户的ID

                CopySuccess(codeShare.getText().toString());

                break;
            case R.id.invite_record:
                // invite_record has no bound field. It is only wired for clicks and opens the
                // invite detail screen.
                startActivity(new Intent(this, InvitedetailActivity.class));

                break;
        }
    }
    /**
     * 获取且保存当前屏幕的截图
     */
    private void GetandSaveCurrentImage()
    {
        //截图
        Bitmap screenShot = ScreenUtils.snapShotWithStatusBar(RecruitPosterActivity.this);

        // The screenshot is taken before the permission request, so it shows the poster as it was
        // at the click and not any permission dialog. The callback saves it and reports success or
        // failure with a toast.
        PermissionsUtils.requestReadWriteStorage(RecruitPosterActivity.this,new Runnable() {
            @Override
            public void run() {
                if (PhotoHelper.saveImageToGallery(RecruitPosterActivity.this,screenShot)) {
                    T.showShort(RecruitPosterActivity.this,  getString(im.royal.R.string.media_slider_saved));
                } else {
                    T.showShort(RecruitPosterActivity.this, "保存失败");
                }
            }
        });
    }

    /**
     * Replaces the clipboard's primary clip with the text as plain text, using a null label, then
     * confirms with a toast.
     */
    public   void CopySuccess(String text) {
        ClipboardManager clipboard = (ClipboardManager) RecruitPosterActivity.this.getSystemService(Activity.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clip);
        T.showShort(RecruitPosterActivity.this, getString(R.string.copy_success));

    }
}
