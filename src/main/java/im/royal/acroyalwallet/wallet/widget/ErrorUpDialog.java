/*
 * Configures a dialog pinned to the top of the screen that shows the dialog_error_up layout at
 * nineteen twentieths of the screen width.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.view.Gravity;

import im.royal.R;
import im.royal.acroyalwallet.util.ScreenUtils;

public class ErrorUpDialog extends DialogViewHolder {
    private Context mcontext;

    public ErrorUpDialog(Context context) {
        super(context);
        mcontext = context;
    }

    @Override
    protected int getWidth() {
        // The integer division runs first: a 1080 px screen gives 1080 / 20 = 54, times 19 = 1026.
        return ScreenUtils.getScreenWidth(getContext()) / 20 * 19;
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_error_up;
    }
}
