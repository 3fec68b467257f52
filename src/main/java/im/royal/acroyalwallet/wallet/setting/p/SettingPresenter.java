/*
 * Fetches update information from the view's action URL, then either offers a download or reports
 * that no update exists. It also reads or clears the app cache size for display. Network results
 * arrive through ResponseSubscriber callbacks, and the subscription is registered with addSub. The
 * view must supply an Activity for the package and cache lookups.
 */
package im.royal.acroyalwallet.wallet.setting.p;

import android.content.pm.PackageManager;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acroyalwallet.request.IGetModel;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.wallet.setting.m.CheckUpdateEntity;
import im.royal.acroyalwallet.wallet.setting.v.ISettingView;

public class SettingPresenter extends BasePresenter<IGetModel<CheckUpdateEntity>, ISettingView> {
    public void checkUpdate() {
        addSub(model.get(view.getUrlAction(), new ResponseSubscriber<CheckUpdateEntity>(CheckUpdateEntity.class,new IPresenterCallback<CheckUpdateEntity>() {
            @Override
            public void onCompleted(CheckUpdateEntity entity) {
                checkVersion(entity);
            }
            @Override
            public void OnStringComplete(String json) {

            }
            @Override
            public void onError(int code, String strCode,String message) {
                view.onError(code, strCode,message);
            }
        })));
    }

    private void checkVersion(CheckUpdateEntity info) {

        // Requires data to be present and version_code to be numeric; Integer.parseInt throws on
        // any other text.
        int serverVersionCode = Integer.parseInt(info.data.version_code);
        int versionCode;
        try {
            versionCode = view.getActivity().getPackageManager().getPackageInfo(view.getActivity().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as version 0, so any positive server version offers an
            // update.
            versionCode = 0;
        }
        // 服务器版本号大于已安装的版本号时提示更新
        if (serverVersionCode > versionCode) {
            view.showDownLoad(info.data.apk_url,info.data.update_content,info.data.is_obliged);
        } else {
            view.showNotUpdateTip();
        }
    }

    public void getCacheSize() {
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(view.getActivity());
            view.showCacheSize(totalCacheSize);
        } catch (Exception e) {
            // Cache failures are reported as code -1 with an empty string code.
            view.onError(-1, "",e.toString());
        }
    }

    public void clearAllCache() {
        DataCleanManager.clearAllCache(view.getActivity());
        // Reads the size again so the view shows the value after clearing.
        getCacheSize();
    }
}
