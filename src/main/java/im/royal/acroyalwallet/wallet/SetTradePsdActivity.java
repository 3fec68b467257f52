/*
 * Lets the user set a trade password, or change one that already exists, using two new-password
 * fields and an old-password field that is shown only in change mode. onCreate binds the views,
 * and initData then reads the "type" extra and wires two presenters. Unless type is "set", it asks
 * GetInfoPresenter for user info, and the success callback picks "set" or "edit" mode from the
 * entity's boolean data flag. initPassword configures the fields and keeps the complete button
 * enabled only while both new-password fields hold text. A click validates the inputs in a fixed
 * order before calling SetTradePsdPresenter.SetPassword. The public getters, clearAllPassword and
 * Onfail expose input and button state to other classes.
 */
package im.royal.acroyalwallet.wallet;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.util.StringUtils;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.UserInfoEntity;
import im.royal.acroyalwallet.wallet.p.GetInfoPresenter;
import im.royal.acroyalwallet.wallet.p.SetTradePsdPresenter;
import im.royal.acroyalwallet.wallet.v.GetInfoUserImpl;
import im.royal.acroyalwallet.wallet.v.SetTradePsdViewImpl;
import im.royal.acroyalwallet.wallet.widget.EditTextMoreIcon;
import im.royal.acroyalwallet.wallet.widget.NormalTitleBar;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

public class SetTradePsdActivity extends BaseActivity {
    @BindView(R.id.et_password)
    EditTextMoreIcon etPassword;
    @BindView(R.id.et_repassword)
    EditTextMoreIcon etRepassword;
    @BindView(R.id.complete_action)
    TextView completeAction;
    @BindView(R.id.old_password)
    EditTextMoreIcon oldPassword;
    @BindView(R.id.old_password_ly)
    LinearLayout oldPasswordLy;

    /**
     * Assigned only in getTitleBar. The edit branch of the user-info callback retitles it, so
     * getTitleBar must have run before that response arrives.
     */
    private NormalTitleBar titleBar;

    private boolean isShowPass;
    private boolean isreShowPass;

