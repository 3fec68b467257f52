/*
 * A popup menu whose seven entries each call one OnclickListener callback and then close the
 * popup. The companion binding class fills the four TextView fields and routes every entry's click
 * to onViewClicked, so the fields are usable only after binding. setListener must be called before
 * the popup can be tapped, because every click calls the listener directly.
 */
package im.royal.acroyalwallet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import im.royal.R;
import im.royal.acroyalwallet.wallet.widget.BasePopupwindow;

public class ChatMoreDialog extends BasePopupwindow {
    @BindView(R.id.my_info)
    TextView myInfo;
    @BindView(R.id.sacn_jump)
    TextView sacnJump;
    @BindView(R.id.share_app)
    TextView shareApp;
    @BindView(R.id.my_hoster)
    TextView myHoster;
    private Context context;

    private OnclickListener listener;

    public ChatMoreDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_popu;
    }

    @Override
    protected int getWidth() {
        //这里设置成-2,默认也就是自适应
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * GONE, rather than INVISIBLE, also frees the row's space, so the menu shrinks when the entry
     * is hidden.
     */
    public void setMyHoster(boolean isMyHoster) {
        if (isMyHoster) {
            myHoster.setVisibility(View.VISIBLE);
        } else {
            myHoster.setVisibility(View.GONE);
        }
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }


    /**
     * Three of these ids have no field here; they are bound only as click targets.
     */
    @OnClick({R.id.my_info, R.id.sacn_jump, R.id.share_app, R.id.my_hoster, R.id.start_chat, R.id.create_room, R.id.join_room})
    public void onViewClicked(View view) {
        // An id outside these seven matches no case, so its click is ignored.
        switch (view.getId()) {
            case R.id.my_info:
                // Each case runs its callback before dismiss(), so the listener runs while the
                // popup is still open.
                listener.OnClickIn();
                dismiss();
                break;
            case R.id.sacn_jump:
                listener.OnClickScan();
                dismiss();
                break;
            case R.id.my_hoster:
                listener.OnClickHoster();
                dismiss();
                break;
            case R.id.share_app:
                listener.OnClickshre();
                dismiss();
                break;
            case R.id.start_chat:
                listener.OnClickAdd();
                dismiss();
                break;
            case R.id.create_room:
                listener.OnClickCreat();
                dismiss();
                break;
            case R.id.join_room:
                listener.OnClickJoin();
                dismiss();
                break;
        }
    }

    /**
     * One callback per menu entry. OnClickHoster pairs with the entry that setMyHoster shows or
     * hides.
     */
    public interface OnclickListener {
        //申请为店主
        void OnClickHoster();

        void OnClickIn();

        // 推广相关
        void OnClickshre();

        void OnClickScan();

        //发起聊天
        void OnClickAdd();

        //创建房间
        void OnClickCreat();

        //加入房间
        void OnClickJoin();
    }
}
