/*
 * Shows one user's node level, level rate, side and side rate, and lets the user change them. The
 * node arrives as JSON in the "userdata" extra. Its rates are held and shown as percentages (times
 * 100) and sent back as fractions (divided by 100). Each dialog confirmation first saves the shown
 * values into the mOld fields, shows the new ones, then sends them through its presenter. A
 * refusal restores the saved values, and a success sets RESULT_OK. A separate config request feeds
 * rate settings to the level dialog.
 */
package im.royal.acroyalwallet.wallet;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import im.royal.Matrix;
import im.royal.R;
import im.royal.acperfect.util.StringUtils;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.m.DownNodeListEntity;
import im.royal.acroyalwallet.wallet.m.NodeConfigEntity;
import im.royal.acroyalwallet.wallet.p.GameConfignPresenter;
import im.royal.acroyalwallet.wallet.p.GameSetLevelPresnter;
import im.royal.acroyalwallet.wallet.p.GameSetSidePresenter;
import im.royal.acroyalwallet.wallet.v.GameConfignmpl;
import im.royal.acroyalwallet.wallet.v.GameSetLevelmpl;
import im.royal.acroyalwallet.wallet.v.GameSetSideImpl;
import im.royal.acroyalwallet.wallet.widget.SetLevelDialog;
import im.royal.acroyalwallet.wallet.widget.SetSideDialog;
import im.royal.activity.MXCActionBarActivity;

import java.util.HashMap;
import java.util.Map;

import org.matrix.androidsdk.MXSession;

public class MyGameSetActivity extends MXCActionBarActivity {
    @BindView(R.id.close_activity)
    ImageView closeActivity;
    @BindView(R.id.image_level)
    ImageView imageLevel;
    @BindView(R.id.use_name)
    TextView useName;
    @BindView(R.id.user_level)
    TextView userLevel;
    @BindView(R.id.user_level_value)
    TextView userLevelValue;
    @BindView(R.id.user_set_level)
    TextView userSetLevel;
    @BindView(R.id.user_side)
    TextView userSide;
    @BindView(R.id.user_side_value)
    TextView userSideValue;
    @BindView(R.id.user_set_side)
    TextView userSetSide;

    private String userdata;
    /**
     * The node as received. The dialogs are seeded from it once, so later edits do not reach them.
     */
    private DownNodeListEntity.DataBean.ListBean mEntity;
    private MXSession mSession;
    private String mUserid;

    private SetLevelDialog setLevelDialog;
    private SetSideDialog setSideDialog;
    private GameSetLevelPresnter gameNodePresenter;
    private GameSetSidePresenter gameSetSidePresenter;

    /**
     * Comes from the "userlevel" extra (0 when absent) and is given to SetLevelDialog's
     * constructor.
     */
    private int mUserlevel;
    private int mlevel;
    /**
     * Percent form of the level rate, converted back to a fraction when sent.
     */
    private double mlevelrete;
    private String mSide;
    /**
     * Percent form as well, converted the same way as mlevelrete.
     */
    private double mSideRate;
    // Shown before the last change was sent, put back when the server refuses it.
    private int mOldlevel;
    private double mOldlevelrete;
    private String mOldSide;
    private double mOldSideRate;

    @Override
    public void initUiAndData() {
        super.initUiAndData();
        initView();
    }

