/*
 * Shows exchange targets passed as JSON in the "data" extra and lets the user choose one. The
 * entries are shown first. Each then gets its avaiablance copied from the cached "newwallet_info"
 * coin whose accountName equals its targetAccountName, and the adapter refreshes again. A tap
 * returns the chosen targetAccountName under "choose" and closes the screen.
 */
package im.royal.acroyalwallet.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.util.SPUtils;
import im.royal.acperfect.util.StringUtils;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.wallet.adapter.CoinExAdapter;
import im.royal.acroyalwallet.wallet.m.ExchangeTypeEntity;
import im.royal.acroyalwallet.wallet.m.WalletInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class ChooseExchangeActivity extends BaseActivity {
    @BindView(R.id.asset_list)
    RecyclerView RecyassetList;
    private CoinExAdapter coinadapter;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    /**
     * The same list object given to CoinExAdapter; it is filled and its entries changed in place.
     */
    private List<ExchangeTypeEntity.DataBean> mdata;
    private Gson gson = new Gson();
    public List<ExchangeTypeEntity.DataBean> currencydate = new ArrayList<>();
    private ExchangeTypeEntity typeentity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_coin);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Parsed once; setAssets reads this field rather than its own parameter.
        typeentity = gson.fromJson(getIntent().getStringExtra("data"), ExchangeTypeEntity.class);
        mdata = new ArrayList<>();
        LinearLayoutManager linearlayout_asset = new LinearLayoutManager(this);
        linearlayout_asset.setOrientation(RecyclerView.VERTICAL);
        RecyassetList.setLayoutManager(linearlayout_asset);
        coinadapter = new CoinExAdapter(this, mdata);
        RecyassetList.setAdapter(coinadapter);
        setAssets(typeentity);
    }


    /**
     * Checks every wallet coin against every entry. For example, if the wallet holds A with 5 and
     * the entries are A and B, A gets 5 and B keeps the value its JSON gave. If two wallet coins
     * share a name, the later one wins.
     */
    private void setAssetsList(WalletInfoEntity walletinfodata) {
        for (int i = 0; i < walletinfodata.data.size(); i++) {
            for (int j = 0; j < mdata.size(); j++) {
                if (mdata.get(j).targetAccountName.equals(walletinfodata.data.get(i).accountName)) {
                    mdata.get(j).avaiablance = walletinfodata.data.get(i).availableAsset;
                }
            }
        }
        coinadapter.notifyDataSetChanged();
    }

    private void setAssets(ExchangeTypeEntity data) {
        // addAll appends, so each call adds the entries again.
        mdata.addAll(typeentity.data);
        if (mdata.size() > 0) {
            nullLayout.setVisibility(View.GONE);
            RecyassetList.setVisibility(View.VISIBLE);
        } else {
            nullLayout.setVisibility(View.VISIBLE);
            RecyassetList.setVisibility(View.GONE);
        }
        coinadapter.notifyDataSetChanged();
        coinadapter.setListener(new CoinExAdapter.OnClickListener() {
            @Override
            public void SelectItem(int pos) {
                setResult(RESULT_OK, new Intent().putExtra("choose", mdata.get(pos).targetAccountName));
                finish();
            }
        });
        // Balances are merged last; with a blank cache the list still shows, only without updated
        // balances.
        String dataJson = SPUtils.getString(this, "newwallet_info");
        if (!StringUtils.isBlank(dataJson)) {
            WalletInfoEntity walletinfodata = new Gson().fromJson(dataJson, WalletInfoEntity.class);
            setAssetsList(walletinfodata);
        }

    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(" ");
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
