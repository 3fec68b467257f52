/*
 * Static helpers that build a custom toast. Each call inflates toast_layout and adds one TextView
 * per message string, in order, into its llToast container, then shows it centred. show uses white
 * text and showcenter uses black text. The other show methods only choose a duration. showWhitTip
 * hands off to WhiteTipToast, a popup that dismisses itself after its countdown ends.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import im.royal.R;

/**
 * Toast统一管理类
 */
public class T {

    /**
     * 显示Toast
     *
     * @param context
     * @param duration
     * @param message
     */
    public static void show(Context context, int duration, String... message) {
        // A null context skips the toast without any error.
        if (context != null) {
            Toast toast = new Toast(context);
            // Centres the toast, then moves it 50 pixels down from the centre.
            toast.setGravity(Gravity.CENTER, 0, 50);
            View toastLayout = getView(context);
            LinearLayout toastViewParentLayout = toastLayout.findViewById(R.id.llToast);
            // Passing no messages still shows the toast, but with nothing added to llToast.
            for (int i = 0; i < message.length; i++) {
                TextView text = new TextView(context);
                text.setGravity(Gravity.CENTER);
                text.setTextColor(Color.WHITE);
                text.setText(message[i]);
                // Padding is given in pixels. setTextSize(12) is read as 12 sp.
                text.setPadding(10, 5, 10, 5);
                text.setTextSize(12);
                toastViewParentLayout.addView(text);
            }
            // Replaces llToast's layout params so that it wraps its added text views.
            toastViewParentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            toast.setView(toastLayout);
            toast.setDuration(duration);
            toast.show();
        }

    }

    /**
     * 显示黑色文字的Toast到屏幕中间
     *
     * @param context
     * @param duration
     * @param message
     */
    public static void showcenter(Context context, int duration, String... message) {
        // Same steps as show, except the text is black.
        if (context != null) {
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 50);
            View toastLayout = getView(context);
            LinearLayout toastViewParentLayout = toastLayout.findViewById(R.id.llToast);
            for (int i = 0; i < message.length; i++) {
                TextView text = new TextView(context);
                text.setGravity(Gravity.CENTER);
                text.setTextColor(Color.BLACK);
                text.setText(message[i]);
                text.setPadding(10, 5, 10, 5);
                text.setTextSize(12);
                toastViewParentLayout.addView(text);
            }
            toastViewParentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            toast.setView(toastLayout);
            toast.setDuration(duration);
            toast.show();
        }

    }

    /**
     * 长时间显示Toast
     *
     * @param context
     * @param message
     */
    public static void showLong(Context context, String... message) {
        show(context, Toast.LENGTH_LONG, message);
    }

    /**
     * 短时间显示Toast
     *
     * @param context
     * @param message
     */
    public static void showShort(Context context, String... message) {

        show(context, Toast.LENGTH_SHORT, message);


    }

    /**
     * 短时间显示黑色文字的Toast到屏幕中间
     * @param context
     * @param message
     */
    public static void showShortcenter(Context context, String... message) {
        showcenter(context, Toast.LENGTH_SHORT, message);

    }

    private static View getView(Context context) {
        // A fresh view is inflated for each toast, so text views added to llToast never carry over
        // between calls. Because the parent is null, the root's layout_ attributes in the XML have
        // no parent to apply to.
        return LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
    }


    /**
     * 显示两行文字的提示
     * @param context
     * @param top
     * @param bottom
     * @param view
     */
    public static void showWhitTip(Context context, String top, String bottom, View view){
        // view is the anchor the popup is shown from. The popup dismisses itself about 4 seconds
        // after show, through its countdown.
        WhiteTipToast whiteTipToast = new WhiteTipToast(context);
        whiteTipToast.setTipBottom(bottom);
        whiteTipToast.setTipTop(top);
        whiteTipToast.show(view);
    }

}
