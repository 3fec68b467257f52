/*
 * Shows, hides or toggles the soft keyboard for a given view through the system
 * InputMethodManager, and does nothing when that service is unavailable.
 */
package im.royal.acroyalwallet.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 *
 * 显示与隐藏软键盘
 */
public class KeyboardUtils {

    /**
     * 弹出软键盘
     */
    public static void showKeyboard(View editText) {
        final InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Focus is requested first because showSoftInput acts only on the view that currently
            // has input focus.
            editText.requestFocus();
            inputMethodManager.showSoftInput(editText, 0);
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(View editText) {
        final InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Uses the view's window token, so the view must be attached to a window. A detached
            // view gives a null token, and the keyboard stays as it is.
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }


    /**
     * 软键盘开关
     */
    public static void toggleSoftInput(View editText){
        final InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Flags 0 and 0 toggle the keyboard for whichever window has focus. The passed view is
            // used only to obtain the service.
            inputMethodManager.toggleSoftInput(0, 0);
        }
    }


}
