/*
 * Adds a setter that hands a dismiss listener straight to the Dialog. Layout, binding and window
 * setup still come from DialogViewHolder.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A DialogViewHolder that also takes a dismiss listener.
 */
public abstract class DialogNohideHolder extends DialogViewHolder {

    public DialogNohideHolder(Context context) {
        super(context);
    }

    /**
     * listener may be null.
     */
    public void setListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
    }
}
