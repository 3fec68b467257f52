/*
 * Lets the user pick one wallet coin from the wallet info cached as JSON under "newwallet_info".
 * The "type" extra chooses the filter: "transferin" hides coins with disableRecharge set, and any
 * other value hides those with disableTransferout set. The filtered list feeds CoinListAdapter,
 * and an empty list swaps in the placeholder layout. A tap returns the coin's name, address and
 * available amount to the caller and closes the screen.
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
import im.royal.acroyalwallet.wallet.adapter.CoinListAdapter;
import im.royal.acroyalwallet.wallet.m.WalletInfoEntity;
import im.royal.acroyalwallet.wallet.p.WalletInfoPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChooseCoinActivity extends BaseActivity {
    @BindView(R.id.asset_list)
    RecyclerView RecyassetList;
    private CoinListAdapter coinadapter;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    /**
     * The same list object handed to CoinListAdapter; setAssets refills it in place rather than
     * replacing it.
     */
    private List<WalletInfoEntity.DataBean> data;
    private WalletInfoPresenter walletinfopresenter;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_coin);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Compared in setAssets to choose which disable flag filters the coins.
        type = getIntent().getStringExtra("type");
        data = new ArrayList<>();
        LinearLayoutManager linearlayout_asset = new LinearLayoutManager(this);
        linearlayout_asset.setOrientation(RecyclerView.VERTICAL);
        RecyassetList.setLayoutManager(linearlayout_asset);
        coinadapter = new CoinListAdapter(this, data);
        RecyassetList.setAdapter(coinadapter);
        String dataJson = SPUtils.getString(this, "newwallet_info");
        // When the cache is blank, setAssets never runs, so the list stays empty and no item
        // listener is attached.
        if (!StringUtils.isBlank(dataJson)) {
            WalletInfoEntity walletinfodata = new Gson().fromJson(dataJson, WalletInfoEntity.class);
            setAssets(walletinfodata);
        }
    }

    private void setAssets(WalletInfoEntity walletinfodata) {
        // Cleared first so a repeated call does not duplicate entries.
        data.clear();
        // For example, with three coins where only the second has disableRecharge true,
        // "transferin" shows the first and third; other types test disableTransferout instead.
        if (type.equals("transferin")) {
            for (int i = 0; i < walletinfodata.data.size(); i++) {
                if (!walletinfodata.data.get(i).disableRecharge) {
                    data.add(walletinfodata.data.get(i));
                }
            }
        } else {
            for (int i = 0; i < walletinfodata.data.size(); i++) {
                if (!walletinfodata.data.get(i).disableTransferout) {
                    data.add(walletinfodata.data.get(i));
                }
            }
        }

        // Only toggles visibility when both bound views exist.
        if (null != nullLayout && null != RecyassetList) {
            if (data.size() == 0) {
                nullLayout.setVisibility(View.VISIBLE);
                RecyassetList.setVisibility(View.GONE);
            } else {
                nullLayout.setVisibility(View.GONE);
                RecyassetList.setVisibility(View.VISIBLE);
            }
        }
        coinadapter.notifyDataSetChanged();
        // The listener reads data at click time, so pos indexes the filtered list, not the cached
        // one.
        coinadapter.setListener(new CoinListAdapter.OnClickListener() {
            @Override
            public void SelectItem(int pos) {
                setResult(RESULT_OK, new Intent().putExtra("coinname", data.get(pos).accountName).putExtra("coinadress", data.get(pos).address).putExtra("assetquatity", data.get(pos).availableAsset));
                finish();
            }
        });

    }

    @Override
    public View getTitleBar() {
        // A single space gives a title bar with no visible text.
        return getNormalTitleBar().setTitle(" ");
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; the list comes from the local cache only.
        return null;
    }
}
