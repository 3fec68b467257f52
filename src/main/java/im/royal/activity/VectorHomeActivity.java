/*
 * Hosts the home tabs and the app's global actions. onCreate adds both fragments at once with the
 * find tab hidden, so tab clicks only swap visibility. It also starts the upgrade check and the
 * announcement request, whose callbacks show dialogs. onStart asks for the wallet token once and
 * delivers it into walletFragment. The "more" menu opens settings, the poster, the scanner, friend
 * selection, room creation and room joining. Friend selection returns user ids that become a new
 * room, and a created or joined room is opened through RoomCallback.
 */
package im.royal.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import im.royal.Matrix;
import im.royal.R;
import im.royal.acperfect.util.SPUtils;
import im.royal.acroyalwallet.ChatMoreDialog;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.CaptureQrActivity;
import im.royal.acroyalwallet.wallet.FindFragment;
import im.royal.acroyalwallet.wallet.ShopwebActivity;
import im.royal.acroyalwallet.wallet.WalletFragment;
import im.royal.acroyalwallet.wallet.m.HomeAdpopEntity;
import im.royal.acroyalwallet.wallet.m.UpAdressEntity;
import im.royal.acroyalwallet.wallet.p.CheckUpPresenter;
import im.royal.acroyalwallet.wallet.p.HomePopuPresnter;
import im.royal.acroyalwallet.wallet.p.LoginPresenter;
import im.royal.acroyalwallet.wallet.setting.SettingActivity;
import im.royal.acroyalwallet.wallet.v.CheckUpinfoImpl;
import im.royal.acroyalwallet.wallet.v.HomeAdpopuImpl;
import im.royal.acroyalwallet.wallet.v.LoginViewImpl;
import im.royal.acroyalwallet.wallet.widget.AdPopuDialog;
import im.royal.acroyalwallet.wallet.widget.RumcUpDialog;
import im.royal.acroyalwallet.wallet.widget.T;
import im.royal.acroyalwallet.wallet.widget.UseUpDialog;

import org.matrix.androidsdk.MXSession;
import org.matrix.androidsdk.core.callback.SimpleApiCallback;
import org.matrix.androidsdk.core.model.MatrixError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The home screen: the wallet and find tabs, the "more" menu, the announcement popup and the
 * upgrade check. It gets the wallet token for WalletFragment once the fragment's view exists.
 */
public class VectorHomeActivity extends AppCompatActivity {

    /**
     * Request code for the friend picker; onActivityResult uses the ids it returns.
     */
    private static final int REQUEST_START_CHAT = 21;

