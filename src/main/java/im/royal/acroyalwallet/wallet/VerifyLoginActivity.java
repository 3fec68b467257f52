/*
 * Makes the user re-enter the account whose id arrives in the "usename" intent extra, plus its
 * password, and confirms them by logging in to a Matrix homeserver. On success it opens
 * CopyMnemonicActivity with the entered credentials. A login button click is validated in onClick,
 * which takes a cached connection config from getHsConfig and hands off to login, where
 * LoginHandler reports back through one of four callback methods. Each callback first re-enables
 * the button and closes the progress dialog. An M_FORBIDDEN answer for the vector_im_server_url
 * address triggers one more login against matrix_org_server_url, and that retry shares the config
 * field with getHsConfig.
 */
package im.royal.acroyalwallet.wallet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import im.royal.LoginHandler;
import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.util.L;
import im.royal.acperfect.util.NetWorkUtil;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.wallet.widget.LoadingMaker;
import im.royal.acroyalwallet.wallet.widget.T;
import im.royal.repositories.ServerUrlsRepository;

import org.matrix.androidsdk.HomeServerConnectionConfig;
import org.matrix.androidsdk.core.callback.SimpleApiCallback;
import org.matrix.androidsdk.core.model.MatrixError;

public class VerifyLoginActivity extends BaseActivity{

    @BindView(R.id.login_user_name)
    TextInputEditText mLoginEmailTextView;
    /**
     * Login input layout
     **/
    @BindView(R.id.login_user_name_til)
    TextInputLayout mLoginEmailTextViewTil;

    // password
    @BindView(R.id.login_password)
    TextInputEditText mLoginPasswordTextView;
    /**
     * Password input layout
     **/
    @BindView(R.id.login_password_til)
    TextInputLayout mLoginPasswordTextViewTil;
    @BindView(R.id.button_login)
    Button buttonLogin;

