/*
 * Abstract text-input dialog sized to four fifths of the screen width. The confirm button is
 * enabled only once more than five characters are typed. Subclasses receive the entered text
 * through onChangeNickname, or a cancel through onChangedismiss. An optional password input type
 * and a maximum length can be applied.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import im.royal.R;
import im.royal.acroyalwallet.util.ScreenUtils;

public abstract class ChangeNicknameDialog extends DialogNohideHolder {


    @BindView(R.id.tv_cancel)
    ImageView tvCancel;
    @BindView(R.id.mbSure)
    TextView mMbSure;
    @BindView(R.id.etNick)
    EditText mEtNick;
    @BindView(R.id.tv_input_title)
    TextView tvInputTitel;
    private boolean isvisible = false;

    public ChangeNicknameDialog(Context context, boolean isOpen) {
        super(context);
        // mEtNick is used right after super returns, so the views must already be bound by then.
        // Otherwise this line throws.
        mEtNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The threshold is strict. For example, "abcde" (5 characters) keeps the button
                // disabled, and "abcdef" (6) enables it. Deleting back to 5 disables it again.
                if (s.length() > 5) {
                    mMbSure.setEnabled(true);
                } else {
                    mMbSure.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // When isOpen is true, input is masked as a text password. Otherwise the layout's own
        // input type is kept.
        if (isOpen) {
            mEtNick.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    public void setTvInputTitel(String title) {
        this.tvInputTitel.setText(title);
    }

    public void setEdithint(String msg) {
        this.mEtNick.setHint(msg);
    }

    @Override
    protected int getWidth() {
        // Integer division happens first. For example, a width of 1081 gives 1081 / 5 = 216, then
        // 216 * 4 = 864. Up to four pixels can be lost to rounding.
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_nickname;
    }

    @OnClick({R.id.tv_cancel, R.id.mbSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                onChangedismiss();
                // Clearing the text fires the watcher with length 0, so the confirm button is
                // disabled again before the next show.
                mEtNick.setText(null);
                break;
            case R.id.mbSure:
                // The text is passed on before the dialog closes and is not cleared here, so it is
                // still present if the dialog is shown again.
                onChangeNickname(mEtNick.getText().toString());
                dismiss();
                break;
        }
    }

    public abstract void onChangeNickname(String nickname);

    public abstract void onChangedismiss();

    public void setEditTextMaxLength(int maxLength) {
        // Replaces every existing input filter with a single length limit. A later setFilters call
        // would remove this one in turn.
        mEtNick.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
