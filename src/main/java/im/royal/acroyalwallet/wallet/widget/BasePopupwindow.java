/*
 * Wraps a focusable PopupWindow built from a subclass layout whose views are bound by ButterKnife.
 * Subclasses supply the layout id and width, and may supply a height. Callers show the popup
 * anchored or at a location, resize it, dim the host Activity, and hear dismissals through an
 * optional listener. Every show method is a no-op while the popup is already showing, and dismiss
 * is a no-op while it is hidden.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import im.royal.R;
import im.royal.acroyalwallet.util.ScreenUtils;

public abstract class BasePopupwindow {
    private final PopupWindow dialog;
    private PopupWindow.OnDismissListener dismissListener;
    private Context context;
    private View view;

    public BasePopupwindow(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        // The layout is inflated with no parent, and this object is bound against it. getWidth and
        // getHeight are called from this constructor, so subclass overrides run before the
        // subclass's own fields are initialized and must not rely on them.
        ButterKnife.bind(this, view);
        dialog = new PopupWindow(view, getWidth(), getHeight(), true);
        dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The listener field is read when the dismissal happens, so setDismissListener may
                // be called at any time after construction. A null field just skips the call.
                if (BasePopupwindow.this.dismissListener != null)
                    BasePopupwindow.this.dismissListener.onDismiss();
            }
        });
        // With the window focusable, a touch outside the popup dismisses it.
        dialog.setOutsideTouchable(true);
    }

    /**
     * 获得布局文件id
     *
     * @return 布局文件id
     */
    protected abstract int getLayoutId();

    /**
     * 获得布局文件对应的View
     *
     * @return
     */
    public View getView() {
        return view;
    }



    /**
     * 获得布局文件大小
     *
     * @return
     */

    protected abstract int getWidth();

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getStyle() {
        return R.style.default_dialog;
    }


    /**
     * 显示
     */
    public void show(View anchor) {
        // On API 24 and later the height is reset to run from the anchor's bottom to the screen
        // bottom. Earlier versions keep whatever height the popup already has.
        if (!dialog.isShowing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect visibleFrame = new Rect();
                anchor.getGlobalVisibleRect(visibleFrame);
                // For example, with heightPixels 1920 and a visible anchor whose bottom is 300,
                // the popup height becomes 1620.
                int height = anchor.getResources().getDisplayMetrics().heightPixels -
                        visibleFrame.bottom;
                dialog.setHeight(height);
                dialog.showAsDropDown(anchor);
            } else {
                dialog.showAsDropDown(anchor);
            }

        }
    }

    /**
     * 显示
     *
     * @param anchor
     * @param xOff   the popup's x scroll offset
     * @param yOff   the popup's y scroll offset
     */
    public void show(View anchor, int xOff, int yOff) {
        // The offsets are applied relative to the anchor's bottom-left corner. The popup height is
        // not recomputed here.
        if (!dialog.isShowing()) {
            dialog.showAsDropDown(anchor, xOff, yOff);
        }
    }

    /**
     * 显示
     *
     * @param anchor
     * @param xOff
     * @param yOff
     * @param gravity
     */
    public void show(View anchor, int xOff, int yOff, int gravity) {
        if (!dialog.isShowing()) {
            dialog.showAsDropDown(anchor, xOff, yOff, gravity);
        }
    }

    public void showAtLocation(View anchor, int gravity, int x, int y) {
        if (!dialog.isShowing()) {
            dialog.showAtLocation(anchor, gravity, x, y);
        }
    }

    /**
     * 消失
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 获得上下文对象
     *
     * @return
     */
    public Context getContext() {
        return context;
    }

    /**
     * 获取高度
     * @return
     */
    public int getheight() {
        return dialog.getHeight();
    }

    /**
     * 设置高度
     *
     * @param height
     */
    public void setHeight(int height) {
        // The argument is the space used above the popup, not the popup height. For example,
        // screen 1920, status bar 60 and height 200 give 1920 - (200 + 60) = 1660. An argument
        // larger than the remaining space yields a negative height.
        int screenHeight = ScreenUtils.getScreenHeight(context);
        int statusBarHeight = ScreenUtils.getStatusHeight(context);
        int popupHeight = screenHeight - (height + statusBarHeight);
        dialog.setHeight(popupHeight);
    }

    /**
     * 设置宽度
     *
     * @param width
     */
    public void setWidth(int width) {
        dialog.setWidth(width);
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    public boolean isDismiss() {
        return !dialog.isShowing();
    }

    /**
     * 消失监听,弹出对话框不一定有消失监听
     *
     * @param dismissListener
     */
    public void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        // Passing null removes the listener, and dismissals then go unreported.
        this.dismissListener = dismissListener;
    }

    /**
     * 设置背景
     *
     * @param resId
     */
    public void setBackgroundRes(int resId) {
        this.view.setBackgroundResource(resId);
    }

    /**
     * 设置背景透明度
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The context must be an Activity or the cast throws. The alpha stays on the whole window
        // until it is set again, so callers typically restore 1.0 when the popup is dismissed.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
