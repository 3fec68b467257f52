/*
 * An EditText that can hand the input method a MyInputConnecttion wrapper instead of the plain
 * connection, chosen by a mode field. One of the three setters picks the mode, and
 * onCreateInputConnection reads it each time the framework asks for a connection, so a mode change
 * applies from the next connection on.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import im.royal.acroyalwallet.util.EditTextUtils.MyInputConnecttion;
import im.royal.acroyalwallet.util.EditTextUtils.MyInputConnecttion.InputType;

public class EditTextWithInputConnection extends EditText {
    /**
     * TYPE_NULL means no wrapping; it stays that way until a setter is called with true.
     */
    private InputType mInputType = InputType.TYPE_NULL;


    public EditTextWithInputConnection(Context context) {
        super(context);

    }

    public EditTextWithInputConnection(Context context, AttributeSet attrs) {
        super(context, attrs);


    }


    public EditTextWithInputConnection(Context context, AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Each setter switches the mode only on true; false leaves the current mode unchanged, so the
     * last setter called with true decides the mode.
     */
    public void setIsInputChinese(boolean isInputChinese) {
        if (isInputChinese) {
            mInputType = InputType.TYPE_CHINESE;
        }
    }

    public void setIsInputNumber(boolean isInputNumber) {
        if (isInputNumber) {
            mInputType = InputType.TYPE_NUMBER;
        }
    }

    public void setIsInputPassword(boolean isInputPassword) {
        if (isInputPassword) {
            mInputType = InputType.TYPE_APPPASSWORD;
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {

        // The platform connection is always built first, and the wrapper receives it together with
        // the mode; the default branch returns it unwrapped, as TYPE_NULL does.
        switch (mInputType) {
            case TYPE_NULL:
                return super.onCreateInputConnection(outAttrs);
            case TYPE_CHINESE:
                return new MyInputConnecttion(super.onCreateInputConnection(outAttrs), false, InputType.TYPE_CHINESE);
            case TYPE_APPPASSWORD:
                return new MyInputConnecttion(super.onCreateInputConnection(outAttrs), false, InputType.TYPE_APPPASSWORD);
            case TYPE_NUMBER:
                return new MyInputConnecttion(super.onCreateInputConnection(outAttrs), false, InputType.TYPE_NUMBER);
            default:
                return super.onCreateInputConnection(outAttrs);
        }

    }


}
