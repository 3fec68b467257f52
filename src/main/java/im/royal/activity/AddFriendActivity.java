/*
 * Lets the user type a username, shows it as a tappable result row, and on tap asks a check-user
 * presenter about that name. initUiAndData reads the session, an optional prefill ID, hidden
 * participants, a room and a confirmation flag. initView wires the presenter and a text watcher
 * that shows or hides the result row. Onsuccess shows a not-found hint. onFail, when given the
 * user-exists message, builds a full user ID, then passes it through finish(List) and finishStep2.
 * Those two drop hidden and room-member IDs, optionally confirm, and return the selection with
 * setResult.
 */
package im.royal.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import im.royal.Matrix;
import im.royal.R;
import im.royal.acperfect.util.L;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.request.GetModelImpl;
import im.royal.acroyalwallet.util.AppUtil;
import im.royal.acroyalwallet.wallet.p.CheckUserPresenter;
import im.royal.acroyalwallet.wallet.v.CheckUserImpl;
import im.royal.acroyalwallet.wallet.widget.T;
import im.royal.adapters.ParticipantAdapterItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.matrix.androidsdk.core.MXPatterns;
import org.matrix.androidsdk.core.callback.SimpleApiCallback;
import org.matrix.androidsdk.rest.model.RoomMember;
import org.matrix.androidsdk.rest.model.User;

public class AddFriendActivity extends MXCActionBarActivity {

    /**
     * the room id
     */
    public static final String EXTRA_ROOM_ID = "VectorInviteMembersActivity.EXTRA_ROOM_ID";

    /**
     * the hidden items if any
     */
    public static final String EXTRA_HIDDEN_PARTICIPANT_ITEMS = "VectorInviteMembersActivity.EXTRA_HIDDEN_PARTICIPANT_ITEMS";

    /**
     * put this extra (as a boolean) to get a confirmation dialog before inviting
     */
    public static final String EXTRA_ADD_CONFIRMATION_DIALOG = "VectorInviteMembersActivity.EXTRA_ADD_CONFIRMATION_DIALOG";

    /**
     * the returned selected userIds list
     */
    public static final String EXTRA_OUT_SELECTED_USER_IDS = "VectorInviteMembersActivity.EXTRA_OUT_SELECTED_USER_IDS";

