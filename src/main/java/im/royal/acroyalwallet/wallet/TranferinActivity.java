/*
 * Shows the receive address for one coin as text and as a QR code carrying the coin's icon as its
 * logo. The user can copy the address, save the QR image to the gallery, switch coin, or open the
 * transfer-in records. The coin name and address come first from the launching intent and later
 * from the coin chooser's result. Each time they change, showData regenerates the QR code off the
 * main thread and the text and icon views are refreshed.
 */
package im.royal.acroyalwallet.wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.util.L;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.util.CurrencyUtil;
import im.royal.acroyalwallet.util.PermissionsUtils;
import im.royal.acroyalwallet.util.PhotoHelper;
import im.royal.acroyalwallet.wallet.widget.NormalTitleBar;
import im.royal.acroyalwallet.wallet.widget.T;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TranferinActivity extends BaseActivity {

    @BindView(R.id.qr_type)
    TextView qrType;
    @BindView(R.id.address_value)
    TextView addressValue;
    @BindView(R.id.qr_image)
    ImageView qrImage;
    @BindView(R.id.coin_logo)
    ImageView coinLogo;
    @BindView(R.id.coin_name)
    TextView coinName;
    @BindView(R.id.choose_coin)
    LinearLayout chooseCoin;
    @BindView(R.id.copy_lyout)
    LinearLayout copyLyout;
    /**
     * Current address and coin. They are set in initView, replaced in onActivityResult, and read
     * by the copy action, the QR logo and the record-screen launch.
     */
    private String address;
    private String coinname;
    private NormalTitleBar titleBar;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @OnClick({R.id.qr_type, R.id.copy_lyout, R.id.choose_coin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qr_type:
                // The save runs inside the runnable handed to the permission helper, and it saves
                // whatever bitmap qrImage holds at that moment.
                PermissionsUtils.requestReadWriteStorage(this, new Runnable() {
                    @Override
                    public void run() {
                        GetandSaveCurrentImage(qrImage);
                    }
                });
                break;
            case R.id.copy_lyout:
                // Copies the address held now, which after a coin switch is the chosen coin's
                // address.
                CopySuccess(address);
                break;
            case R.id.choose_coin:
                // onActivityResult reads coinname and coinadress from any RESULT_OK reply, and
                // this is the only request started here for a result.
                startActivityForResult(new Intent(this, ChooseCoinActivity.class).putExtra("type", "transferin"), 111);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranfer_in);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        coinname = getIntent().getStringExtra("coinname");
        address = getIntent().getStringExtra("coinadress");
        // The icon is looked up from the coin name; the same lookup supplies the logo drawn into
        // the QR code.
        coinLogo.setImageResource(CurrencyUtil.getCurrencyIcon(coinname));
        showData(address);
        addressValue.setText(address);
        coinName.setText(coinname.toUpperCase());
    }

    @Override
    public View getTitleBar() {
        titleBar = getNormalTitleBar().setTitle(" ");
        titleBar.setRightDrawable(R.mipmap.ic_recording).setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // coinname is read when the button is clicked, so the record list opens for the
                // coin selected at that time, with direction "transferin".
                startActivity(new Intent(TranferinActivity.this, TranferRecordActivity.class).putExtra("Direct", "transferin").putExtra("coinname", coinname));
            }
        });
        return titleBar;
    }

    private void showData(String address) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(address);
        // The address alone is the QR payload, and it is also written to the log before encoding.
        L.v(stringBuilder.toString());
        createEnglishQRCodeWithLogo(stringBuilder.toString());
    }


    private void createEnglishQRCodeWithLogo(String result) {
        // Encoding runs on a new thread and the result is applied on the main thread. The logo is
        // decoded inside the worker, so it comes from the coin name held when the worker runs.
        Observable.just(result).map(new Func1<String, Bitmap>() {
            @Override
            public Bitmap call(String s) {
                Bitmap logo = BitmapFactory.decodeResource(TranferinActivity.this.getResources(), CurrencyUtil.getCurrencyIcon(coinname));


                // Square of 200 dp converted to pixels for this screen, with black modules on
                // white and the coin icon as the logo.
                return QRCodeEncoder.syncEncodeQRCode(s, BGAQRCodeUtil.dp2px(TranferinActivity.this, 200), Color.BLACK, Color.WHITE, logo);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Bitmap>() {
            @Override
            public void call(Bitmap bitmap) {
                // A null bitmap means encoding failed. The previous image, if any, stays in place
                // and a failure toast is shown.
                if (bitmap != null) {
                    qrImage.setImageBitmap(bitmap);
                } else {
                    T.showShort(TranferinActivity.this, "二维码生成失败");
                }
            }
        });

    }

    /**
     * Replaces the clipboard's primary clip with the given text under a null label, then confirms
     * with a toast.
     */
    public void CopySuccess(String text) {
        ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将字符串复制到剪贴板
        mClipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
        T.showShort(this, "复制成功");
    }


    /**
     * Returns true only when the image view held a bitmap and the gallery save reported success;
     * each failure case shows its own toast. Before the QR encoding finishes the view has no
     * drawable, so a save tapped early reports failure.
     */
    private boolean GetandSaveCurrentImage(ImageView qr_image) {
        if (qr_image.getDrawable() == null) {
            T.showShort(TranferinActivity.this, "二维码生成失败");
            return false;
        }
        // setImageBitmap installs a BitmapDrawable, which is the drawable this cast expects.
        BitmapDrawable drawable = (BitmapDrawable) qr_image.getDrawable();
        Bitmap bitmap = drawable.getBitmap();
        if (bitmap == null) {
            T.showShort(TranferinActivity.this, "二维码生成失败");
            return false;
        } else {
            if (PhotoHelper.saveImageToGallery(TranferinActivity.this, bitmap)) {
                T.showShort(TranferinActivity.this, "保存成功");
                return true;
            } else {
                T.showShort(TranferinActivity.this, "保存失败");
                return false;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the current coin, address and QR code unchanged.
        if (resultCode == RESULT_OK) {
            coinname = data.getStringExtra("coinname");
            address = data.getStringExtra("coinadress");
            showData(address);
            addressValue.setText(address);
            coinLogo.setImageResource(CurrencyUtil.getCurrencyIcon(coinname));
            coinName.setText(coinname.toUpperCase());
        }
    }
}
