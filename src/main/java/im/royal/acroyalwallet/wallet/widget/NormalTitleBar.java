/*
 * A title bar whose setters return the bar itself so calls can be chained, e.g. setTitle in
 * SettingActivity.getTitleBar. The back button casts the context to Activity and finishes it, so
 * the bar must be created with an Activity context.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import im.royal.R;

/**
 * Title bar with a back button on the left, a title, and an optional icon button on the right.
 */
public class NormalTitleBar extends BaseCombinationView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;

    public NormalTitleBar(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.normal_title_bar;
    }

    public NormalTitleBar setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public NormalTitleBar setRightDrawable(int resId) {
        // The drawable goes in the first slot of tvRight, so it draws before that view's text; 0
        // leaves the other sides empty.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public NormalTitleBar setRightListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
        return this;
    }

    /**
     * The left button closes the screen.
     */
    @OnClick(R.id.tvLeft)
    public void onClick(View view) {
        ((Activity) getContext()).finish();
    }
}
