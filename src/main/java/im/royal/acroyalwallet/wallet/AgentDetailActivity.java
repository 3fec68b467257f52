/*
 * Shows one agent's settlement breakdown, read entirely from Intent extras. initUiAndData makes
 * the status bar transparent and then calls initView, which copies each extra into a public field
 * and writes it into the bound views. Amounts go through UnitUtil.formatMoney. The three rates
 * arrive as fractions and are scaled by 100 first, so a washing rate of 0.015 is passed to
 * formatMoney as 1.5. Three results are coloured by their sign, and the views must already be
 * bound when initView runs because every step writes into them.
 */
package im.royal.acroyalwallet.wallet;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import im.royal.Matrix;
import im.royal.R;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.m.MyNodeEntity;
import im.royal.acroyalwallet.wallet.p.GameNodePresenter;
import im.royal.activity.MXCActionBarActivity;

import org.matrix.androidsdk.MXSession;

public class AgentDetailActivity extends MXCActionBarActivity {


    //投注名称
    public String userid;
    //今日盈亏
    public double backAmount;
    //注数
    public int count;
    //洗码量
    public double rolling;
    //洗码佣金
    public double rollingAmount;
    // 当局盈亏
    public double resultAmount;
    // 结算有效投注
    public double betAmount;
    //输赢类型
    public String side;
    //洗码率
    public double sideRate;
    //等级
    public int level;
    //返佣比例
    public double levelRate;
    //返水比例
    public double backRate;
    //真实盈亏
    public double realResult;
    //扣税后洗码佣金
    public double payRolling;
    //扣税后返佣佣金
    public double payLevel;
    // 返佣汇总
    public double totalResult;

    @BindView(R.id.close_activity)
    ImageView closeActivity;
    @BindView(R.id.my_info)
    TextView myInfo;
    @BindView(R.id.user_level)
    TextView userLevel;
    @BindView(R.id.image_level)
    ImageView imageLevel;
    @BindView(R.id.user_gain)
    TextView userGain;
    @BindView(R.id.user_level_value)
    TextView userLevelValue;
    @BindView(R.id.user_gain_value)
    TextView userGainValue;
    @BindView(R.id.wash_code_num)
    TextView washCodeNum;
    @BindView(R.id.wash_code_rate)
    TextView washCodeRate;
    @BindView(R.id.wash_brokerage)
    TextView washBrokerage;
    /* 返利详情 */
    @BindView(R.id.rebate_info)
    TextView rebateInfo;
    @BindView(R.id.accounted_for)
    TextView accountedFor;
    @BindView(R.id.rebate_amount)
    TextView rebateAmount;
    @BindView(R.id.bill_totle)
    TextView billTotle;
    @BindView(R.id.rebate_layout)
    LinearLayout rebateLayout;
    @BindView(R.id.accounted_layout)
    LinearLayout accountedLayout;
    @BindView(R.id.real_bill)
    TextView realBill;
    @BindView(R.id.handle_wash)
    TextView handleWash;
    @BindView(R.id.handle_Proportion)
    TextView handleProportion;
    @BindView(R.id.total_amount)
    TextView totalAmount;


    /**
     * Default Matrix session, used only to check whether the shown user ID belongs to the
     * signed-in user.
     */
    private MXSession mSession;

    private GameNodePresenter gameNodePresenter;

    public void setIndata(MyNodeEntity nodeEntity) {
    }

    /**
     * Calls super first, then adjusts the window, then fills the views. On versions older than
     * KitKat the status bar keeps its default look.
     */
    @Override
    public void initUiAndData() {
        super.initUiAndData();
        // Transparent status bar with the layout drawn behind it
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no setStatusBarColor, so the translucent-status flag is used there
            // instead.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initView();
    }

