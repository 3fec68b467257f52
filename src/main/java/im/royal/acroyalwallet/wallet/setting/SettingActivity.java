/*
 * Wires the personal settings screen. Each button starts a request through a presenter, and that
 * presenter's view object calls back into this activity or into a SettingCallBack. The nickname
 * and password requests read their parameters through getParameters() at the moment the presenter
 * asks for them, from a field and from the edit texts. So nickname must be stored before
 * SetupNickName() runs, which is what the dialog does. The send-code button is disabled on tap and
 * enabled again either when its countdown ends or when the request fails. The update check answers
 * through showDownLoad or showNotUpdateTip, and the download presenter then fetches the file.
 */
package im.royal.acroyalwallet.wallet.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import im.royal.Matrix;
import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acroyalwallet.ApiAction;
import im.royal.acroyalwallet.Constant;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.DownloadModelImpl;
import im.royal.acroyalwallet.request.GetModelImpl;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.SetTradePsdActivity;
import im.royal.acroyalwallet.wallet.p.SetNickNamePresnter;
import im.royal.acroyalwallet.wallet.p.SmsPresenter;
import im.royal.acroyalwallet.wallet.setting.m.CheckUpdateEntity;
import im.royal.acroyalwallet.wallet.setting.p.DownloadPresenter;
import im.royal.acroyalwallet.wallet.setting.p.SettingPresenter;
import im.royal.acroyalwallet.wallet.setting.v.DownloadViewImpl;
import im.royal.acroyalwallet.wallet.setting.v.ISettingView;
import im.royal.acroyalwallet.wallet.v.SetNickNamempl;
import im.royal.acroyalwallet.wallet.v.SmsImpl;
import im.royal.acroyalwallet.wallet.v.UpdatePsdIpml;
import im.royal.acroyalwallet.wallet.widget.ChangeNicknameDialog;
import im.royal.acroyalwallet.wallet.widget.CountDownUtil;
import im.royal.acroyalwallet.wallet.widget.NormalNohideDialog;
import im.royal.acroyalwallet.wallet.widget.OnDialogButtonClick;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.HashMap;
import java.util.Map;

/**
 * "My info": nickname, trade password, chat password change with a verification code, cache size
 * and clearing, update check and download.
 */
public class SettingActivity extends BaseActivity implements ISettingView<CheckUpdateEntity> {

    /**
     * Handles cache size, cache clearing and the update check, with this activity as its view.
     */
    private SettingPresenter settingPresenter;
    private DownloadPresenter downloadPresenter;
    private SetNickNamePresnter nickNamePresnter;
    private SmsPresenter smsPresenter;
    /**
     * A second SetNickNamePresnter, paired with UpdatePsdIpml, which carries the password change
     * rather than the nickname.
     */
    private SetNickNamePresnter updatePsdPresnter;
    private TextView cacheSize;
    private TextView sendCode;
    private EditText verifyCode;
    private EditText newPassword;
    /**
     * The last name confirmed in the nickname dialog; the nickname request's parameters read it
     * when the request is built.
     */
    private String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        cacheSize = findViewById(R.id.cache_size);
        sendCode = findViewById(R.id.send_code);
        verifyCode = findViewById(R.id.verify_code);
        newPassword = findViewById(R.id.new_password);

