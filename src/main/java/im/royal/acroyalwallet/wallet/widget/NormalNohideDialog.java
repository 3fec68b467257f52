/*
 * Two-button dialog with a title, a message and left and right buttons, bound by field
 * annotations. It reports the pressed button to an OnDialogButtonClick callback and then closes.
 * The text setters keep the layout's defaults or hide a view when given blank text.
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

/**
 * 通用的弹出框,带标题 tvTitle , msg : tag_tv , 取消tvLeft , 确定 tvRight
 */
public class NormalNohideDialog extends DialogNohideHolder {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tag_tv)
    TextView tagTv; // 这个就是msg,中间显示的msg
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    private Context context;

    private OnDialogButtonClick mButtonClick;

    public NormalNohideDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.normal_dialog;
    }

    public void setButtonClick(OnDialogButtonClick mButtonClick) {
        this.mButtonClick = mButtonClick;
    }

    @Override
    protected int getWidth() {
        // Width is four fifths of the screen, with the division done first: 1080 px gives 1080 / 5
        // = 216, times 4 = 864.
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }

    @OnClick({R.id.tvLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        // The callback runs before dismiss, and the dialog closes even when no callback was set.
        switch (view.getId()) {
            case R.id.tvLeft://点击左侧
                if (mButtonClick != null) {
                    mButtonClick.onLeftButtonClick();
                }
                dismiss();
                break;
            case R.id.tvRight://点击右侧
                if (mButtonClick != null) {
                    mButtonClick.onRightButtonClick();
                }
                dismiss();
                break;

        }
    }

    public void setLeftText(String text) {
        // Blank text is ignored, so the button keeps its label from the layout.
        if (!StringUtils.isBlank(text)) {
            tvLeft.setText(text);
        }

    }

    public void setRightText(String text) {
        if (!StringUtils.isBlank(text)) {
            tvRight.setText(text);
        }

    }

    public void setMsg(String msg) {
        if (StringUtils.isBlank(msg)) {
            tagTv.setVisibility(View.GONE);
        } else {
            tagTv.setVisibility(View.VISIBLE);
            tagTv.setText(msg);
        }

    }

    public void setTitle(String title) {
        // A non-blank title only changes the text; visibility is left as it was.
        if (StringUtils.isBlank(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
    }
}
