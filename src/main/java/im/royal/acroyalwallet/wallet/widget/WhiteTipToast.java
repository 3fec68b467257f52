/*
 * A full-screen popup showing two lines of text from black_tip that closes itself. Each show or
 * showAtLocation override calls the superclass first and then starts a 4-second countdown. The
 * countdown calls back into onFinish, which dismisses the popup. The text setters use views bound
 * in the superclass, so they are expected to run after construction, as T.showWhitTip does.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import im.royal.R;

public class WhiteTipToast extends BasePopupwindow implements TipToastCountDown.OnFinish{
    @BindView(R.id.tip_bottom)
    TextView tipBottom;
    @BindView(R.id.tip_top)
    TextView tipTop;
    /**
     * The countdown lasts 4000 ms and ticks every 1000 ms, although it ignores the ticks. It uses
     * this popup as its finish callback, and each instance has only one countdown.
     */
    private TipToastCountDown countDown = new TipToastCountDown(4*1000,1000,this);
    public WhiteTipToast(Context context) {
        super(context);
    }

    public void setTipBottom(String tip){
        tipBottom.setText(tip);
    }

    public void setTipTop(String tip){
        tipTop.setText(tip);
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void show(View parent) {
        super.show(parent);
        countDown.start();
    }

    @Override
    public void show(View parent, int xOff, int yOff) {
        super.show(parent, xOff, yOff);
        countDown.start();
    }

    @Override
    public void show(View anchor, int gravity, int x, int y) {
        super.show(anchor, x, y, gravity);
        countDown.start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        countDown.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.black_tip;
    }

    /**
     * Called by the countdown when it ends, which closes the popup without any action from the
     * user.
     */
    @Override
    public void onFinish() {
        dismiss();
    }
}
