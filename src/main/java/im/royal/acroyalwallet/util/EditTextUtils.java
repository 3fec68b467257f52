/*
 * Input helpers for EditText fields. One static HintListener, set by setHintListener and cleared
 * by closeHintListener, gets a numeric code and a message whenever any helper rejects or trims
 * input. Every helper checks it for null, so hints are simply skipped when none is set.
 * MoneyInputFilter limits amount entry, the TextWatchers cut passwords to a maximum length, the
 * focus listeners warn about short passwords when focus leaves, and MyInputConnecttion drops
 * committed text that does not fit its input type.
 */
package im.royal.acroyalwallet.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import im.royal.acperfect.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextUtils {

    /**
     * Codes passed to showHint: the 1100 range marks rejected characters, the 1200 range marks
     * length problems.
     */
    public static final int INPUTCHINESE = 1100;
    public static final int INPUTPASSWORD = 1101;
    public static final int INPUTNUMBER = 1102;
    public static final int TEXTISTOOSHORT = 1200;
    public static final int TEXTISTOOLONG = 1201;
    public static final int TEXTLENGTHISRIGHT = 1202;
    /**
     * Static, so all helpers share one listener, and the last one set replaces any earlier one.
     */
    private static HintListener mHintListener;

    public static void setHintListener(HintListener hintListener) {
        mHintListener = hintListener;
    }

    public static void closeHintListener() {
        if (mHintListener != null) {
            mHintListener = null;
        }
    }

    private static boolean checkTextIsTooShort(String string, int len) {
        return string.length() < len;
    }

    private static boolean checkTextIsTooLong(String string, int len) {
        return string.length() > len;
    }

    private static boolean checkTextLengthIsRight(String string, int len) {
        return string.length() == len;
    }

    /**
     * Cleans an amount after it changes. "1.123456789" has 9 decimals, so it is cut to
     * subSequence(0, 10) = "1.12345678". A lone "." becomes "0." with the cursor at 2. "05"
     * becomes "0" with the cursor at 1, but "0.5" is kept. Each fix calls setText, which fires the
     * field's text watchers again.
     */
    public static void setInputnumber(EditText editText, CharSequence s) {
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 8) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 9);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        // A leading zero not followed by '.' means something like "05"; only the "0" is kept.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }
    }

    /**
     * Returning "" throws away the typed text. Returning dest.subSequence(dstart, dend) keeps the
     * text being replaced, so the field stays unchanged. Returning sourceText accepts the edit.
     * maxValue defaults to 100000.
     */
    public static class MoneyInputFilter implements InputFilter {
        private static final int POINTER_LENGTH = 2;
        private static final String POINTER = ".";
        private static final String ZERO = "0";
        private onValueListener mValueListener;
        private double maxValue = 100000;
        /**
         * Matches only strings of digits and dots, of any length.
         */
        Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

        public MoneyInputFilter() {
            this(100000,null);
        }

        public MoneyInputFilter(double maxValue) {
            this(maxValue,null);
        }

        public MoneyInputFilter(double maxValue,onValueListener valueListener) {
            this.maxValue = maxValue;
            this.mValueListener=valueListener;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String sourceText = source.toString();
            String destText = dest.toString();

            // An empty source is a deletion, and returning "" lets it happen.
            if (TextUtils.isEmpty(sourceText)) {
                return "";
            }
            Matcher matcher = mPattern.matcher(source);
            if (destText.contains(".")) {
                if (!matcher.matches()) {
                    return "";
                } else {
                    // A field that already has a dot rejects a second one.
                    if (".".equals(sourceText)) {
                        return "";
                    }
                    // limit the number of digits after the decimal point
                    int index = destText.indexOf(".");
                    // Measures from the dot to the end of the replaced range, so it checks where
                    // the cursor is, not how many decimals there are. With dest "1.23" and the
                    // cursor at the end, dend is 4 and length is 3, which is over 2, so the input
                    // is dropped. Typing before the dot is still allowed.
                    int length = dend - index;
                    if (length > POINTER_LENGTH) {
                        return dest.subSequence(dstart, dend);
                    }
                }
            } else {
                if (!matcher.matches()) {
                    return "";
                } else {
                    // A leading dot in an empty field is rejected, and a lone "0" may only be
                    // followed by ".".
                    if (".".equals(sourceText) && TextUtils.isEmpty(destText)) {
                        return "";
                    }
                    if ("0".equals(destText) && !".".equals(sourceText)) {
                        return "";
                    }
                }
            }


            // The value is checked as if the source were added at the end, wherever the cursor is.
            // With maxValue 100000, typing "1" after "10000" gives 100001, so the input is refused
            // and the listener is told.
            if (Double.parseDouble(destText+sourceText)>maxValue){
                if (mValueListener!=null){
                    mValueListener.ExceedMaxValue();
                }
                return dest.subSequence(dstart, dend);
            }
            // The typed text replaces the range dstart..dend, which is the selection when one is made.
            return sourceText;
        }

        /**
         * Called each time an input is refused for going over maxValue.
         */
        public  interface onValueListener{
            void ExceedMaxValue();
        }
    }

    /**
     * Cuts the password to maxNum (20) characters and shows a too-long hint. The delete runs
     * afterTextChanged again, but by then the length equals maxNum, so it does not loop.
     */
    public static class PasswordListener implements TextWatcher {
        private CharSequence wordNum;
        private int minNum = 6;

        private int maxNum = 20;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (checkTextIsTooLong(s.toString(), maxNum)) {
                if (mHintListener != null) {
                    mHintListener.showHint(TEXTISTOOLONG,"输入密码超出系统要求");
                }
                s.delete(maxNum, s.length());
            }
        }
    }

    /**
     * Same cut as PasswordListener with a fixed limit of 6 characters.
     */
    public static class PayPasswordListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (checkTextIsTooLong(s.toString(), 6)) {
                if (mHintListener != null) {
                    mHintListener.showHint(TEXTISTOOLONG, "密码超出系统规定长度，请按系统要求设置密码");
                }
                s.delete(6, s.length());
            }
        }
    }

    /**
     * Runs only when focus leaves a field that is not empty. It first reports the field's id
     * through getViewId so the listener knows which field the following too-short hint (under 6
     * characters) belongs to.
     */
    public static class PasswordFocusChangeListener implements View.OnFocusChangeListener {
        private EditText et;

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            et = (EditText) v;
            if (hasFocus) {
            } else {
                if (et.getText().toString().length() == 0) {
                } else {
                    if (mHintListener != null) {
                        mHintListener.getViewId(et.getId());
                    }
                    if (checkTextIsTooShort(et.getText().toString(), 6)) {
                        if (mHintListener != null) {
                            mHintListener.showHint(TEXTISTOOSHORT, "密码位数输入错误，请重新输入");
                        }

                    }
                }
            }
        }
    }

    /**
     * Same check as PasswordFocusChangeListener with a different message.
     */
    public static class PayPasswordFocusChangeListener implements View.OnFocusChangeListener {
        private EditText et;

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            et = (EditText) v;
            if (hasFocus) {
            } else {
                if (et.getText().toString().length() == 0) {
                } else {
                    if (mHintListener != null) {
                        mHintListener.getViewId(et.getId());
                    }
                    if (checkTextIsTooShort(et.getText().toString(), 6)) {
                        if (mHintListener != null) {
                            mHintListener.showHint(TEXTISTOOSHORT, "您输入的密码过于简单，请按要求重新输入");
                        }

                    }
                }
            }
        }
    }

    /**
     * Wraps an input method connection. Committed text that fails the check for its InputType
     * returns false and never reaches the wrapped connection. Selection changes and key events
     * pass through unchecked.
     */
    public static class MyInputConnecttion extends InputConnectionWrapper implements InputConnection {
        private InputType type;

        public MyInputConnecttion(InputConnection target, boolean mutable, InputType type) {
            super(target, mutable);

            this.type = type;
        }

        @Override
        public boolean setSelection(int start, int end) {
            return super.setSelection(start, end);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // reject text that does not match the configured input type
            switch (type) {
                case TYPE_NUMBER:
                    if (!StringUtils.textIsNumber(text.toString())) {
                        if (mHintListener != null) {
                            mHintListener.showHint(INPUTNUMBER, "请输入数字！");
                        }
                        return false;
                    }
                    break;
                case TYPE_APPPASSWORD:
                    if (!StringUtils.isPasswordCharacter(text.toString())) {
                        if (mHintListener != null) {
                            mHintListener.showHint(INPUTPASSWORD, "系统不支持输入符号，请按系统要求设置密码");
                        }
                        return false;
                    }
                    break;
                case TYPE_CHINESE:
                    if (!StringUtils.textIsChinese(text.toString())) {
                        if (mHintListener != null) {
                            mHintListener.showHint(INPUTCHINESE, "请输入中文！");
                        }
                        return false;
                    }
                    break;
                // TYPE_NULL commits text without any check.
                case TYPE_NULL:
                    break;
                default:
                    break;
            }
            return super.commitText(text, newCursorPosition);
        }


        public enum InputType {
            TYPE_NULL,
            TYPE_CHINESE,
            TYPE_APPPASSWORD,
            TYPE_NUMBER
        }
    }

    /**
     * Callback for the hints raised by every helper in this class. getViewId is called just before
     * a focus listener's showHint.
     */
    public interface HintListener {

        void showEmptyHint(int viewId);

        void showHint(int code, String message);


        void getViewId(int viewId);

    }
}
