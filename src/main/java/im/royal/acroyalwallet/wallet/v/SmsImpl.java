/*
 * Requests a verification code through "NotifyCenter/api/Message/SendVerificationCode". The
 * ViewCallBack supplies the context and the parameters. Both outcomes pass a message to
 * T.showShort before the callback is notified.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

/**
 * 发送短信验证码
 */
public class SmsImpl implements ICommonView<BaseEntity> {

    private ViewCallBack<BaseEntity> viewCallBack;

    public SmsImpl(ViewCallBack<BaseEntity> viewCallBack) {
        this.viewCallBack=viewCallBack;
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Context getContext() {
        return viewCallBack.getContext();
    }

    @Override
    public String getUrlAction() {
        return "NotifyCenter/api/Message/SendVerificationCode";
    }

    @Override
    public Map<String, Object> getParameters() {
        // The callback decides what is sent; this class adds no keys.
        return viewCallBack.getParameters();
    }

    @Override
    public void onCompleted(BaseEntity data) {
        // A fixed string goes to T.showShort first, and then the callback's onSuccess runs.
        T.showShort(getContext(), "发送成功");
        viewCallBack.onSuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // The server message goes to T.showShort first. Then strCode and message go to Onfail,
        // without the integer code.
        T.showShort(getContext(),message);
        viewCallBack.Onfail(strCode, message);
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
