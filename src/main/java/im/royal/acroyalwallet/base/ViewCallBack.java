/*
 * A view supplies the request parameters and its Context, then receives either a BaseEntity result
 * or a failure code and message.
 */
package im.royal.acroyalwallet.base;

import android.content.Context;

import java.util.Map;

public interface ViewCallBack<T extends BaseEntity>{
    Map<String,Object> getParameters();

    void onSuccess(T t);

    void Onfail(String code ,String message);

    Context getContext();
}
