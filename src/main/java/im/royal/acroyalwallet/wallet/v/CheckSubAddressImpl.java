/*
 * Adapts CaptureQrActivity to ICommonView for a query on the scanned address. Success only calls
 * the empty dismiss, so nothing reaches the activity. Failures pass the message to T.showShort.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;
import android.net.Uri;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.wallet.CaptureQrActivity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

public class CheckSubAddressImpl implements ICommonView<BaseEntity> {


    private CaptureQrActivity activity;

    public CheckSubAddressImpl(CaptureQrActivity activity) {
        this.activity = activity;
    }


    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void loading() {

    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    @Override
    public void onCompleted(BaseEntity data) {
        dismiss();
    }

    @Override
    public void onError(int code, String strCode, String message) {
        T.showShort(getContext(),message);
    }

    @Override
    public void dismiss() {

    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }

    @Override
    public String getUrlAction() {
        // Uri.encode escapes characters such as '&', '=' or spaces in the scanned text so they
        // stay inside the address value; for example, "a b&c" becomes "a%20b%26c".
        return "api/Open/IsSubAddress?address="+Uri.encode(activity.getResultString());
    }
}
