/*
 * Single-button dialog with a title, a message and a right button, bound by field annotations,
 * that reports the press to an OnDialogButtonClick callback and then closes. Its width is four
 * fifths of the screen, and blank text hides the title or the message view.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import im.royal.R;
import im.royal.acperfect.util.StringUtils;
import im.royal.acroyalwallet.util.ScreenUtils;

public class NormalOneDialog extends DialogNohideHolder {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tag_tv)
    TextView tagTv;

    public NormalOneDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only one button is bound, so this class never calls the callback's left-button method.
     */
    @BindView(R.id.tvRight)
    TextView tvRight;
    private Context context;

    private OnDialogButtonClick mButtonClick;

    public void setButtonClick(OnDialogButtonClick mButtonClick) {
        this.mButtonClick = mButtonClick;
    }

    @Override
    protected int getWidth() {
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.normal_one_dialog;
    }

    @OnClick(R.id.tvRight)
    public void onViewClicked(View view) {
        // The switch has a single case, since tvRight is the only view wired to this method.
        switch (view.getId()) {

            case R.id.tvRight://点击右侧
                if (mButtonClick != null) {
                    mButtonClick.onRightButtonClick();
                }
                dismiss();
                break;

        }
    }

    public void setRightText(String text) {
        if (!StringUtils.isBlank(text)) {
            tvRight.setText(text);
        }

    }


    public void setMsg(String msg) {
        // Blank text hides the message; non-blank text only sets the text and leaves visibility as
        // it was.
        if (StringUtils.isBlank(msg)) {
            tagTv.setVisibility(View.GONE);
        } else {
            tagTv.setText(msg);
        }

    }

    public void setTitle(String title) {
        if (StringUtils.isBlank(title)) {
            // Unlike the message, the title is made visible again when given non-blank text.
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
    }
}
