/*
 * Keeps one shared loading dialog in a static field and shows, reuses or dismisses it.
 * showProgressDialog builds the dialog by reflection on the Loading class and rebuilds it when the
 * caller's context differs. It then applies the options and shows the dialog, and
 * dismissProgressDialog drops it once it is dismissed.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.content.DialogInterface;

public class LoadingMaker {


    private static LoadingDialog loading;

    public static LoadingDialog showProgressDialog(Context context) {
        return showProgressDialog(context, null, true, null);
    }

    public static LoadingDialog showProgressDialog(Context context, String message) {
        return showProgressDialog(context, message, true, null);
    }

    public static LoadingDialog showProgressDialog(Context context, String message, boolean cancelTouchOut) {
        return showProgressDialog(context, message, cancelTouchOut, null);
    }

    /**
     * Every public overload passes a null listener, so each show replaces any listener set before
     * it; callers attach one afterwards with setOnCancelListener.
     */
    private static LoadingDialog showProgressDialog(Context context, String message, boolean cancelTouchOut, DialogInterface.OnDismissListener listener) {
        if (loading == null) {
            crateDialog(context);
        } else if (loading.getContext() != context) {
            dismissProgressDialog();
            crateDialog(context);
        }
        loading.setCanceledOnTouchOutside(cancelTouchOut);
        loading.setListener(listener);
        loading.setMessage(message);
        loading.show();
        return loading;
    }



    private static void crateDialog(Context context) {
        try {
            // Looks up Loading's single-Context constructor; on failure the stack trace is printed
            // and the field keeps its previous value.
            loading = Loading.class.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissProgressDialog() {
        if (loading == null) return;
        // Only a showing dialog is dismissed and cleared; one that is not showing stays cached and
        // is reused by the next show.
        if (loading.isShowing()) {
            loading.dismiss();
            loading = null;
        }
    }

    public static void setOnCancelListener(DialogInterface.OnDismissListener cancelListener) {
        if (loading != null) {
            loading.setListener(cancelListener);
        }
    }

}