        settingPresenter = new SettingPresenter();
        settingPresenter.setModelView(new GetModelImpl<>(), this);
        downloadPresenter = new DownloadPresenter();
        downloadPresenter.setModelView(new DownloadModelImpl(), new DownloadViewImpl(this, downloadPresenter));
        nickNamePresnter = new SetNickNamePresnter();
        nickNamePresnter.setModelView(new UploadModelImpl<>(), new SetNickNamempl(new SettingCallBack() {
            @Override
            public Map<String, Object> getParameters() {
                // A new map is built for each request, so the nickname sent is whatever the field
                // holds at that call.
                Map<String, Object> map = new HashMap<>();
                map.put(ApiAction.NICKNAME, nickname);
                return map;
            }
        }));
        smsPresenter = new SmsPresenter();
        smsPresenter.setModelView(new UploadModelImpl<>(), new SmsImpl(new SettingCallBack() {
            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                // The code is requested for the default chat session's user, so a session must
                // exist when the button is tapped.
                map.put("userId", Matrix.getInstance(SettingActivity.this).getDefaultSession().getMyUserId());
                return map;
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                // This override replaces the default success toast. The button counts down from
                // Constant.GETAUTHCODEPARTTIME at a 1000 interval and is enabled again only by the
                // finish callback.
                new CountDownUtil(SettingActivity.this, sendCode, Constant.GETAUTHCODEPARTTIME, 1000, () -> sendCode.setEnabled(true)).start();
            }

            @Override
            public void Onfail(String code, String message) {
                // Enables the button at once so the user can retry. The message toast of the base
                // Onfail is not shown, because this override replaces it.
                sendCode.setEnabled(true);
            }
        }));
        updatePsdPresnter = new SetNickNamePresnter();
        updatePsdPresnter.setModelView(new UploadModelImpl<>(), new UpdatePsdIpml(new SettingCallBack() {
            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                // The code is trimmed, but the password is sent exactly as typed, spaces included.
                map.put(ApiAction.CODE, verifyCode.getText().toString().trim());
                map.put("password", newPassword.getText().toString());
                return map;
            }
        }));

        findViewById(R.id.setting_nickname).setOnClickListener(v -> showNicknameDialog());
        findViewById(R.id.setting_trade_psd).setOnClickListener(v -> startActivity(new Intent(this, SetTradePsdActivity.class).putExtra("type", "edit")));
        sendCode.setOnClickListener(v -> {
            // Disabled before the request so repeated taps cannot send several codes while one is
            // pending; only the two callbacks above enable it again.
            sendCode.setEnabled(false);
            smsPresenter.getMsgCode();
        });
        // There is no local check here, so empty code or password fields go out as empty strings.
        findViewById(R.id.change_password).setOnClickListener(v -> updatePsdPresnter.SetupNickName());
        findViewById(R.id.clear_cache).setOnClickListener(v -> settingPresenter.clearAllCache());
        findViewById(R.id.check_update).setOnClickListener(v -> settingPresenter.checkUpdate());
        // The size is requested as soon as the screen opens and arrives in showCacheSize.
        settingPresenter.getCacheSize();
    }

    private void showNicknameDialog() {
        // The constructor argument false is passed as given, and the dismiss hook does nothing.
        ChangeNicknameDialog dialog = new ChangeNicknameDialog(this, false) {
            @Override
            public void onChangeNickname(String name) {
                // Stored before the request because the nickname parameters are read from this
                // field when the presenter builds them.
                nickname = name;
                nickNamePresnter.SetupNickName();
            }

            @Override
            public void onChangedismiss() {
            }
        };
        dialog.setTvInputTitel(getString(R.string.setting_nickname));
        dialog.setEdithint(getString(R.string.setting_nickname_hint));
        // The dialog caps input at 20 characters; nothing here rejects an empty name.
        dialog.setEditTextMaxLength(20);
        dialog.show();
    }

    @Override
    public void showCacheSize(String size) {
        cacheSize.setText(size);
    }

    @Override
    public void showDownLoad(String apkUrl, String updateContent, boolean isObliged) {
        NormalNohideDialog dialog = new NormalNohideDialog(this);
        dialog.setTitle(getString(R.string.new_version));
        dialog.setMsg(updateContent);
        dialog.setRightText(getString(R.string.update_now));
        dialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
            }

            @Override
            public void onRightButtonClick() {
                // The file name is the text after the last '/', e.g. "files/app.apk" gives
                // "app.apk". With no slash, lastIndexOf returns -1 and the whole string is used.
                downloadPresenter.download(apkUrl, apkUrl.substring(apkUrl.lastIndexOf('/') + 1));
            }
        });
        dialog.show();
    }

    @Override
    public void showNotUpdateTip() {
        T.showShort(this, getString(R.string.setting_no_update));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Class<CheckUpdateEntity> getEClass() {
        return CheckUpdateEntity.class;
    }

    @Override
    public String getUrlAction() {
        return ApiAction.API_MESSAGE_ANDROIDVERSION;
    }

    /**
     * Presenter errors only show their message; neither code is used.
     */
    @Override
    public void onError(int code, String strCode, String message) {
        T.showShort(this, message);
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.menu_my_info));
    }

    /**
     * There is no base presenter, because the screen drives the presenters it builds in onCreate.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the settings and download presenters are released here.
        settingPresenter.unRegistRx();
        downloadPresenter.unRegistRx();
    }

    /** The screen's side of the three requests: a success is told, a refusal shown. */
    private abstract class SettingCallBack implements ViewCallBack<BaseEntity> {
        @Override
        public void onSuccess(BaseEntity entity) {
            // The default success result is a generic toast, not the server's message.
            T.showShort(SettingActivity.this, getString(R.string.setting_success));
        }

        @Override
        public void Onfail(String code, String message) {
            T.showShort(SettingActivity.this, message);
        }

        @Override
        public Context getContext() {
            // Gives the presenters' views this activity as their context.
            return SettingActivity.this;
        }
    }
}
