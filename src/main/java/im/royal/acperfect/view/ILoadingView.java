/*
 * Declares the hooks to show and hide a loading view, plus the Context it runs in.
 */
package im.royal.acperfect.view;

import android.content.Context;

/**
 * Describe: 定义一些默认的网络前后View,用于统一的框架扩展
 */
public interface ILoadingView extends IBaseView {
  /**
   * 开启LoadingView
   */
  void loading();

  /**
   * 隐藏LoadingView
   */
  void dismiss();

  Context getContext();
}