    private void initView() {
        // "userdata" is a JSON form of DownNodeListEntity.DataBean.ListBean. The setters below
        // fill both the fields and the bound views, so binding must already be done at this point.
        // Without it there is no node to show or change, so the screen closes.
        userdata=getIntent().getStringExtra("userdata");
        if (!StringUtils.isBlank(userdata)){
            mEntity=new Gson().fromJson(userdata, DownNodeListEntity.DataBean.ListBean.class);
            mUserid=mEntity.userId;
            setMlevel(mEntity.level);
            // Example: a levelRate of 0.05 is stored and shown as 5, and getParameters later sends
            // 5 / 100 = 0.05.
            setMlevelrete(mEntity.levelRate * 100);
            setmSide(mEntity.side);
            setmSideRate(mEntity.sideRate * 100);
            // Removes the server suffix and then the first character, so
            // "@abc:matrix.server.example" becomes "abc".
            useName.setText(mEntity.userId.replace(":matrix.server.example","").substring(1));
        }else {
            finish();
            return;
        }
        mUserlevel=getIntent().getIntExtra("userlevel",0);
        setLevelDialog=new SetLevelDialog(this,mUserlevel);
        // The dialog gets the raw fractions from mEntity, not the percent fields.
        setLevelDialog.setmLevel(mEntity.level);
        setLevelDialog.setLevelRate(mEntity.levelRate);
        setLevelDialog.setSideLevel(mEntity.side);
        setLevelDialog.setSideRate(mEntity.sideRate);
        GameConfignPresenter confignPresenter = new GameConfignPresenter();
        // The request has no parameters, since getParameters returns null. On failure setCofign is
        // never called.
        confignPresenter.setModelView(new UploadModelImpl<>(), new GameConfignmpl(new ViewCallBack<NodeConfigEntity>() {
            @Override
            public void onSuccess(NodeConfigEntity entity) {
                // Passes the five config rates in this order: back, double, level, single_l,
                // single_w.
                setLevelDialog.setCofign(entity.data.back_rate, entity.data.double_rate, entity.data.level_rate, entity.data.single_l_rate, entity.data.single_w_rate);
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public Context getContext() {
                return MyGameSetActivity.this;
            }

            @Override
            public void Onfail(String code, String msg) {
            }
        }));
        confignPresenter.GetConfign();
        setSideDialog=new SetSideDialog(this);
        setSideDialog.setmSide(mEntity.side);
        // Read for the access token whenever either set request builds its parameters.
        mSession = Matrix.getInstance(this).getDefaultSession();
        gameNodePresenter=new GameSetLevelPresnter();
        gameNodePresenter.setModelView(new UploadModelImpl<>(), new GameSetLevelmpl(new ViewCallBack<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                // Sent after either change succeeds.
                MyGameSetActivity.this.setResult(RESULT_OK);
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> params = new HashMap<>();
                params.put("token", mSession.getCredentials().accessToken);
                params.put("userId",mUserid);
                params.put("level",getMlevel());
                params.put("levelRate",getMlevelrete() / 100);
                return params;
            }

            @Override
            public Context getContext() {
                return MyGameSetActivity.this;
            }

            @Override
            public void Onfail(String code, String msg) {
                // GameSetLevelmpl shows msg; the level and rate go back to what they were.
                setMlevel(mOldlevel);
                setMlevelrete(mOldlevelrete);
            }
        }));

        setLevelDialog.setSelectionListener(new SetLevelDialog.OnSelectionListener() {
            @Override
            public void onclicksure(int level, double rate, String side, double sideRate, boolean isBack) {
                // The old values are saved before being overwritten so Onfail can restore them.
                // Level 0 forces rate 0, which setMlevelrete shows as "--".
                mOldlevel = getMlevel();
                mOldlevelrete = getMlevelrete();
                setMlevel(level);
                if (level == 0){
                    setMlevelrete(0);
                }else {
                    setMlevelrete(rate);
                }

                // The request reads the new level and rate through getParameters.
                gameNodePresenter.SetGameLevel();
            }
        });

