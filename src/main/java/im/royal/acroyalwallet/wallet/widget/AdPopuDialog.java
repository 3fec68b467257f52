/*
 * Full-screen dialog showing an ad image loaded from a URI string, a time text, a close button and
 * a no_show view. Clicks go to an OnSelectionListener: opening details, plain closing, or
 * dismissing together with the no-show callback.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import im.royal.R;

public class AdPopuDialog extends DialogNohideHolder {

    @BindView(R.id.ad_image)
    SimpleDraweeView adImage;
    @BindView(R.id.close_popu)
    ImageView closePopu;
    @BindView(R.id.no_show)
    TextView noShow;
    @BindView(R.id.time_msg)
    TextView timeMsg;
    private Context mContext;
    private OnSelectionListener selectionListener;

    public AdPopuDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ad_popu;
    }


    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * The string is handed to the Fresco view as a URI, which loads and shows the image itself.
     */
    public void setData(String msg) {
        adImage.setImageURI(msg);

    }

    public void setTimeData(String msg) {
        timeMsg.setText(msg);

    }

    /**
     * Hides the time text and reveals the close button in its place. The close button is the only
     * control that dismisses the dialog without calling the listener.
     */
    public void setColseBt() {
        timeMsg.setVisibility(View.GONE);
        closePopu.setVisibility(View.VISIBLE);
    }

    public void setSelectionListener(OnSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * The listener must be set before ad_image or no_show is clicked, since both branches call it
     * without a null check. A click on ad_image calls startDetail and leaves the dialog open.
     */
    @OnClick({R.id.ad_image, R.id.close_popu, R.id.no_show})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ad_image:
                selectionListener.startDetail();
                break;
            case R.id.close_popu:
                dismiss();
                break;
            case R.id.no_show:
                dismiss();
                selectionListener.noShowpup();
                break;

        }
    }

    public interface OnSelectionListener {
        //开始详情
        void startDetail();

        //不显示
        void noShowpup();
    }
}