    private final LoginHandler mLoginHandler = new LoginHandler();
    /**
     * Expected account id from the launching intent. onClick calls equals on it, so the extra must
     * be set.
     */
    private String mloginUseName;
    /**
     * Built lazily by getHsConfig and replaced by the fallback in onMatrixError. Once set, later
     * clicks reuse it instead of rebuilding from the default URLs.
     */
    private HomeServerConnectionConfig mHomeserverConnectionConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_login);
        ButterKnife.bind(this);
        mloginUseName = getIntent().getStringExtra("usename");
        mLoginEmailTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Any edit to the user name clears the error left on its layout by a failed check
                // in onClick.
                mLoginEmailTextViewTil.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * @return the default home server url without a trailing slash
     */
    private String getHomeServerUrl() {
        String url = ServerUrlsRepository.INSTANCE.getDefaultHomeServerUrl(this);
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /**
     * @return the default identity server url without a trailing slash
     */
    private String getIdentityServerUrl() {
        String url = ServerUrlsRepository.INSTANCE.getDefaultIdentityServerUrl(this);
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /**
     * Open the mnemonic copy screen with the entered credentials
     */
    private void goToCopyMnemonic() {
        Intent intent = new Intent(VerifyLoginActivity.this,CopyMnemonicActivity.class);
        // Reads both fields again, trimmed, instead of reusing the values sent to login. They
        // match unless the fields were edited while the request was running.
        intent.putExtra("usename",getAcountUsename());
        intent.putExtra("password",getAcountPassword());
        startActivity(intent);
        // Finishing removes this screen from the back stack, so going back from the mnemonic
        // screen does not return here.
        finish();
    }

    @OnClick({R.id.button_login})
    public void onClick() {
        final String loginEmail = mLoginEmailTextView.getText().toString().trim();
        final String loginPass = mLoginPasswordTextView.getText().toString().trim();
        // Checks run in the order user name, account match, password. The first failure sets an
        // error on its input layout and returns, so each click adds at most one error.
        if(TextUtils.isEmpty(loginEmail)) {
            mLoginEmailTextViewTil.setError(getString(R.string.auth_invalid_login_param));
            return;
        }
        // The whole id or its whole local part: "bob" passes against an expected "@bob:server", "bo" does not.
        if(!mloginUseName.equals(loginEmail) && !mloginUseName.startsWith("@" + loginEmail + ":")){
            mLoginEmailTextViewTil.setError("请输入正确账号");
            return;
        }
        if(TextUtils.isEmpty(loginPass)) {
            mLoginPasswordTextViewTil.setError(getString(R.string.error_empty_field_your_password));
            return;
        }
        // Returns the cached config when one exists. After a fallback retry, that config points at
        // the matrix_org_server_url server, while the two URLs fetched below are still the
        // defaults.
        HomeServerConnectionConfig hsConfig = getHsConfig();
        String hsUrl = getHomeServerUrl();
        String identityUrl = getIdentityServerUrl();
        // Without a connection no request is sent, and the button stays enabled.
        if (NetWorkUtil.isNetConnected(this)) {
            // Phone number and country are passed as empty strings, so only the user name and
            // password come from the inputs.
            login(hsConfig, hsUrl, identityUrl, loginEmail, "", "", loginPass);
        } else {
            T.showShort(this,"当前网络不可用");
        }
    }

    /**
     * Login to the Matrix server.
     *
     * @param hsConfig           the homeserver config
     * @param hsUrlString        the hs url
     * @param identityUrl        the identity url
     * @param username           username
     * @param phoneNumber        phone number
     * @param phoneNumberCountry phone number country
     * @param password           password
     */
    private void login(HomeServerConnectionConfig hsConfig,
                       final String hsUrlString, final String identityUrl, final String username,
                       final String phoneNumber, final String phoneNumberCountry, final String password) {

        try {
            // Disabling the button before the request stops a second login from starting. Each
            // callback path and the catch below re-enable it.
            buttonLogin.setEnabled(false);
            LoadingMaker.showProgressDialog(this);
            mLoginHandler.login(VerifyLoginActivity.this,
                    hsConfig,
                    username, phoneNumber, phoneNumberCountry, password,
                    new SimpleApiCallback<Void>(VerifyLoginActivity.this) {
                        @Override
                        public void onSuccess(Void info) {
                            buttonLogin.setEnabled(true);
                            LoadingMaker.dismissProgressDialog();
                            T.showShort(VerifyLoginActivity.this,"验证成功");
                            goToCopyMnemonic();
                        }

                        @Override
                        public void onNetworkError(Exception e) {
                            buttonLogin.setEnabled(true);
                            LoadingMaker.dismissProgressDialog();
                            L.v("onLoginClick : Network Error: " + e.getMessage());
                            Toast.makeText(getApplicationContext(), getString(R.string.login_error_network_error), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onUnexpectedError(Exception e) {
                            buttonLogin.setEnabled(true);
                            LoadingMaker.dismissProgressDialog();
                            String errorMessage = getString(R.string.login_error_unable_login) + " : " + e.getMessage();
                            Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onMatrixError(MatrixError e) {
                            buttonLogin.setEnabled(true);
                            LoadingMaker.dismissProgressDialog();
                            // The fallback runs only when the failing URL equals the
                            // vector_im_server_url string and the code is M_FORBIDDEN. The retry
                            // passes the matrix_org_server_url string as hsUrlString, so a second
                            // M_FORBIDDEN goes to onFailureDuringAuthRequest instead of retrying
                            // again, unless the two strings are equal.
                            if (TextUtils.equals(hsUrlString, getString(R.string.vector_im_server_url)) &&
                                    TextUtils.equals(e.errcode, "M_FORBIDDEN")) {
                                L.v("onLoginClick : test with matrix.org as HS");
                                // Stored in the field so that getHsConfig also hands this config
                                // to later clicks.
                                mHomeserverConnectionConfig = new HomeServerConnectionConfig.Builder()
                                        .withHomeServerUri(Uri.parse(getString(R.string.matrix_org_server_url)))
                                        .withIdentityServerUri(Uri.parse(identityUrl))
                                        .build();
                                // The nested call disables the button and shows the progress
                                // dialog again, right after the lines above cleared both.
                                login(mHomeserverConnectionConfig,
                                        getString(R.string.matrix_org_server_url), identityUrl,
                                        username, phoneNumber, phoneNumberCountry, password);
                            } else {
                                L.v("onLoginClick : onMatrixError " + e.getLocalizedMessage());
                                onFailureDuringAuthRequest(e);
                            }
                        }
                    });
        } catch (Exception e) {
            // A synchronous throw from LoginHandler.login reaches no callback, so the button and
            // dialog are reset here and no message is shown.
            buttonLogin.setEnabled(true);
            LoadingMaker.dismissProgressDialog();
        }
    }

    private void onFailureDuringAuthRequest(MatrixError e) {
        // Maps known Matrix error codes to localized strings. Any other code, including null,
        // falls back to the error's own localized message.
        String errorCode = e.errcode;
        String errorMessage = null;

        if (TextUtils.equals(errorCode, "M_FORBIDDEN")) {
            errorMessage = getString(R.string.login_error_forbidden);
        } else if (TextUtils.equals(errorCode, "M_UNKNOWN_TOKEN")) {
            errorMessage = getString(R.string.login_error_unknown_token);
        } else if (TextUtils.equals(errorCode, "M_BAD_JSON")) {
            errorMessage = getString(R.string.login_error_bad_json);
        } else if (TextUtils.equals(errorCode, "M_NOT_JSON")) {
            errorMessage = getString(R.string.login_error_not_json);
        } else if (TextUtils.equals(errorCode, "M_LIMIT_EXCEEDED")) {
            errorMessage = getString(R.string.login_error_limit_exceeded);
        } else if (TextUtils.equals(errorCode, "M_USER_IN_USE")) {
            errorMessage = getString(R.string.login_error_user_in_use);
        } else if (TextUtils.equals(errorCode, "M_LOGIN_EMAIL_URL_NOT_YET")) {
            errorMessage = getString(R.string.login_error_login_email_not_yet);
        } else {
            errorMessage = e.getLocalizedMessage();
        }

        L.v("## onFailureDuringAuthRequest(): Msg= \"" + errorMessage + "\"");
        T.showShort(this,errorMessage);
    }

    /**
     * Get the Hs config from the provided hs and is urls.
     *
     * @return the hs config
     */
    private HomeServerConnectionConfig getHsConfig() {

        // Builds only when nothing is cached. If the builder throws, the failure is logged and the
        // field stays null, so null is returned.
        if (mHomeserverConnectionConfig == null) {
            String hsUrl = getHomeServerUrl();
            String identityUrl = getIdentityServerUrl();

            try {
                mHomeserverConnectionConfig = null;
                mHomeserverConnectionConfig = new HomeServerConnectionConfig.Builder()
                        .withHomeServerUri(Uri.parse(hsUrl))
                        .withIdentityServerUri(Uri.parse(identityUrl))
                        .build();
            } catch (Exception e) {
                L.v("getHsConfig fails " + e.getLocalizedMessage());
            }
        }

        return mHomeserverConnectionConfig;
    }

    public String getAcountPassword(){
       // Trimmed as in onClick, so leading and trailing spaces are dropped before the password is
       // passed on.
       return mLoginPasswordTextView.getText().toString().trim();
    }

    public String getAcountUsename(){
        return mLoginEmailTextView.getText().toString().trim();
    }

    @Override
    public View getTitleBar() {
        // Uses the base class's normal title bar with an empty title.
        return getNormalTitleBar().setTitle("");
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns null, so no presenter is supplied for this screen.
        return null;
    }
}
