/*
 * Drives two sign-in paths through presenters whose view objects call back into this activity's
 * public methods. For login, login() stores the words and the answer arrives in getTokendata(),
 * which signs in to the chat server; success goes to checkBlack(). For create, the inviter is
 * checked, BackupMnemonicActivity returns a mnemonic and its id, and the id is bound. Login then
 * runs with registering set, so RegisterPresenter runs after the chat login and before
 * checkBlack(). mSession is set only when the chat login succeeds, and the session getters read
 * it.
 */
package im.royal.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import im.royal.LoginHandler;
import im.royal.Matrix;
import im.royal.R;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.GetModelImpl;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.BackupMnemonicActivity;
import im.royal.acroyalwallet.wallet.m.LoginEntity;
import im.royal.acroyalwallet.wallet.m.RegisterEntity;
import im.royal.acroyalwallet.wallet.p.BindAdressPresenter;
import im.royal.acroyalwallet.wallet.p.CheckMsgPresenter;
import im.royal.acroyalwallet.wallet.p.ChekBlackPresnter;
import im.royal.acroyalwallet.wallet.p.LoginPresenter;
import im.royal.acroyalwallet.wallet.p.RegisterPresenter;
import im.royal.acroyalwallet.wallet.v.BindAdressImpl;
import im.royal.acroyalwallet.wallet.v.CheckBlackImpl;
import im.royal.acroyalwallet.wallet.v.CheckMsgViewImpl;
import im.royal.acroyalwallet.wallet.v.LoginMnemImpl;
import im.royal.acroyalwallet.wallet.v.RegisterMsgViewImpl;
import im.royal.acroyalwallet.wallet.widget.T;
import im.royal.repositories.ServerUrlsRepository;

