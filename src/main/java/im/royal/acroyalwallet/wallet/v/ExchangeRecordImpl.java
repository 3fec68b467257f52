/*
 * Bridges the exchange-record list request to a ViewCallBack. The request side reads the context
 * and parameters from that callback through this class. A successful ExchangeCodeEntity is handed
 * to onSuccess, and a failure is both shown as a toast and forwarded to Onfail. The loading and
 * dismiss hooks have empty bodies, so any progress display belongs to whoever owns the callback.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.ExchangeCodeEntity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

public class ExchangeRecordImpl implements ICommonView<ExchangeCodeEntity> {
    /**
     * This is the only state, and it must be non-null, because getContext, getParameters,
     * onCompleted and onError all dereference it without a check.
     */
    private ViewCallBack<ExchangeCodeEntity> viewCallBack;


    public ExchangeRecordImpl(ViewCallBack<ExchangeCodeEntity> viewCallBack) {
        this.viewCallBack = viewCallBack;
    }

    @Override
    public Context getContext() {
        return viewCallBack.getContext();
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Map<String, Object> getParameters() {
        return viewCallBack.getParameters();
    }

    @Override
    public void onCompleted(ExchangeCodeEntity data) {
        viewCallBack.onSuccess(data);

    }

    /**
     * Shows message with T.showShort and passes strCode and message on to the callback; code is
     * ignored.
     */
    @Override
    public void onError(int code, String strCode, String message) {
        T.showShort(getContext(), message);
        viewCallBack.Onfail(strCode, message);
    }

    @Override
    public Class<ExchangeCodeEntity> getEClass() {
        return ExchangeCodeEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "Host/api/Wallet/CoinExchangeList";
    }
}
