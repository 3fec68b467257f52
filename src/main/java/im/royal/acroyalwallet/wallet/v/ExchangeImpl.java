/*
 * Adapts ExchangeActivity to ICommonView for a coin exchange. It builds a sell order from the
 * activity's amount, source and target coin names and trade password. The result, or the failure's
 * string code and message, is returned to the activity.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.wallet.ExchangeActivity;

import java.util.HashMap;
import java.util.Map;

public class ExchangeImpl implements ICommonView<BaseEntity> {

    private ExchangeActivity activity;

    public ExchangeImpl(ExchangeActivity activity) {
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
        Map<String, Object> params = new HashMap<>();
        // direct is always sent as sell; the other values are read from the activity when the
        // request is built.
        params.put("direct","sell");
        params.put("vol",activity.getTatalNum());
        params.put("sourceAccountName",activity.getCoinName());
        params.put("targetAccountName",activity.TargetCoinName());
        params.put("tradePassword",activity.getPassword());
        return params;
    }

    @Override
    public void onCompleted(BaseEntity data) {
        activity.Onsuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // The numeric code is dropped.
        activity.payfail(strCode,message);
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
        return "Host/api/Wallet/CoinExchange";
    }

}