import org.matrix.androidsdk.HomeServerConnectionConfig;
import org.matrix.androidsdk.MXSession;
import org.matrix.androidsdk.core.callback.SimpleApiCallback;
import org.matrix.androidsdk.core.model.MatrixError;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs in with a mnemonic (wallet token, then the chat login with the account it returns), or
 * creates a wallet (inviter checked, new mnemonic backed up, its address bound, then the same login
 * and the inviter bound). Both end with the blacklist check and the home screen.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Lets onActivityResult recognise the answer of the mnemonic backup screen.
     */
    private static final int REQUEST_BACKUP = 918;

    private EditText mnemonicEdit;
    private EditText inviterEdit;
    /**
     * The words of the current attempt, returned by getMnemonicdata().
     */
    private String mnemonic;
    private String inviterCode;
    /**
     * Chooses what follows a successful chat login. It is true after a new wallet's address is
     * bound, so the register step runs, and false for a plain login.
     */
    private boolean registering;
    private MXSession mSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mnemonicEdit = findViewById(R.id.login_mnemonic);
        inviterEdit = findViewById(R.id.inviter_code);
        findViewById(R.id.login_btn).setOnClickListener(v -> {
            // Cleared so that a login after an earlier create attempt does not run the register
            // step.
            registering = false;
            // Trimmed, so spaces around pasted words are dropped.
            login(mnemonicEdit.getText().toString().trim());
        });
        findViewById(R.id.create_wallet).setOnClickListener(v -> {
            // Kept in a field and returned by getInviterCode().
            inviterCode = inviterEdit.getText().toString().trim();
            CheckMsgPresenter presenter = new CheckMsgPresenter();
            presenter.setModelView(new UploadModelImpl<>(), new CheckMsgViewImpl(this));
            presenter.CheckCodeMsg();
        });
    }

    private void login(String words) {
        mnemonic = words;
        LoginPresenter presenter = new LoginPresenter();
        presenter.setModelView(new UploadModelImpl<>(), new LoginMnemImpl(this));
        presenter.login();
    }

    public String getMnemonicdata() {
        return mnemonic;
    }

    /** The wallet knows the account: log in to the chat server with its name and password. */
    public void getTokendata(LoginEntity data) {
        // A trailing slash is removed from each URL; "/$" matches only a slash in the last
        // position, so a URL without one is unchanged.
        String hsUrl = ServerUrlsRepository.INSTANCE.getDefaultHomeServerUrl(this).replaceFirst("/$", "");
        String isUrl = ServerUrlsRepository.INSTANCE.getDefaultIdentityServerUrl(this).replaceFirst("/$", "");
        HomeServerConnectionConfig config = new HomeServerConnectionConfig.Builder()
                .withHomeServerUri(Uri.parse(hsUrl))
                .withIdentityServerUri(Uri.parse(isUrl))
                .build();
        // Account and Password from the wallet answer are used as the chat credentials; the two
        // null arguments are passed as given.
        new LoginHandler().login(this, config, data.Account, null, null, data.Password, new SimpleApiCallback<Void>(this) {
            @Override
            public void onSuccess(Void info) {
                // Taken after login so it holds the new session; getUseId, getMtoken and
                // getMyUserId all read it.
                mSession = Matrix.getInstance(LoginActivity.this).getDefaultSession();
                // Only the create path reaches here with registering true; the bind success
                // callback sets it before calling login().
                if (registering) {
                    RegisterPresenter presenter = new RegisterPresenter();
                    presenter.setModelView(new UploadModelImpl<>(), new RegisterMsgViewImpl(LoginActivity.this));
                    presenter.registering();
                } else {
                    checkBlack();
                }
            }

            @Override
            public void onNetworkError(Exception e) {
                T.showShort(LoginActivity.this, getString(R.string.login_error_network_error));
            }

            @Override
            public void onMatrixError(MatrixError e) {
                T.showShort(LoginActivity.this, e.getLocalizedMessage());
            }

            @Override
            public void onUnexpectedError(Exception e) {
                T.showShort(LoginActivity.this, getString(R.string.login_error_unable_login));
            }
        });
    }

    public void faillogin(String strCode, String message) {
        T.showShort(this, message);
    }

    public String getInviterCode() {
        return inviterCode;
    }

    public void CheckSuccess(BaseEntity entity) {
        // The inviter check passed; the backup screen is expected to return the mnemonic's id and
        // words under REQUEST_BACKUP.
        startActivityForResult(new Intent(this, BackupMnemonicActivity.class), REQUEST_BACKUP);
    }

    public void OnCheckfail(String strCode, String message) {
        T.showShort(this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the mnemonic screen returns RESULT_OK with no data.
        if (requestCode != REQUEST_BACKUP || resultCode != RESULT_OK || data == null || data.getStringExtra("mnemonicid") == null) {
            return;
        }
        // The id is bound first, and the words are kept for the login that follows a successful
        // bind.
        final String addressId = data.getStringExtra("mnemonicid");
        final String words = data.getStringExtra("mnemonic");
        BindAdressPresenter presenter = new BindAdressPresenter();
        presenter.setModelView(new UploadModelImpl<>(), new BindAdressImpl(new ViewCallBack<BaseEntity>() {
            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                map.put("addressId", addressId);
                return map;
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                // Set before login so that the chat-login success runs the register step.
                registering = true;
                login(words);
            }

            @Override
            public void Onfail(String code, String message) {
                T.showShort(LoginActivity.this, message);
            }

            @Override
            public android.content.Context getContext() {
                return LoginActivity.this;
            }
        }));
        presenter.bindAction();
    }

    public String getUseId() {
        return mSession.getMyUserId();
    }

    public String getMtoken() {
        // The chat access token, available only after the chat login has set mSession.
        return mSession.getCredentials().accessToken;
    }

    public void onSuccess(RegisterEntity entity) {
        // After registration, the same blacklist check as a plain login runs.
        checkBlack();
    }

    public void Onfail(String strCode, String message) {
        T.showShort(this, message);
    }

    public String getMyUserId() {
        return mSession.getMyUserId();
    }

    private void checkBlack() {
        ChekBlackPresnter presenter = new ChekBlackPresnter();
        presenter.setModelView(new GetModelImpl<>(), new CheckBlackImpl(this));
        presenter.CheckEnd();
    }

    public void CheckBlackSuccess(BaseEntity entity) {
        // finish() takes login off the back stack, so Back on the home screen does not return
        // here.
        startActivity(new Intent(this, VectorHomeActivity.class));
        finish();
    }
}
