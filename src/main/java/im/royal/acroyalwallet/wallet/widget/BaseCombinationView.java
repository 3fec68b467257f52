package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 类描述：组合控件基类，默认开启了ButterKnife
 */

public abstract class BaseCombinationView extends LinearLayout {

    private Unbinder unbind;

    public BaseCombinationView(Context context) {
        this(context, null);
    }

    public BaseCombinationView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initLayout(context);
    }

    private void initLayout(Context context) {
        // A layout id of 0 skips inflation, and binding then runs against this view's existing
        // children.
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        }
        unbind = ButterKnife.bind(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only when the view itself is inflated from XML: its children are now all in place,
        // so the bindings made in initLayout are made again against them.
        unbind.unbind();
        unbind = ButterKnife.bind(this);
    }

    protected <T extends View> T find(int resId) {
        return findViewById(resId);
    }

    public abstract int getLayoutId();

}