    /**
     * Latest user info from the server. A false data flag selects set mode and a true one selects
     * edit mode.
     */
    private UserInfoEntity mData;
    /**
     * Holds "set" or "edit", the two values the code compares against. It starts from the intent
     * extra and can be overwritten by the user-info callback or setType. The click handler
     * requires an old password only when it is "edit".
     */
    private String type;
    private SetTradePsdPresenter presenter;
    private GetInfoPresenter getinfopresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_tradepsd);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initData();
        initPassword();
    }

    private void initData() {
        type = getIntent().getStringExtra("type");
        // The button starts disabled. The text watchers enable it once both new-password fields
        // hold text.
        completeAction.setEnabled(false);
        presenter = new SetTradePsdPresenter();
        presenter.setModelView(new UploadModelImpl<>(), new SetTradePsdViewImpl(this));
        getinfopresenter = new GetInfoPresenter();
        getinfopresenter.setModelView(new UploadModelImpl<>(), new GetInfoUserImpl(new ViewCallBack<UserInfoEntity>() {
            @Override
            public Context getContext() {
                return SetTradePsdActivity.this;
            }

            @Override
            public void Onfail(String code, String message) {

            }

            @Override
            public void onSuccess(UserInfoEntity data) {
                mData = data;
                // When the flag is false no old password is asked for. When it is true, the title
                // changes and the old-password row is shown and set up as a masked password input
                // with no action or clear icon.
                if (!mData.data) {
                    type = "set";
                    oldPasswordLy.setVisibility(View.GONE);
                } else {
                    type = "edit";
                    titleBar.setTitle("修改交易密码");
                    oldPasswordLy.setVisibility(View.VISIBLE);
                    oldPassword.hideActionIcon();
                    oldPassword.setHint("原密码");
                    oldPassword.setInPutType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    oldPassword.hideClearIcon();
                }
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }
        }));
        // Info is fetched only when the caller did not already say "set", so any other value, such
        // as "edit", is replaced by whatever the server reports. Until the response arrives, the
        // old-password row keeps the visibility from the layout.
        if (!type.equals("set")) {
            getinfopresenter.GetUserDate();
        }
    }

    /**
     * Both new-password fields are masked, lose their action icon, get hints and start without a
     * clear icon. Each gets a watcher that drives its own clear icon and the shared button state.
     */
    private void initPassword() {
        etPassword.hidePassword();
        etPassword.hidePassword();
        etPassword.hideActionIcon();
        etRepassword.hideActionIcon();
        etPassword.setHint("新密码");
        etRepassword.setHint("确认新密码");
        etPassword.setInPutType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etRepassword.setInPutType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.hideClearIcon();
        etRepassword.hideClearIcon();

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field has text.
                if (s.length() == 0) {
                    etPassword.hideClearIcon();
                } else if (s.length() > 0) {
                    etPassword.showClearIcon();
                }
                // Both watchers run this same check, so typing in either field updates the button.
                // The old-password field is not checked here; the click handler covers it.
                if (!TextUtils.isEmpty(etPassword.getText().toString()) && !TextUtils.isEmpty(etRepassword.getText())) {
                    completeAction.setEnabled(true);
                } else {
                    completeAction.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps input at 20 characters. For example, pasting 25 characters deletes indices
                // 20 to 24. The deletion fires the watcher again, but the length is then 20, so it
                // stops.
                if (s.length() > 20) {
                    s.delete(20, s.length());
                }
            }
        });
        etRepassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    etRepassword.hideClearIcon();
                } else if (s.length() > 0) {
                    etRepassword.showClearIcon();
                }
                if (!TextUtils.isEmpty(etPassword.getText().toString()) && !TextUtils.isEmpty(etRepassword.getText())) {
                    completeAction.setEnabled(true);
                } else {
                    completeAction.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 20-character cap as the first field.
                if (s.length() > 20) {
                    s.delete(20, s.length());
                }
            }
        });
    }

    @Override
    public View getTitleBar() {
        // Stores the bar so the user-info callback can later switch its title to the
        // change-password text.
        titleBar = getNormalTitleBar();
        titleBar.setTitle("设置交易密码");
        return titleBar;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Both presenters are created in initData, so they are non-null here once onCreate has run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unRegistRx();
        getinfopresenter.unRegistRx();
    }

    public String getRepeatPassword() {
        // Returns an empty string instead of null when the field has no Editable.
        return etRepassword.getText() == null ? "" : etRepassword.getText().toString();
    }

    public String getOldPassword() {
        return oldPassword.getText() == null ? "" : oldPassword.getText().toString();
    }

    /**
     * Clearing the fields fires both watchers, which disable the complete button again.
     */
    public void clearAllPassword() {
        etPassword.setText("");
        etRepassword.setText("");
    }

    /**
     * Re-enables the button that was disabled after submission, so the user can retry.
     */
    public void Onfail() {
        completeAction.setEnabled(true);
    }

    /**
     * The checks run in order: old password (edit mode only), new password, confirmation, then
     * equality. The first failure shows a toast and returns. A mismatch also clears both new
     * fields. The watchers test only for emptiness, while these checks use StringUtils.isBlank.
     */
    @OnClick(R.id.complete_action)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complete_action:

                if (type.equals("edit") && StringUtils.isBlank(oldPassword.getText().toString())) {
                    T.showShort(this, "请输入旧密码");
                    return;
                }
                if (StringUtils.isBlank(etPassword.getText().toString())) {
                    T.showShort(this, "请输入密码");
                    return;
                }
                if (StringUtils.isBlank(etRepassword.getText().toString())) {
                    T.showShort(this, "请输入确认密码");
                    return;
                }
                if (!etPassword.getText().toString().equals(etRepassword.getText().toString())) {
                    T.showShort(this, "两次密码输入不一致，请重新输入！");
                    clearAllPassword();
                    return;
                }
                // The button is disabled right after the request goes out and stays disabled until
                // Onfail or new typing enables it.
                presenter.SetPassword();
                completeAction.setEnabled(false);
                break;
        }
    }
}