    private void initView() {
        mSession = Matrix.getInstance(AgentDetailActivity.this).getDefaultSession();
        // Missing numeric extras fall back to 0, but userid and side have no default and must be
        // present, because equals is called on both below.
        userid = getIntent().getStringExtra("userid");
        backAmount = getIntent().getDoubleExtra("backAmount", 0);
        count = getIntent().getIntExtra("count", 0);
        rolling = getIntent().getDoubleExtra("rolling", 0);
        rollingAmount = getIntent().getDoubleExtra("rollingAmount", 0);
        resultAmount = getIntent().getDoubleExtra("resultAmount", 0);
        betAmount = getIntent().getDoubleExtra("betAmount", 0);
        side = getIntent().getStringExtra("side");
        sideRate = getIntent().getDoubleExtra("sideRate", 0);
        level = getIntent().getIntExtra("level", 0);
        levelRate = getIntent().getDoubleExtra("levelRate", 0);
        backRate = getIntent().getDoubleExtra("backRate", 0);
        realResult = getIntent().getDoubleExtra("realResult", 0);
        // The key is "PayRolling" with a capital P, unlike the field and the other keys, so
        // senders must use that exact spelling.
        payRolling = getIntent().getDoubleExtra("PayRolling", 0);
        payLevel = getIntent().getDoubleExtra("payLevel", 0);
        totalResult = getIntent().getDoubleExtra("totalResult", 0);
        //-----userid-----
        if(userid.equals(mSession.getMyUserId())){
            // The signed-in user sees a fixed label. For anyone else the ":server.example" suffix
            // is removed and the first character is dropped, so "@alice:server.example" becomes
            // "alice".
            myInfo.setText(getString(R.string.my_info));
        }else{
            myInfo.setText(userid.replace(":server.example", "").substring(1));
        }
        //-----level-----
        if (level > 0) {
            // This block sets the label only. The block below overwrites it for every known level,
            // so this block decides the text only for an unknown positive level such as 7, which
            // falls back to the level-one text while the badge keeps its layout visibility.
            if (level == 1) {
                userLevel.setText(getString(R.string.level_one));
            } else if (level == 2) {
                userLevel.setText(getString(R.string.level_two));
            } else if (level == 3) {
                userLevel.setText(getString(R.string.level_three));
            } else if (level == 4) {
                userLevel.setText(getString(R.string.level_four));
            } else if (level == 5) {
                userLevel.setText(getString(R.string.level_five));
            }else if (level == 100) {
                userLevel.setText(getString(R.string.level_six));
            }else if (level == 101) {
                userLevel.setText(getString(R.string.level_seven));
            }else if (level == 102) {
                userLevel.setText(getString(R.string.level_eignt));
            }else {
                userLevel.setText(getString(R.string.level_one));
            }
        }
        // Known levels are 1 to 5 and 100 to 102, and each one shows its own badge and label.
        // Level 0 hides the badge and shows "--". A negative level matches neither block and
        // leaves both views unchanged.
        if (level == 1) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_one);
            userLevel.setText(getString(R.string.level_one));
        } else if (level == 2) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_two);
            userLevel.setText(getString(R.string.level_two));
        } else if (level == 3) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_three);
            userLevel.setText(getString(R.string.level_three));
        } else if (level == 4) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_four);
            userLevel.setText(getString(R.string.level_four));
        } else if (level == 5) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_five);
            userLevel.setText(getString(R.string.level_five));
        }else if (level == 100) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_six);
            userLevel.setText(getString(R.string.level_six));
        }else if (level == 101) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_seven);
            userLevel.setText(getString(R.string.level_seven));
        }else if (level == 102) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_eight);
            userLevel.setText(getString(R.string.level_eignt));
        }else if (level == 0) {
            imageLevel.setVisibility(View.GONE);
            userLevel.setText("--");
        }
        //-----side-----
        if(side.equals("single_w")){
            // Only these three side codes set text; any other value leaves userGain showing its
            // layout text.
            userGain.setText(getString(R.string.single_win));
        }else if(side.equals("single_l")){
            userGain.setText(getString(R.string.single_lose));
        }else if(side.equals("double")){
            userGain.setText(getString(R.string.double_win));
        }
        //-----注数-----
        userLevelValue.setText(String.format("%s", count));
        //-----有效投注-----
        userGainValue.setText(String.format("%s", UnitUtil.formatMoney(betAmount)));
        //-----洗码量-----
        washCodeNum.setText(UnitUtil.formatMoney(rolling));
        //-----洗码率-----
        washCodeRate.setText(UnitUtil.formatMoney(sideRate*100));
        //-----洗码佣金-----
        washBrokerage.setText(UnitUtil.formatMoney(rollingAmount));
        //-----返佣比例-----
        accountedFor.setText(UnitUtil.formatMoney(levelRate*100));
        //-----返水比例-----
        rebateInfo.setText(UnitUtil.formatMoney(backRate*100));
        //-----真实盈亏-----
        if(realResult>0){
            // Only a strictly positive amount gets accent_color_dark. Zero and losses use
            // vector_warning_color, so a result of 0 is shown in the warning colour.
            realBill.setText(UnitUtil.formatMoney(realResult));
            realBill.setTextColor(ContextCompat.getColor(this,R.color.accent_color_dark));
        }else{
            realBill.setText(UnitUtil.formatMoney(realResult));
            realBill.setTextColor(ContextCompat.getColor(this,R.color.vector_warning_color));
        }
        //-----扣税后洗码佣金-----
        handleWash.setText(UnitUtil.formatMoney(payRolling));
        //-----扣税后返佣佣金-----
        handleProportion.setText(UnitUtil.formatMoney(payLevel));
        //-----返佣汇总-----
        if(totalResult>0){
            // The same sign rule as the real result. The after-tax washing and rebate commissions
            // above are shown without any colour change.
            totalAmount.setText(UnitUtil.formatMoney(totalResult));
            totalAmount.setTextColor(ContextCompat.getColor(this,R.color.accent_color_dark));
        }else{
            totalAmount.setText(UnitUtil.formatMoney(totalResult));
            totalAmount.setTextColor(ContextCompat.getColor(this,R.color.vector_warning_color));
        }
        //-----今日盈亏-----
        rebateAmount.setText(UnitUtil.formatMoney(backAmount));
        //-----当局盈亏-----
        if(resultAmount>0){
            // backAmount above is shown uncoloured; only this round result follows the
            // positive/other colour rule.
            billTotle.setText(UnitUtil.formatMoney(resultAmount));
            billTotle.setTextColor(ContextCompat.getColor(this,R.color.accent_color_dark));
        }else{
            billTotle.setText(UnitUtil.formatMoney(resultAmount));
            billTotle.setTextColor(ContextCompat.getColor(this,R.color.vector_warning_color));
        }
    }


    /**
     * Bound only to close_activity. finish() is called without setResult, so a caller waiting for
     * a result gets RESULT_CANCELED.
     */
    @OnClick({R.id.close_activity})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.close_activity) {
            finish();
        }
    }

    /**
     * The layout must contain every id the view binding looks up, since each lookup is required
     * and throws when the id is absent.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_agent_detail;
    }


}
