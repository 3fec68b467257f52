/*
 * A loading dialog whose layout holds a message TextView. The base constructor inflates
 * dialog_loading and binds idTvLoadingmsg, and getMsgView hands that view to LoadingDialog.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import im.royal.R;

/**
 * The loading dialog LoadingMaker shows, with an optional message.
 */
public class Loading extends LoadingDialog {
    /**
     * Filled by the DialogViewHolder constructor, so it is set before this class's constructor
     * body runs.
     */
    @BindView(R.id.id_tv_loadingmsg)
    TextView idTvLoadingmsg;

    public Loading(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected TextView getMsgView() {
        return idTvLoadingmsg;
    }
}
