package im.royal.acperfect.view;

import java.util.Map;

/**
 * Describe: 通用的View,继承性扩展,不特别的复杂逻辑使用通用View
 */
public interface ICommonView<E> extends ILoadingView {
  /**
   * 网络请求成功后,渲染网络Data
   *
   * @param data 网络Data数据
   */
  void onCompleted(E data);

  /**
   * 网络请求失败后,渲染异常情况
   *
   * @param code:网络错误状态码
   * @param strCode:服务器错误码
   * @param message:网络错误提示
   */
  void onError(int code, String strCode, String message);

  /**
   * 获取接口地址
   *
   * @return 接口地址
   */
  String getUrlAction();

  /**
   * 形参
   *
   * @return 形参
   */
  Map<String, Object> getParameters();

  /**
   * 获取当前数据对象类型
   *
   * @return 当前数据对象类型
   */
  Class<E> getEClass();
}
