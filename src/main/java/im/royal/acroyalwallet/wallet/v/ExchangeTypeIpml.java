/*
 * Connects the exchange-configuration request to a ViewCallBack, which supplies the context and
 * request parameters and receives a successful ExchangeTypeEntity through onSuccess. getEClass and
 * getUrlAction give the expected result type and the relative action path. loading and dismiss
 * have empty bodies, so the dismiss call in onError has no visible effect as written.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.ExchangeTypeEntity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

public class ExchangeTypeIpml implements ICommonView<ExchangeTypeEntity> {
    /**
     * Must be non-null, because getContext, getParameters and onCompleted all dereference it
     * without a check.
     */
    private ViewCallBack<ExchangeTypeEntity> viewCallBack;


    public ExchangeTypeIpml(ViewCallBack<ExchangeTypeEntity> viewCallBack) {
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
    public void onCompleted(ExchangeTypeEntity data) {
        viewCallBack.onSuccess(data);
    }

    /**
     * The callback never hears of failures. dismiss runs before message goes to T.showShort, and
     * code and strCode are dropped.
     */
    @Override
    public void onError(int code, String strCode, String message) {
        dismiss();
        T.showShort(getContext(), message);
    }

    @Override
    public Class<ExchangeTypeEntity> getEClass() {
        return ExchangeTypeEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "Host/api/Wallet/ExchangeConfig";
    }
}