        gameSetSidePresenter =new GameSetSidePresenter();
        gameSetSidePresenter.setModelView(new UploadModelImpl<>(), new GameSetSideImpl(new ViewCallBack<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                MyGameSetActivity.this.setResult(RESULT_OK);
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> params = new HashMap<>();
                params.put("token", mSession.getCredentials().accessToken);
                params.put("userId",mUserid);
                params.put("side",getmSide());
                // Sent as a fraction, the reverse of the times-100 conversion in initView.
                params.put("sideRate",getmSideRate() / 100);
                return params;
            }

            @Override
            public Context getContext() {
                return MyGameSetActivity.this;
            }

            @Override
            public void Onfail(String code, String msg) {
                // GameSetSideImpl shows msg; the side and rate go back to what they were.
                setmSide(mOldSide);
                setmSideRate(mOldSideRate);
            }
        }));

        setSideDialog.setSelectionListener(new SetSideDialog.OnSelectionListener() {
            @Override
            public void onclicksure(String side, double sideRate) {
                // Saved for Onfail before the new side and rate are shown.
                mOldSide = getmSide();
                mOldSideRate = getmSideRate();
                setmSide(side);
                setmSideRate(sideRate);
                // The request reads the new side and rate through getParameters.
                gameSetSidePresenter.SetGameSide();
            }
        });

    }

    public int getMlevel() {
        return mlevel;
    }

    /**
     * Codes 1 to 5 and 100 to 102 each pick an icon and label, and 0 hides the icon and shows
     * "--". Any other code is stored but leaves the views as they were.
     */
    public void setMlevel(int mlevel) {
        this.mlevel = mlevel;
        if (mlevel == 1) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_one);
            userLevel.setText(getString(R.string.level_one));
        } else if (mlevel == 2) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_two);
            userLevel.setText(getString(R.string.level_two));
        } else if (mlevel == 3) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_three);
            userLevel.setText(getString(R.string.level_three));
        } else if (mlevel == 4) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_four);
            userLevel.setText(getString(R.string.level_four));
        } else if (mlevel == 5) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_five);
            userLevel.setText(getString(R.string.level_five));
        } else if (mlevel == 100) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_six);
            userLevel.setText(getString(R.string.level_six));
        } else if (mlevel == 101) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_seven);
            userLevel.setText(getString(R.string.level_seven));
        } else if (mlevel == 102) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_eight);
            userLevel.setText(getString(R.string.level_eignt));
        } else if (mlevel == 0) {
            imageLevel.setVisibility(View.GONE);
            userLevel.setText("--");
        }
    }

    public double getMlevelrete() {
        return mlevelrete;
    }

    /**
     * Only a positive rate is shown, formatted by formatMoney with a percent sign; zero or less
     * shows "--".
     */
    public void setMlevelrete(double mlevelrete) {
        this.mlevelrete = mlevelrete;
        if (mlevelrete > 0){
            userLevelValue.setText(String.format("%s%%", UnitUtil.formatMoney(mlevelrete)));
        }else {
            userLevelValue.setText("--");
        }

    }

    public String getmSide() {
        return mSide;
    }

    /**
     * mSide must not be null, since equals is called on it. The codes single_w, single_l and
     * double get labels; anything else shows "--".
     */
    public void setmSide(String mSide) {
        this.mSide = mSide;
        if (mSide.equals("single_w")){
            userSide.setText(getString(R.string.single_win));
        }else if (mSide.equals("single_l")){
            userSide.setText(getString(R.string.single_lose));
        }else if (mSide.equals("double")){
            userSide.setText(getString(R.string.double_win));

        }else {
            userSide.setText("--");
        }
    }

    public double getmSideRate() {
        return mSideRate;
    }

    public void setmSideRate(double mSideRate) {
        this.mSideRate = mSideRate;
        if (mSideRate > 0){
            userSideValue.setText(String.format("%s%%",UnitUtil.formatMoney(mSideRate)));
        }else {
            userSideValue.setText("--");
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_game_set;
    }

    @OnClick({R.id.close_activity, R.id.user_set_level, R.id.user_set_side})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_activity:
                finish();
                break;
            case R.id.user_set_level:
                setLevelDialog.show();
                break;
            case R.id.user_set_side:
                setSideDialog.show();
                break;
        }
    }
}
