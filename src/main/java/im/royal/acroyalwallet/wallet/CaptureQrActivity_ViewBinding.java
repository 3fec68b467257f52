package im.royal.acroyalwallet.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import im.royal.R;
import im.royal.activity.VectorAppCompatActivity_ViewBinding;

public class CaptureQrActivity_ViewBinding extends VectorAppCompatActivity_ViewBinding {
    private CaptureQrActivity target;

    private View view2131297917;
    private View view2131296922;
    private View view2131296430;

    public CaptureQrActivity_ViewBinding(CaptureQrActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CaptureQrActivity_ViewBinding(final CaptureQrActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.zxingview, "field 'zxingview' and method 'onClick'");
        target.zxingview = Utils.castView(view, R.id.zxingview, "field 'zxingview'", QRCodeView.class);
        view2131297917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_finish, "method 'onClick'");
        view2131296430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_close, "method 'onClick'");
        view2131296922 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zxingview = null;

        view2131297917.setOnClickListener(null);
        view2131297917 = null;
        view2131296430.setOnClickListener(null);
        view2131296430 = null;
        view2131296922.setOnClickListener(null);
        view2131296922 = null;

        super.unbind();
    }
}
