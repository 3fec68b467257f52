/*
 * Wires CaptureQrActivity's views: it finds the preview, back and gallery buttons in the given
 * root, stores the preview in target.zxingview, and routes all three clicks to target.onClick. The
 * view references are kept so unbind can detach the listeners and drop them.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import im.royal.R;
import im.royal.activity.VectorAppCompatActivity_ViewBinding;

public class CaptureQrActivity_ViewBinding extends VectorAppCompatActivity_ViewBinding {
    private CaptureQrActivity target;

    private View zxingviewView;
    private View iconCloseView;
    private View backFinishView;

    /**
     * Searches the window's decor view, so the layout must already be set.
     */
    public CaptureQrActivity_ViewBinding(CaptureQrActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CaptureQrActivity_ViewBinding(final CaptureQrActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the id is absent; the description string names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.zxingview, "field 'zxingview' and method 'onClick'");
        target.zxingview = Utils.castView(view, R.id.zxingview, "field 'zxingview'", QRCodeView.class);
        zxingviewView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_finish, "method 'onClick'");
        backFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_close, "method 'onClick'");
        iconCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {

        CaptureQrActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zxingview = null;

        zxingviewView.setOnClickListener(null);
        zxingviewView = null;
        backFinishView.setOnClickListener(null);
        backFinishView = null;
        iconCloseView.setOnClickListener(null);
        iconCloseView = null;

        // Parent bindings are released after this class's own.
        super.unbind();
    }
}
