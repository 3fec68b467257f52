/*
 * Fetches pledge configuration from "Host/api/Wallet/PledgeConfig" for PledgeActivity and hands
 * the PledgeConfigEntity to SetConfigdate. It sends no parameters and shows no loading state.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.wallet.PledgeActivity;
import im.royal.acroyalwallet.wallet.m.PledgeConfigEntity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

public class PledgeConfigImpl implements ICommonView<PledgeConfigEntity> {

    private PledgeActivity activity;

    public PledgeConfigImpl(PledgeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Map<String, Object> getParameters() {
        // Null means this request carries no parameters built by this view.
        return null;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public String getUrlAction() {
        return "Host/api/Wallet/PledgeConfig";
    }

    @Override
    public void onCompleted(PledgeConfigEntity data) {
        activity.SetConfigdate(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // The activity is not told of the failure. Only the message is passed to T.showShort, and
        // code and strCode are dropped.
        T.showShort(getContext(), message);
    }

    @Override
    public Class<PledgeConfigEntity> getEClass() {
        return PledgeConfigEntity.class;
    }
}