    /**
     * the returned selected ParticipantAdapterItem
     */
    public static final String EXTRA_OUT_SELECTED_PARTICIPANT_ITEMS = "VectorInviteMembersActivity.EXTRA_OUT_SELECTED_PARTICIPANT_ITEMS";

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.search_result_layout)
    LinearLayout searchResultLayout;
    @BindView(R.id.user_nofound)
    TextView usernofound;

    /**
     * items that must be hidden from the list (to avoid requesting invite for a member who already has one invite).
     */
    private List<ParticipantAdapterItem> mHiddenParticipantItems = new ArrayList<>();

    /**
     * Read from EXTRA_ADD_CONFIRMATION_DIALOG, default false; when true and at least one name
     * survives filtering, finishStep2 asks before returning the result.
     */
    private boolean mAddConfirmationDialog;

    /**
     * Stays null when the extra is absent and is then passed to getSession as is.
     */
    private String mMatrixId;

    /**
     * Created in initView with a GetModelImpl model and a CheckUserImpl view bound to this
     * activity.
     */
    private CheckUserPresenter checkuserpresenter;//验证用户存在接口


    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_friend;
    }


    @Override
    public void initUiAndData() {
        super.initUiAndData();

        Intent intent = getIntent();
        // Must run before the prefill below, because the text watcher it installs is what makes
        // the prefilled name appear as a result row.
        initView();
        if (intent.hasExtra("MXCActionBarActivity.EXTRA_MATRIX_ID")) {
            mMatrixId = intent.getStringExtra("MXCActionBarActivity.EXTRA_MATRIX_ID");
        }
        mSession = Matrix.getInstance(getApplicationContext()).getSession(mMatrixId);
        // Without a live session the later store lookups cannot run, so the activity closes here.
        if (mSession == null || !mSession.isAlive()) {
            finish();
            return;
        }
        // Keeps the leading '@' but drops the server suffix, e.g. "@alice:homeserver.example"
        // becomes "@alice", which the self-check in onClick compares after removing the '@'.
        myUserId = mSession.getMyUserId().replace(":homeserver.example", "");//得到自己的userid默认userid不能添加自己为好友

        if (intent.hasExtra("usedid") && intent.getStringExtra("usedid")!=null) {
            mUsedid = intent.getStringExtra("usedid");
            // For "@bob:homeserver.example" the field gets "bob"; setText fires afterTextChanged,
            // so the result row shows "bob".
            search.setText(mUsedid.replace(":homeserver.example", "").substring(1));//移除用户ID前面的@字符,并显示到搜索框里
        }

        if (intent.hasExtra(EXTRA_HIDDEN_PARTICIPANT_ITEMS)) {
            // Replaces the default empty list; the user IDs of these items seed the exclusion list
            // in finish(List).
            mHiddenParticipantItems = (List) intent.getSerializableExtra(EXTRA_HIDDEN_PARTICIPANT_ITEMS);
        }

        String roomId = intent.getStringExtra(EXTRA_ROOM_ID);
        if (roomId != null) {
            // mRoom stays null when no room ID is given, and finish(List) then skips the
            // room-member exclusion.
            mRoom = mSession.getDataHandler().getStore().getRoom(roomId);
        }

        mAddConfirmationDialog = intent.getBooleanExtra(EXTRA_ADD_CONFIRMATION_DIALOG, false);
    }
    private void initView() {
        checkuserpresenter = new CheckUserPresenter();
        checkuserpresenter.setModelView(new GetModelImpl<>(), new CheckUserImpl(this));

        searchResultLayout.setVisibility(View.GONE);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the not-found hint, so it stays visible only until the next
                // keystroke.
                usernofound.setVisibility(View.GONE);//有输入内容时提示语隐藏
                if (s.length() != 0) {
                    searchResultLayout.setVisibility(View.VISIBLE);
                    // The result row mirrors the raw typed text; tapping it uses this exact text
                    // as the username.
                    tvSearchResult.setText(s.toString());//显示用户名
                } else {
                    searchResultLayout.setVisibility(View.GONE);//如果输入框内容为空移除搜索结果的布局
                }
            }
        });
    }

    //接口回调,验证用户不存在返回complata
    public void Onsuccess(BaseEntity entity) {
        // Hides the result row so the hint replaces it; the entity is not read.
        usernofound.setVisibility(View.VISIBLE);
        searchResultLayout.setVisibility(View.GONE);
    }

    @OnClick({R.id.back_finish, R.id.search_result_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_finish://返回
                AddFriendActivity.this.finish();
                break;
            case R.id.search_result_layout://搜索结果
                // The username comes from the result row, which always holds the current search
                // text.
                setmUsername(tvSearchResult.getText().toString());//点击搜索结果并传输用户名称
                AppUtil.hideKeyboard(tvSearchResult);
                // Compares the typed name with the own ID minus '@', e.g. "alice" against "@alice"
                // gives "alice", so no check is made and a toast appears.
                if (getmUsername().equals(myUserId.substring(1))) {
                    L.v("======");
                    T.showShort(this, "不能添加自己为好友哦！");//输入内容为自己时
                } else {
                    L.v("======1");
                    // No arguments are passed; the name to check is held in mUsername and exposed
                    // through getmUsername.
                    checkuserpresenter.checkComplete();//验证用户存在接口调用
                }
                break;
        }
    }
    /**
     * Set on each result-row tap; onFail builds the full user ID from it.
     */
    private String mUsername;

    public String getmUsername() {
        return mUsername;
    }

    public void setmUsername(String mUsername) {
        this.mUsername = mUsername;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Private overload of Activity.finish that builds the exclusion list; when a room is known it
     * waits for the async member list, so the result is delivered from that callback rather than
     * synchronously.
     */
    private void finish(final List<ParticipantAdapterItem> participantAdapterItems) {
        // build the list of user ids to exclude
        final List<String> hiddenUserIds = new ArrayList<>();

        for (ParticipantAdapterItem item : mHiddenParticipantItems) {
            hiddenUserIds.add(item.mUserId);
        }

        // extend the provided list with the current room members.
        if (null != mRoom) {
            mRoom.getDisplayableMembersAsync(new SimpleApiCallback<List<RoomMember>>() {
                @Override
                public void onSuccess(List<RoomMember> roomMembers) {
                    for (RoomMember member : roomMembers) {
                        // Only joined and invited members are excluded; members with any other
                        // membership stay selectable.
                        if (TextUtils.equals(member.membership, "join") || TextUtils.equals(member.membership, "invite")) {
                            hiddenUserIds.add(member.getUserId());
                        }
                    }

                    finishStep2(participantAdapterItems, hiddenUserIds);
                }
            });
        } else {
            finishStep2(participantAdapterItems, hiddenUserIds);
        }
    }

    /**
     * Second method step
     *
     * @param participantAdapterItems the list of the user to invite / to start a chat with.
     * @param hiddenUserIds           the list of the userIds to exclude from the given user list
     */
    private void finishStep2(final List<ParticipantAdapterItem> participantAdapterItems, final List<String> hiddenUserIds) {
        // userIdsList and names grow together, one entry per participant that is not excluded.
        final ArrayList<String> userIdsList = new ArrayList<>();
        final List<String> names = new ArrayList<>();

        for (ParticipantAdapterItem item : participantAdapterItems) {
            // ignore the already invited
            if (hiddenUserIds.contains(item.mUserId)) {
                continue;
            }

            userIdsList.add(item.mUserId);

            // use the display name when it is known
            if (MXPatterns.isUserId(item.mUserId)) {
                User user = mSession.getDataHandler().getStore().getUser(item.mUserId);
                // the user might not be loaded yet
                if (null == user || TextUtils.isEmpty(user.displayname)) {
                    names.add(item.mUserId);
                } else {
                    names.add(user.displayname);
                }
            } else {
                names.add(item.mUserId);
            }
        }

        // When every participant was excluded, names is empty, so no dialog appears and an empty
        // ID list is returned directly.
        if (mAddConfirmationDialog && (names.size() > 0)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.dialog_title_confirmation);

            String message;

            if (names.size() == 1) {
                message = names.get(0);
            } else {
                String namesList = "";

                // Formats every name but the last two, then joins the last two with the "and"
                // string. With A, B, C the loop formats only A and then combines it with and(B,
                // C). With two names the loop does nothing and the prefix is empty.
                for (int index = 0; index < names.size() - 2; index++) {
                    namesList = namesList + getString(R.string.room_participants_invite_join_names, names.get(index));
                }

                namesList = getString(R.string.room_participants_invite_join_names_combined, namesList,
                        getString(R.string.room_participants_invite_join_names_and, names.get(names.size() - 2), names.get(names.size() - 1)));

                message = namesList;
            }

            message = getString(R.string.room_participants_invite_prompt_msg, message);

            builder.setMessage(message)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.putExtra(EXTRA_OUT_SELECTED_USER_IDS, userIdsList);
                            // Returns the full participant list, including excluded ones; only the
                            // ID list is filtered. The cast holds for the ArrayList built in
                            // onFail.
                            intent.putExtra(EXTRA_OUT_SELECTED_PARTICIPANT_ITEMS, (ArrayList<ParticipantAdapterItem>) participantAdapterItems);
                            setResult(RESULT_OK, intent);
                            AddFriendActivity.this.finish();
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_OUT_SELECTED_USER_IDS, userIdsList);
            intent.putExtra(EXTRA_OUT_SELECTED_PARTICIPANT_ITEMS, (ArrayList<ParticipantAdapterItem>) participantAdapterItems);
            setResult(RESULT_OK, intent);
            AddFriendActivity.this.finish();
        }
    }

    public void onFail(String result) {
        // Only this exact message continues to the invite flow; any other text is shown as a
        // toast.
        if (result.equals("用户已存在")) {
            String mXBasicUserId = mUsername;
            // completes the user ID
            if (!mXBasicUserId.startsWith("@")) {
                mXBasicUserId = "@" + mXBasicUserId;
            }
            if (!mXBasicUserId.endsWith(":homeserver.example")) {
                mXBasicUserId = mXBasicUserId + ":homeserver.example";
            }
            final List<ParticipantAdapterItem> participants = new ArrayList<>();

            // Both patterns scan the whole string and every match becomes a participant, so text
            // matched by both patterns yields two entries.
            List<Pattern> patterns = Arrays.asList(MXPatterns.PATTERN_CONTAIN_MATRIX_USER_IDENTIFIER, Patterns.EMAIL_ADDRESS);

            // assume that the provided text is a matrix id or an email
            for (Pattern pattern : patterns) {
                Matcher matcher = pattern.matcher(mXBasicUserId);

                while (matcher.find()) {
                    String userId;

                    try {
                        userId = mXBasicUserId.substring(matcher.start(0), matcher.end(0));
                        participants.add(new ParticipantAdapterItem(userId, null, userId, true));
                    } catch (Exception e) {
                        // A failed extraction is reported in a toast and scanning continues with
                        // the next match.
                        T.showShort(this, "## displayInviteByUserId() " + e.getMessage());
                    }
                }
            }
            // With no match the list is empty, and finishStep2 returns an empty selection.
            finish( participants);
        } else {
            T.showShort(this, result);
        }
    }

    /**
     * the user id passed in to prefill the search
     */
    private String mUsedid;
    /**
     * Own user ID with '@' and without the server suffix; it is set only after the session check
     * succeeds.
     */
    private String myUserId;
}
