/*
 * Centered, full-width dialog for receiving a red packet. Callers fill in the user name, text and
 * open-button image through setters, and clicks on the open button or the no_show view go to an
 * OnSelectionListener. The setters and clicks use the views bound by AcceptRedDialog_ViewBinding,
 * so they only work while that binding is in place.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import im.royal.R;

public class AcceptRedDialog extends DialogNohideHolder {


    @BindView(R.id.user_image)
    ImageView userImage;
    @BindView(R.id.red_bag_username)
    TextView redBagUsername;
    @BindView(R.id.red_spc)
    TextView redSpc;
    @BindView(R.id.open_red_bag)
    ImageView openRedBag;
    AnimationDrawable openmanager;
    private Context mContext;
    /**
     * Must be set before either bound view is clicked, because onClick calls it without a null
     * check.
     */
    private OnSelectionListener selectionListener;

    public AcceptRedDialog(Context context) {
        super(context);
        this.mContext = context;

    }

    public ImageView getUserImage() {
        return userImage;
    }

    public void setUseename(String username) {
        redBagUsername.setText(username);
    }


    public void setRedspc(String spc) {
        redSpc.setText(spc);
    }

    /**
     * Swaps the open-button image. Only when the resource is open_rednow is the drawable cast to
     * AnimationDrawable and started, so that resource must be an animation list or the cast
     * throws.
     */
    public void setSendImageState(int resID) {
        openRedBag.setImageResource(resID);
        if (resID == R.drawable.open_rednow) {
            //播放打开后的动画
            openmanager = (AnimationDrawable) openRedBag.getDrawable();
            openmanager.start();
        }
    }

    public void setBTopenVisible() {
        openRedBag.setVisibility(View.VISIBLE);
    }

    public void setBTopenGone() {
        openRedBag.setVisibility(View.GONE);
    }

    public void setSelectionListener(OnSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_accept_red;
    }


    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Open leaves the dialog showing and just notifies the listener. no_show dismisses first and
     * then calls closeRedBag.
     */
    @OnClick({R.id.open_red_bag, R.id.no_show})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_red_bag:
                selectionListener.OpenRedBag();
                break;
            case R.id.no_show:
                dismiss();
                selectionListener.closeRedBag();
                break;

        }
    }

    public interface OnSelectionListener {
        //打开红包，回调
        void OpenRedBag();

        //关闭红包，回调
        void closeRedBag();

    }
}
