package im.royal.acperfect.view;

/**
 * Root interface with no methods, so any view can implement it without adding code.
 */
public interface IBaseView {
  //此处建议对常用View进行基础封装
  //如无效的网络环境Dialog,Loading,
  //统一对象的错误Dialog,Loading,
  //结果为空的样式,
  //数据提交成功,
}
