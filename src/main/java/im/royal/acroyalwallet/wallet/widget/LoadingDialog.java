/*
 * Base for loading dialogs whose subclasses supply the message view; setMessage writes the text
 * into that view when one is present.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.widget.TextView;

public abstract class LoadingDialog extends DialogNohideHolder {

    public LoadingDialog(Context context) {
        super(context);
    }

    protected abstract TextView getMsgView();

    public void setMessage(String msg) {
        // A subclass may return null to have no message view, in which case the message is
        // ignored.
        if (getMsgView() != null)
            getMsgView().setText(msg);
    }


}
