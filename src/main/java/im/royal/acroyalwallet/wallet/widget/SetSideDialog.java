/*
 * Shows a dialog in which the user picks a side and types a rate, then passes both to an
 * OnSelectionListener. Tapping choose_level opens a ChooseSideDialog, and its callback runs
 * setmSide, which stores the side and relabels userLevel. A TextWatcher on levelValue trims the
 * text as it is typed, and it enables mbSure only when the number is above 0 and at most 100. The
 * constructor uses levelValue and mbSure right after super(context), so they must already be bound
 * when that call returns.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import im.royal.R;
import im.royal.acperfect.util.StringUtils;

public class SetSideDialog extends DialogViewHolder {
    /**
     * Kept to resolve string resources for the side label and the toast prompt.
     */
    private Context mcontext;
    @BindView(R.id.user_level)
    TextView userLevel;
    @BindView(R.id.level_value)
    EditText levelValue;
    @BindView(R.id.mbSure)
    TextView mbSure;
    /**
     * Stays null until the side chooser reports a side, which is why confirming first checks it
     * for blank.
     */
    private String mSide;
    private OnSelectionListener selectionListener;
    private ChooseSideDialog chooseSideDialog;

    public void SetMbSure(boolean enabled) {
        mbSure.setEnabled(enabled);
    }
    /**
     * Blank text gives 0. Any other text goes straight to Double.parseDouble, which throws
     * NumberFormatException if it can't read the number.
     */
    public double getmRate() {
        if (StringUtils.isBlank(levelValue.getText().toString())) {
            return 0;
        } else {
            return Double.parseDouble(levelValue.getText().toString());
        }
    }


    public String getmSide() {
        return mSide;
    }

    /**
     * mSide must be non-null because equals is called on it. Only "single_w", "single_l" and
     * "double" get a label; any other value shows the choose-side prompt.
     */
    public void setmSide(String mSide) {
        this.mSide = mSide;
        if (mSide.equals("single_w")) {
            userLevel.setText(mcontext.getString(R.string.single_win));
        } else if (mSide.equals("single_l")) {
            userLevel.setText(mcontext.getString(R.string.single_lose));
        } else if (mSide.equals("double")) {
            userLevel.setText(mcontext.getString(R.string.double_win));
        } else {
            userLevel.setText(mcontext.getString(R.string.choose_side));
        }
    }

    public void setSelectionListener(OnSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_set_side;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public SetSideDialog(Context context) {
        super(context);
        this.mcontext = context;
        // The confirm button starts disabled and stays that way until the watcher accepts a rate.
        SetMbSure(false);
        chooseSideDialog = new ChooseSideDialog(mcontext);
        // The chooser reports the picked side here, so the label updates as soon as the choice is
        // made.
        chooseSideDialog.setListener(new ChooseSideDialog.OnListener() {
            @Override
            public void startimport(String side) {
                setmSide(side);
            }
        });
        levelValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Keeps at most two digits after the decimal point. For "12.345", the length is 6
                // and the dot is at index 2, so 6-1-2 is 3, which is more than 2, and the text is
                // cut to index 5, giving "12.34". setText fires the watcher again with the shorter
                // text.
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + 3);
                        levelValue.setText(charSequence);
                        // Puts the cursor at the end, because setText would otherwise reset it.
                        levelValue.setSelection(charSequence.length());
                    }
                }
                // trim().substring(0) is just the trimmed text, so this catches input that is only
                // ".". It becomes "0." with the cursor placed after the dot.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    levelValue.setText(charSequence);
                    levelValue.setSelection(2);
                }

                // Stops leading zeros that are not followed by a dot. "05" is cut back to "0",
                // while "0.5" passes because its second character is the dot.
                if (charSequence.toString().startsWith("0")
                        && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        levelValue.setText(charSequence.subSequence(0, 1));
                        levelValue.setSelection(1);
                        return;
                    }
                }
            }



            @Override
            public void afterTextChanged(Editable s) {
                // Enables confirm only for a value in (0, 100]. For example, "100" enables it,
                // while "0" and "100.01" disable it. Empty text or a lone "." disables it without
                // parsing.
                if (s.length() > 0) {
                    if (!s.toString().equals(".")) {
                        if (Double.parseDouble(levelValue.getText().toString()) > 0 && Double.parseDouble(levelValue.getText().toString()) <= 100) {
                            SetMbSure(true);
                        } else {
                            SetMbSure(false);
                        }
                    } else {
                        SetMbSure(false);
                    }
                } else {
                    SetMbSure(false);
                }
            }
        });
    }

    /**
     * Both bound ids come here through the view binding. The switch picks the action by id.
     */
    @OnClick({R.id.choose_level, R.id.mbSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_level:
                chooseSideDialog.show();
                break;
            case R.id.mbSure:
                // With no side picked, a toast asks for one and the dialog stays open.
                if (StringUtils.isBlank(getmSide())) {
                    T.showShort(mcontext, mcontext.getString(R.string.choose_side));
                    return;
                } else {
                    // selectionListener must be set before confirming, because it is called
                    // without a null check. The dialog closes only after the callback returns.
                    selectionListener.onclicksure(getmSide(), getmRate());
                    dismiss();
                    break;
                }

        }
    }

    /**
     * Receives the picked side string and the parsed rate, which is 0 when the field is blank.
     */
    public interface OnSelectionListener {
        void onclicksure(String side, double rate);
    }
}
