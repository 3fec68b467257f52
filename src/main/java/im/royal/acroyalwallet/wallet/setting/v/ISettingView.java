/*
 * View contract SettingPresenter relies on: an Activity for lookups, the update-check action, and
 * display hooks for cache size, update offer and errors.
 */
package im.royal.acroyalwallet.wallet.setting.v;

import android.app.Activity;

import im.royal.acperfect.view.IBaseView;

public interface ISettingView<E> extends IBaseView {
    void showCacheSize(String size);

    void showDownLoad(String apkUrl,String updateContent,boolean isObliged);

    void showNotUpdateTip();

    Activity getActivity();

    Class<E> getEClass();

    String getUrlAction();

    void onError(int code, String strCode,String message);
}
