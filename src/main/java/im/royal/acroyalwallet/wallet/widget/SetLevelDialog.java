/*
 * Collects a level, a level rate, a side and a side rate in a full-width dialog. On confirm it
 * checks them against percentage limits and passes them to an OnSelectionListener. Two child
 * pickers, ChooseLevelDialog and ChooseSideDialog, send their choices back through setmLevel and
 * setSideLevel, which update the labels and the confirm button. Text watchers on the two EditTexts
 * normalise input and re-evaluate confirm, which depends on both fields and on mLevel. The limits
 * stay 0 until setCofign is called, so with a level chosen any positive rate is rejected before
 * then; ismBack, set by the tabs or setisBack, selects which limit caps the level rate.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import im.royal.R;
import im.royal.acperfect.util.StringUtils;
import im.royal.acroyalwallet.util.UnitUtil;

import java.math.BigDecimal;

public class SetLevelDialog extends DialogViewHolder {
    private Context mcontext;
    /**
     * Selected level. 0 means none is chosen and skips every limit check on confirm; the other
     * values with their own display are 1 to 5 and 100 to 102.
     */
    private int mLevel;
    @BindView(R.id.image_level)
    ImageView imageLevel;
    @BindView(R.id.user_level)
    TextView userLevel;
    @BindView(R.id.choose_level)
    LinearLayout chooseLevel;
    @BindView(R.id.level_value)
    EditText levelValue;
    @BindView(R.id.mbSure)
    TextView mbSure;
    @BindView(R.id.action_money)
    TextView actionMoney;
    @BindView(R.id.action_num)
    TextView actionNum;
    @BindView(R.id.action_money_line)
    TextView actionMoneyLine;
    @BindView(R.id.action_num_line)
    TextView actionNumLine;
    /**
     * True on the action_num tab, where mbackrate caps the level rate; false on the action_money
     * tab, where muserate does.
     */
    private boolean ismBack;
    private OnSelectionListener selectionListener;
    @BindView(R.id.user_side)
    TextView userSide;
    @BindView(R.id.choose_side)
    LinearLayout chooseSide;
    @BindView(R.id.site_value)
    EditText siteValue;
    /**
     * Limits in percent, filled by setCofign; all start at 0.
     */
    private double mbackrate;
    private double muserate;
    // 单赢
    private double mwinrate;
    // 单输
    private double mloserate;
    // 双
    private double mdoublerate;

    /**
     * The views must already be bound when super returns, because mbSure and levelValue are used
     * right after it. peruserLevel is only handed to the level picker; this dialog's mLevel stays
     * 0 until a choice arrives.
     */
    public SetLevelDialog(@NonNull Context context,int peruserLevel) {
        super(context);
        mcontext = context;
        SetMbSure(false);
        chooseLevelDialog = new ChooseLevelDialog(mcontext);
        chooseLevelDialog.SetLevelDialog(peruserLevel);
        // A picked level goes through setmLevel, so the icon, the label and the confirm state
        // change together.
        chooseLevelDialog.setSelectionListener(new ChooseLevelDialog.OnSelectionListener() {
            @Override
            public void startimport(int level) {
                setmLevel(level);
            }
        });


        levelValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Keeps at most two digits after the point: "1.234" has three digits after index
                // 1, so it becomes "1.23". setText fires this watcher again with the shorter text,
                // and the cursor is moved to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        levelValue.setText(s);
                        levelValue.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    levelValue.setText(s);
                    levelValue.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is cut back to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        levelValue.setText(s.subSequence(0, 1));
                        levelValue.setSelection(1);

                    }
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no level chosen, confirm is enabled whatever the text is. Otherwise this
                // field must parse to at least 0, and the side field must not be blank.
                if (getmLevel() == 0){
                    SetMbSure(true);
                }else {
                    if (s.length() > 0 && !s.toString().equals(".")) {
                        double rate = Double.parseDouble(levelValue.getText().toString());
                        if (rate >= 0 ) {
                            if (!StringUtils.isBlank(siteValue.getText().toString())) {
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
            }
        });

        // A picked side goes through setSideLevel, which stores the key that confirm reads.
        chooseSideDialog = new ChooseSideDialog(mcontext);
        chooseSideDialog.setListener(new ChooseSideDialog.OnListener() {
            @Override
            public void startimport(String side) {
                setSideLevel(side);
            }
        });
        siteValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same two-decimal, lone-point and leading-zero rules as the level field.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,s.toString().indexOf(".") + 3);
                        siteValue.setText(s);
                        siteValue.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    siteValue.setText(s);
                    siteValue.setSelection(2);
                }

                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        siteValue.setText(s.subSequence(0, 1));
                        siteValue.setSelection(1);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the level field's check with the roles swapped: this field is parsed,
                // and the level field only needs to be non-blank.
                if (getmLevel() == 0){
                    SetMbSure(true);
                }else {
                    if (s.length() > 0 && !s.toString().equals(".")) {
                         double rate = Double.parseDouble(siteValue.getText().toString());
                        if (rate >= 0) {
                            if (!StringUtils.isBlank(levelValue.getText().toString())){
                                SetMbSure(true);
                            }else {
                                SetMbSure(false);
                            }
                        } else {
                            SetMbSure(false);
                        }
                    } else {
                        SetMbSure(false);
                    }
                }
            }
        });
    }

    public void SetMbSure(boolean enabled){
        mbSure.setEnabled(enabled);
    }

    /**
     * Blank input counts as 0, so the confirm checks and the listener get a number even before
     * anything is typed.
     */
    public double getmRate() {
        if (StringUtils.isBlank(levelValue.getText().toString())){
            return 0;
        }else {
            return Double.parseDouble(levelValue.getText().toString());
        }
    }

    /**
     * Level 0 only shows the "choose level" prompt. Unlike setmLevel(0), it leaves mLevel and the
     * confirm state unchanged.
     */
    public void setcomentLevel(int level) {
        if (level == 0){
            imageLevel.setVisibility(View.GONE);
            userLevel.setText(mcontext.getString(R.string.choose_level));
        }else {
            setmLevel(level);
        }
    }

    public int getmLevel() {
        return mLevel;
    }

    /**
     * Each handled level from 1 to 5 and 100 to 102 shows its own icon and label. It enables
     * confirm only when the level rate is in (0, 100]: 0 or 150 disables it, 50 enables it. Level
     * 0 hides the icon and always enables confirm. Any other value is stored without touching the
     * views or the button.
     */
    public void setmLevel(int mLevel) {
        this.mLevel = mLevel;
        if (mLevel == 1) {
            if (getmRate() > 0 && getmRate() <= 100) {
                SetMbSure(true);
            } else {
                SetMbSure(false);
            }
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_one);
            userLevel.setText(mcontext.getString(R.string.level_one));
        } else if (mLevel == 2) {
            if (getmRate() > 0 && getmRate() <= 100) {
                SetMbSure(true);
            } else {
                SetMbSure(false);
            }
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_two);
            userLevel.setText(mcontext.getString(R.string.level_two));
        } else if (mLevel == 3) {
            if (getmRate() > 0 && getmRate() <= 100) {
                SetMbSure(true);
            } else {
                SetMbSure(false);
            }
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_three);
            userLevel.setText(mcontext.getString(R.string.level_three));
        } else if (mLevel == 4) {
            if (getmRate() > 0 && getmRate() <= 100) {
                SetMbSure(true);
            } else {
                SetMbSure(false);
            }
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_four);
            userLevel.setText(mcontext.getString(R.string.level_four));
        } else if (mLevel == 5) {
            if (getmRate() > 0 && getmRate() <= 100) {
                SetMbSure(true);
            } else {
                SetMbSure(false);
            }
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_five);
            userLevel.setText(mcontext.getString(R.string.level_five));
        } else if (mLevel == 100) {
            if (getmRate() > 0 && getmRate() <= 100) {
                SetMbSure(true);
            } else {
                SetMbSure(false);
            }
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_six);
            userLevel.setText(mcontext.getString(R.string.level_six));
        } else if (mLevel == 101) {
            if (getmRate() > 0 && getmRate() <= 100) {
                SetMbSure(true);
            } else {
                SetMbSure(false);
            }
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_seven);
            userLevel.setText(mcontext.getString(R.string.level_seven));
        }else if (mLevel == 102) {
            if (getmRate() > 0 && getmRate() <= 100) {
                SetMbSure(true);
            } else {
                SetMbSure(false);
            }
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_eight);
            userLevel.setText(mcontext.getString(R.string.level_eignt));
        }else if (mLevel==0){
            SetMbSure(true);
            imageLevel.setVisibility(View.GONE);
            userLevel.setText(mcontext.getString(R.string.level_zero));
        }
    }

    /**
     * Does the same tab switch as tapping action_num (true) or action_money (false): it resets
     * both tabs, highlights one, sets ismBack and swaps the rate field's hint.
     */
    public void setisBack(boolean isBack) {
        initcomment();
        if (isBack) {
            actionNumLine.setVisibility(View.VISIBLE);
            actionNum.setTextColor(ContextCompat.getColor(mcontext, R.color.color_yellow2));
            setIsmBack(true);
            levelValue.setHint(mcontext.getString(R.string.input_rate));

        } else {
            actionMoneyLine.setVisibility(View.VISIBLE);
            actionMoney.setTextColor(ContextCompat.getColor(mcontext, R.color.color_yellow2));
            setIsmBack(false);
            levelValue.setHint(mcontext.getString(R.string.set_level));

        }
    }

    /**
     * Turns each fraction into a percentage by shifting the point two places, so 0.15 becomes 15.0
     * and matches what users type. Going through BigDecimal.valueOf starts from the double's
     * shortest decimal form, avoiding results such as 0.07 * 100 = 7.000000000000001.
     */
    public void setCofign(double backrate,double doublerate,double userrate,double loserate,double winrate){
        mbackrate = BigDecimal.valueOf(backrate).movePointRight(2).doubleValue();
        mdoublerate = BigDecimal.valueOf(doublerate).movePointRight(2).doubleValue();
        muserate = BigDecimal.valueOf(userrate).movePointRight(2).doubleValue();
        mloserate = BigDecimal.valueOf(loserate).movePointRight(2).doubleValue();
        mwinrate = BigDecimal.valueOf(winrate).movePointRight(2).doubleValue();
    }

    /**
     * Takes a fraction and shows it as a percent: 0.05 fills the field with formatMoney(5.0).
     * Setting the text runs the watchers, and a rate of 0 or below leaves the field unchanged.
     */
    public void setLevelRate(double rate){
        if(rate > 0.0){
            levelValue.setText(UnitUtil.formatMoney(rate * 100));
        }
    }

    public double getSidemRate() {
        if (StringUtils.isBlank(siteValue.getText().toString())){
            return 0;
        }else {
            return Double.parseDouble(siteValue.getText().toString());
        }
    }

    public String getmSideLevel() {
        return msideLevel;
    }

    /**
     * Maps the three side keys to their labels. Any other key shows the choose-side prompt, but it
     * is still stored and sent on confirm.
     */
    public void setSideLevel(String msideLevel) {
        this.msideLevel = msideLevel;
        if (this.msideLevel.equals("single_w")){
            userSide.setText(mcontext.getString(R.string.single_win));
        }else if (this.msideLevel.equals("single_l")){
            userSide.setText(mcontext.getString(R.string.single_lose));
        }else if (this.msideLevel.equals("double")){
            userSide.setText(mcontext.getString(R.string.double_win));
        }else {
            userSide.setText(mcontext.getString(R.string.choose_side));
        }
    }

    /**
     * Same fraction-to-percent fill as setLevelRate, for the side field.
     */
    public void setSideRate(double rate){
        if(rate > 0 ){
            siteValue.setText(UnitUtil.formatMoney(rate * 100));
        }
    }

    public boolean isIsmBack() {
        return ismBack;
    }

    public void setIsmBack(boolean ismBack) {
        this.ismBack = ismBack;
    }

    public void setSelectionListener(OnSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * The two tabs restyle through initcomment and set ismBack and the hint. The two pickers just
     * open, and mbSure validates, reports and closes.
     */
    @OnClick({R.id.action_money, R.id.action_num, R.id.choose_level, R.id.choose_side, R.id.mbSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_money:
                initcomment();
                actionMoneyLine.setVisibility(View.VISIBLE);
                actionMoney.setTextColor(ContextCompat.getColor(mcontext, R.color.color_yellow2));
                setIsmBack(false);
                levelValue.setHint(mcontext.getString(R.string.set_level));
                break;
            case R.id.action_num:
                initcomment();
                actionNumLine.setVisibility(View.VISIBLE);
                actionNum.setTextColor(ContextCompat.getColor(mcontext, R.color.color_yellow2));
                setIsmBack(true);
                levelValue.setHint(mcontext.getString(R.string.input_rate));
                break;
            case R.id.choose_level:
                chooseLevelDialog.show();
                break;
            case R.id.choose_side:
                chooseSideDialog.show();
                break;
            case R.id.mbSure:
                // The limit checks run only when a level is chosen. Each failure passes a message
                // with the breached limit to T.showShort and returns, leaving the dialog open. For
                // example, side "single_w", mwinrate 15.0 and a side rate of 20 stop here with
                // "≤15.0%".
                if(getmLevel() != 0){
                    if (msideLevel.equals("single_w") && getSidemRate() > mwinrate ){
                        T.showShort(mcontext,mcontext.getString(R.string.Wash_code_ratio) + "≤" + mwinrate + "%");
                        return;
                    }
                    if (msideLevel.equals("single_l") && getSidemRate() > mloserate){
                        T.showShort(mcontext,mcontext.getString(R.string.Wash_code_ratio) + "≤" + mloserate + "%");
                        return;
                    }
                    if (msideLevel.equals("double") && getSidemRate() > mdoublerate){
                        T.showShort(mcontext,mcontext.getString(R.string.Wash_code_ratio) + "≤" + mdoublerate + "%");
                        return;
                    }

                    // The level rate is capped by mbackrate on the num tab and by muserate on the
                    // money tab. Only the first check that fails is reported.
                    if(ismBack && getmRate() > mbackrate){
                        T.showShort(mcontext,mcontext.getString(R.string.Rebate_ratio) + "≤" + mbackrate + "%");
                        return;
                    }

                    if(!ismBack && getmRate() > muserate){
                        T.showShort(mcontext,mcontext.getString(R.string.Proportion_ratio) + "≤" + muserate);
                        return;
                    }
                }
                // Reached when every check passes or the level is 0. The listener gets the rates
                // as the typed percentages, not as fractions.
                selectionListener.onclicksure(getmLevel(),getmRate(),getmSideLevel(),getSidemRate(),isIsmBack());
                dismiss();
                break;
        }
    }

    /**
     * Created once in the constructor and reopened on each tap of the matching row.
     */
    private ChooseLevelDialog chooseLevelDialog;
    private ChooseSideDialog chooseSideDialog;
    /**
     * Side key from the picker or setSideLevel; null until one of them sets it.
     */
    private String msideLevel;

    /**
     * Puts both tabs in the unselected look, so the caller can highlight exactly one.
     */
    private void initcomment() {
        actionMoney.setTextColor(ContextCompat.getColor(mcontext, R.color.color_6c));
        actionMoneyLine.setVisibility(View.INVISIBLE);
        actionNumLine.setVisibility(View.INVISIBLE);
        actionNum.setTextColor(ContextCompat.getColor(mcontext, R.color.color_6c));
    }

    @Override
    protected int getWidth() {
        // The dialog spans the full window width.
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_set_level;
    }

    /**
     * Receives the confirmed values. Both rates are percentages as entered, and side is whatever
     * key was last stored.
     */
    public interface OnSelectionListener {
        void onclicksure(int level,double levelRate,String side,double sideRate,boolean isBack);
    }
}
