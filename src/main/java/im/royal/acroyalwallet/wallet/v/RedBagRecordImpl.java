/*
 * Loads one page of lucky-money history for RedBagRecordActivity. The activity's restype chooses
 * between the sent list and the received list. The page number is read from the activity on each
 * parameter request, so the activity drives paging between calls. The parsed RedBagRecordEntity
 * goes to setRefrsh.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.wallet.RedBagRecordActivity;
import im.royal.acroyalwallet.wallet.m.RedBagRecordEntity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.HashMap;
import java.util.Map;

public class RedBagRecordImpl implements ICommonView<RedBagRecordEntity> {

    private RedBagRecordActivity activity;

    public RedBagRecordImpl(RedBagRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> map = new HashMap<>();
        // The page size is fixed as the string "10", while pageNo is whatever object getPage
        // returns.
        map.put("pageSize", "10");
        map.put("pageNo", activity.getPage());
        return map;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public String getUrlAction() {
        // Only the exact value "send" selects SendLuckMoneyList; any other value, such as "recv",
        // falls to RecvLuckMoneyList. getRestype must not return null, or equals throws.
        if (activity.getRestype().equals("send")) {
            return "Host/api/Wallet/SendLuckMoneyList";
        } else {
            return "Host/api/Wallet/RecvLuckMoneyList";
        }
    }

    @Override
    public void onCompleted(RedBagRecordEntity data) {
        activity.setRefrsh(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // Failures only reach T.showShort. The activity gets no callback, so setRefrsh is not
        // called.
        T.showShort(getContext(), message);
    }

    @Override
    public Class<RedBagRecordEntity> getEClass() {
        return RedBagRecordEntity.class;
    }
}
