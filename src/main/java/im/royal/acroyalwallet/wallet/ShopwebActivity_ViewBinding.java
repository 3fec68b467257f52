/*
 * Binds ShopwebActivity's WebView, root layout, reload text, error layout and back image by id.
 * Clicks on the reload text and the back image both go to the activity's onClick, which tells them
 * apart by view id. The one-argument constructor searches from the window's decor view, so the
 * layout must already be set. A missing or mistyped view fails with an error naming the field.
 * unbind clears the fields and both listeners, and works only once.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class ShopwebActivity_ViewBinding implements Unbinder {
    private ShopwebActivity target;

    /**
     * These hold the two clickable views so unbind can detach their listeners.
     */
    private View restartLoadView;
    private View tvLeftView;

    public ShopwebActivity_ViewBinding(ShopwebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopwebActivity_ViewBinding(final ShopwebActivity target, View source) {
        this.target = target;

        View view;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        // root must be bound, because the chrome client adds fullscreen video views to it.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.restart_load, "field 'restartLoad' and method 'onClick'");
        target.restartLoad = Utils.castView(view, R.id.restart_load, "field 'restartLoad'", TextView.class);
        restartLoadView = view;
        // Butter Knife's debouncing listener drops repeated taps on the reload text before the
        // previous one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", ImageView.class);
        tvLeftView = view;
        // Same debounced routing for the back image; onClick switches on the id to close the page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopwebActivity target = this.target;
        // A second call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.root = null;
        target.restartLoad = null;
        target.nullLayout = null;
        target.tvLeft = null;

        // Removing the listeners keeps taps from reaching the activity once its fields have been
        // nulled.
        restartLoadView.setOnClickListener(null);
        restartLoadView = null;
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