    private MXSession mSession;
    private WalletFragment walletFragment;
    private FindFragment findFragment;
    private ChatMoreDialog moreDialog;
    /**
     * Whether the server reported an upgrade. It stays false until the check answers with data and
     * is readable through isIsupgrade().
     */
    private boolean isupgrade;
    /**
     * Makes the token login run once per activity instance, although onStart runs on every return
     * to the screen.
     */
    private boolean tokenRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vector_home);
        // The default session; the token, user id and room actions below all read this field.
        mSession = Matrix.getInstance(this).getDefaultSession();
        walletFragment = WalletFragment.newInstance();
        findFragment = new FindFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.home_container, walletFragment)
                .add(R.id.home_container, findFragment)
                .hide(findFragment)
                .commitNow();
        findViewById(R.id.tab_wallet).setOnClickListener(v -> showTab(walletFragment, findFragment));
        findViewById(R.id.tab_find).setOnClickListener(v -> showTab(findFragment, walletFragment));
        moreDialog = new ChatMoreDialog(this);
        moreDialog.setListener(new MoreListener());
        findViewById(R.id.home_more).setOnClickListener(v -> moreDialog.show(v));
        checkUpgrade();
        showAnnouncement();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // WalletFragment's view exists from here on; its token login delivers into it.
        if (!tokenRequested) {
            tokenRequested = true;
            LoginPresenter presenter = new LoginPresenter();
            presenter.setModelView(new UploadModelImpl<>(), new LoginViewImpl(walletFragment));
            presenter.login();
        }
    }

    private void showTab(Fragment show, Fragment hide) {
        // Both fragments stay added and only their visibility changes, so each keeps its state
        // across switches.
        getSupportFragmentManager().beginTransaction().show(show).hide(hide).commitNow();
    }

    private void checkUpgrade() {
        CheckUpPresenter presenter = new CheckUpPresenter();
        presenter.setModelView(new UploadModelImpl<>(), new CheckUpinfoImpl(new HomeCallBack<UpAdressEntity>() {
            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                // The only home request with a parameter; the base getParameters() returns null.
                map.put("userId", getMyUserId());
                return map;
            }

            @Override
            public void onSuccess(UpAdressEntity entity) {
                // An answer without data changes nothing, isupgrade included.
                if (entity.data == null) {
                    return;
                }
                // The download URL is saved even when no upgrade is due.
                SPUtils.putString(VectorHomeActivity.this, "download_url", entity.data.downloadUrl);
                isupgrade = entity.data.upgrade;
                if (!isupgrade) {
                    return;
                }
                final String url = entity.data.downloadUrl;
                // isRumc picks the dialog that also shows the address and mnemonic; both dialogs
                // open the same URL.
                if (entity.data.isRumc) {
                    RumcUpDialog dialog = new RumcUpDialog(VectorHomeActivity.this);
                    dialog.setAddress(entity.data.address);
                    dialog.setMenonmic(entity.data.mnemonic);
                    dialog.setSelectionListener(() -> openUrl(url));
                    dialog.show();
                } else {
                    UseUpDialog dialog = new UseUpDialog(VectorHomeActivity.this);
                    dialog.setSelectionListener(() -> openUrl(url));
                    dialog.show();
                }
            }
        }));
        presenter.CheckUpInfo();
    }

    private void showAnnouncement() {
        HomePopuPresnter presenter = new HomePopuPresnter();
        presenter.setModelView(new UploadModelImpl<>(), new HomeAdpopuImpl(new HomeCallBack<HomeAdpopEntity>() {
            @Override
            public void onSuccess(HomeAdpopEntity entity) {
                if (entity.data == null) {
                    return;
                }
                final AdPopuDialog dialog = new AdPopuDialog(VectorHomeActivity.this);
                dialog.setData(entity.data.image);
                dialog.setColseBt();
                dialog.setSelectionListener(new AdPopuDialog.OnSelectionListener() {
                    @Override
                    public void startDetail() {
                        // Closes the popup before opening the shop page at the announcement's url.
                        dialog.dismiss();
                        startActivity(new Intent(VectorHomeActivity.this, ShopwebActivity.class).putExtra("shopurl", entity.data.url));
                    }

                    @Override
                    public void noShowpup() {
                    }
                });
                dialog.show();
            }
        }));
        presenter.GetRecord();
    }

    private void openUrl(String url) {
        // A null URL is ignored, so no view intent is built for it.
        if (url != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public MXSession getmSession() {
        return mSession;
    }

    public String getmToken() {
        return mSession.getCredentials().accessToken;
    }

    public String getMyUserId() {
        return mSession.getMyUserId();
    }

    public boolean isIsupgrade() {
        return isupgrade;
    }

    public void openRoom(String roomId) {
        startActivity(new Intent(this, VectorRoomActivity.class).putExtra(VectorRoomActivity.EXTRA_ROOM_ID, roomId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the friend picker that carries data creates a room.
        if (requestCode == REQUEST_START_CHAT && resultCode == RESULT_OK && data != null) {
            List<String> ids = data.getStringArrayListExtra(AddFriendActivity.EXTRA_OUT_SELECTED_USER_IDS);
            // The selected ids become a new room, which RoomCallback opens on success.
            mSession.createRoom(ids, new RoomCallback());
        }
    }

    /** Opens the room that was created or joined. */
    private class RoomCallback extends SimpleApiCallback<String> {
        @Override
        public void onSuccess(String roomId) {
            openRoom(roomId);
        }

        @Override
        public void onMatrixError(MatrixError e) {
            // Server refusals show their message; other failures are left to SimpleApiCallback.
            T.showShort(VectorHomeActivity.this, e.getLocalizedMessage());
        }
    }

    /** Shared parts of the home's view callbacks: no parameters, failures ignored. */
    private abstract class HomeCallBack<T extends im.royal.acroyalwallet.base.BaseEntity> implements ViewCallBack<T> {
        @Override
        public Map<String, Object> getParameters() {
            // Returns null; checkUpgrade overrides this to send the user id.
            return null;
        }

        @Override
        public void Onfail(String code, String message) {
        }

        @Override
        public Context getContext() {
            return VectorHomeActivity.this;
        }
    }

    private class MoreListener implements ChatMoreDialog.OnclickListener {
        @Override
        public void OnClickHoster() {
        }

        @Override
        public void OnClickIn() {
            startActivity(new Intent(VectorHomeActivity.this, SettingActivity.class));
        }

        @Override
        public void OnClickshre() {
            startActivity(new Intent(VectorHomeActivity.this, RecruitPosterActivity.class));
        }

        @Override
        public void OnClickScan() {
            startActivity(new Intent(VectorHomeActivity.this, CaptureQrActivity.class).putExtra("scantype", "home"));
        }

        @Override
        public void OnClickAdd() {
            // Passes the user id under MXCActionBarActivity's extra key, written as a literal; the
            // picker answers under REQUEST_START_CHAT.
            startActivityForResult(new Intent(VectorHomeActivity.this, AddFriendActivity.class)
                    .putExtra("MXCActionBarActivity.EXTRA_MATRIX_ID", getMyUserId()), REQUEST_START_CHAT);
        }

        @Override
        public void OnClickCreat() {
            startActivity(new Intent(VectorHomeActivity.this, VectorRoomNewActivity.class));
        }

        @Override
        public void OnClickJoin() {
            final EditText roomId = new EditText(VectorHomeActivity.this);
            roomId.setHint(R.string.room_join_hint);
            // The typed room id is trimmed before joining, and RoomCallback opens the room on
            // success; cancel only closes the dialog.
            new AlertDialog.Builder(VectorHomeActivity.this).setView(roomId)
                    .setPositiveButton(R.string.ok, (dialog, which) -> mSession.joinRoom(roomId.getText().toString().trim(), new RoomCallback()))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }
}
