/*
 * Wraps an input field with a clear icon and an action icon in one compound view, keeping the
 * clear icon's visibility in step with the text and with focus. The constructor makes this class
 * the field's focus listener and makes the clear icon empty the field. Text changes drive the
 * clear icon only after addTextChangedListener(null) registers this class as the watcher. Losing
 * focus hides both icons, so a caller that wants the action icon back must call showActionIcon
 * again. The remaining methods pass hint, input type, length limit, text and password masking
 * straight to the inner field.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import im.royal.R;

//输入框控件，内嵌清除图标和功能图标
public class EditTextMoreIcon extends BaseCombinationView implements TextWatcher, View.OnFocusChangeListener {

    public EditTextMoreIcon(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The fields used here are already assigned, because the instance initializer block below
        // runs right after super returns and before this body.
        etInput.setOnFocusChangeListener(this);

        ivClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field fires onTextChanged with length 0 when this class is the
                // registered watcher, which hides the clear icon.
                etInput.setText("");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_text_more_icon;
    }

    private EditTextWithInputConnection etInput;
    private ImageView ivAction;
    private ImageView ivClear;

    { // 实例初始化块，在super()之后、构造方法其余部分之前执行

        etInput = find(R.id.etInput);

        ivAction = find(R.id.ivAction);

        ivClear = find(R.id.ivClear);
    }

    /**
     * Passing null registers this control itself, so its onTextChanged shows or hides the clear
     * icon; any other watcher is added instead, and typing then no longer toggles the clear icon.
     */
    public void addTextChangedListener(TextWatcher watcher) {//为输入框添加文本编辑功能
        if (watcher == null)
            etInput.addTextChangedListener(this);
        else
            etInput.addTextChangedListener(watcher);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Reacts whatever the focus state, so setText on an unfocused field also shows the clear icon
     * when this class is the watcher.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {//文本框编辑时调用此方法
        if (s.length() == 0) {//为0则表示文本框里无文字
            hideClearIcon();//隐藏清空图标
        } else {
            showClearIcon();//显示清空图标
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus with text shows the clear icon and puts the cursor at the end; every other
        // case, including gaining focus on an empty field, hides both icons.
        if (hasFocus && etInput.getText().length() > 0) {
            showClearIcon();
            etInput.setSelection(etInput.getText().length());
        } else {
            hideClearIcon();
            hideActionIcon();
        }
    }


    /**
     * 设置输入框最大长度
     */
    public void setEditTextMaxLength(int maxLength) {
        // This replaces every filter already on the field with a single length filter of
        // maxLength characters.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(maxLength);
        etInput.setFilters(filters);

    }

    /**
     * 隐藏功能图标
     */
    public void hideActionIcon() {
        ivAction.setVisibility(View.GONE);
    }

    /**
     * 显示功能图标
     */
    public void showActionIcon() {
        ivAction.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏清除图标
     */
    public void hideClearIcon() {
        ivClear.setVisibility(View.GONE);
    }

    /**
     * 显示清除图标
     */
    public void showClearIcon() {
        ivClear.setVisibility(View.VISIBLE);
    }

    /**
     * 设置功能图标
     */
    public void setActionIcon(int iconId) {
        ivAction.setImageResource(iconId);
    }

    /**
     * 功能图标的点击事件
     */
    public void setOnActionClick(OnClickListener listener) {
        ivAction.setOnClickListener(listener);
    }

    /**
     * 设置输入框键盘类型
     */
    public void setInPutType(int inputType) {
        etInput.setInputType(inputType);
    }

    /**
     * 设置输入框提示
     */
    public void setHint(String hint) {
        etInput.setHint(hint);
    }

    /**
     * 获取输入框文本
     */
    public String getText() {
        // Returns the empty string rather than null, so callers can call string methods on the
        // result directly.
        return etInput.getText() == null ? "" : etInput.getText().toString();
    }

    /**
     * 显示密码
     */
    public void showPassword() {
        etInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        etInput.setSelection(etInput.getText().length());
        // Pairs the text class with the visible-password variation, so the field keeps a text
        // keyboard while the characters stay readable.
        etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

    }

    /**
     * 隐藏密码
     */
    public void hidePassword() {
        etInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etInput.setSelection(etInput.getText().length());
        etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * 设置文本
     */
    public void setText(String text) {
        etInput.setText(text);
        // The cursor goes to the end of the new text, for example index 3 after setText("abc").
        etInput.setSelection(etInput.getText().length());
    }

    /**
     * Exposes the inner field so callers can reach settings not wrapped here, such as the
     * input-mode setters of EditTextWithInputConnection.
     */
    public EditTextWithInputConnection getEditText() {
        return etInput;
    }


    /**
     * 是否可以输入
     */

    public void setEditTextEnabled(boolean isEnable) {
        // Enabling shows the clear icon even when the field is empty; disabling hides it, so the
        // clear action cannot be tapped on a locked field.
        if (isEnable) {
            etInput.setEnabled(true);
            showClearIcon();
        } else {
            etInput.setEnabled(false);
            hideClearIcon();
        }
    }
}
