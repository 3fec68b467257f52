/*
 * A CountDownTimer that writes the remaining whole seconds into a TextView on each tick. When time
 * runs out, it restores the text held in tip and calls the finish listener if one was given.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownUtil extends CountDownTimer {
    private Context mContext;
    private TextView mTextView;
    private onFinishListener mListener;
    private String tip;

    public CountDownUtil(Context context, TextView textView, long millisInFuture, long countDownInterval, onFinishListener mListener) {
        super(millisInFuture, countDownInterval);
        this.mContext = context;
        this.mTextView = textView;
        this.mListener = mListener;
        this.tip = "获取验证码";
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59500 ms left shows as "59 s".
        mTextView.setText(String.format("%d s", millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        mTextView.setText(tip);
        // The listener is optional; when it is null, the countdown only resets the text.
        if (mListener != null) mListener.finish();
    }

    public interface onFinishListener {
        void finish();

    }
}
