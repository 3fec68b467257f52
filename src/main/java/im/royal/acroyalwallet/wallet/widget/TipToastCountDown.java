/*
 * A CountDownTimer that ignores ticks and calls the OnFinish callback from its constructor when
 * time runs out. If the callback is null, finishing does nothing.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.os.CountDownTimer;

public class TipToastCountDown extends CountDownTimer {
    private OnFinish onFinish;

    public TipToastCountDown(long millisInFuture, long countDownInterval,OnFinish onFinish) {
        super(millisInFuture, countDownInterval);
        this.onFinish = onFinish;

    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        if (null!=onFinish) {
            onFinish.onFinish();
        }

    }

    public interface OnFinish{
        void onFinish();
    }
}
