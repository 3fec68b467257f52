/*
 * Lets the user pick a fee tier. It reads a JSON currency configuration from "mdata", plus the
 * balance, amount and preselected index, then lists the gWei configs of the account named "usdt".
 * Picking a row returns that tier's values to the caller through setResult and finishes. With
 * blank JSON the list stays empty, and nothing can be picked.
 */
package im.royal.acroyalwallet.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.util.StringUtils;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.adapter.FeeAdapter;
import im.royal.acroyalwallet.wallet.m.CurrencyTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class TranferFeeActivity extends BaseActivity {
    @BindView(R.id.available_blance)
    TextView availableBlance;
    @BindView(R.id.tranfer_num)
    TextView tranferNum;
    @BindView(R.id.gei_recycler)
    RecyclerView geiRecycler;
    /**
     * Raw JSON from the intent; it may be null or blank.
     */
    private String Contant;
    private CurrencyTypeEntity mEntity;
    private List<CurrencyTypeEntity.DataBean.GWeiConfigsBean> gweidata;
    private FeeAdapter adapter;
    private double assetquatity;
    private double numvol;
    /**
     * Index of the preselected tier, passed to the adapter so it can mark it.
     */
    private int indexpostion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranfer_fee);
        ButterKnife.bind(this);
        initview();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void initview() {
        Contant = getIntent().getStringExtra("mdata");
        indexpostion=getIntent().getIntExtra("indexpostion",0);
        numvol = getIntent().getDoubleExtra("vol", 0);
        assetquatity = getIntent().getDoubleExtra("assetquatity", 0);
        availableBlance.setText(String.format("%s %s","余额",UnitUtil.formateight(assetquatity)));
        // Shown with plain double-to-string conversion, so 2 appears as "2.0" and 1.5 as "1.5".
        tranferNum.setText(numvol+"");
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        geiRecycler.setLayoutManager(manager);
        gweidata =new ArrayList<>();
        adapter=new FeeAdapter(this, gweidata);
        geiRecycler.setAdapter(adapter);
        adapter.setIndexpostion(indexpostion);
        // Parsing and filling happen only for non-blank JSON.
        if (!StringUtils.isBlank(Contant)){
            mEntity = new Gson().fromJson(Contant, CurrencyTypeEntity.class);
            SetFees(mEntity);
        }
    }

    private void SetFees(CurrencyTypeEntity mEntity) {
        gweidata.clear();
        // Takes only the first account named exactly "usdt" (case-sensitive); if none matches, the
        // list stays empty.
        for (int i = 0; i <mEntity.data.size() ; i++) {
            if("usdt".equals(mEntity.data.get(i).accountName)){
                gweidata.addAll(mEntity.data.get(i).gWeiConfigs);
                break;
            }
        }
        adapter.notifyDataSetChanged();
        adapter.setListener(new FeeAdapter.OnDialogListener() {
            @Override
            public void Select(int position) {
                // Returns the extras gwei, remark, time (the tier's minute value), position and
                // maxfee for the caller to read in its result callback.
                setResult(RESULT_OK, new Intent().putExtra("gwei", gweidata.get(position).gWei).putExtra("remark", gweidata.get(position).remark)
                        .putExtra("time", gweidata.get(position).minute).putExtra("position", position).putExtra("maxfee", gweidata.get(position).maxFeeVol));
                finish();
            }
        });
    }
    @Override
    public View getTitleBar() {
        return getNormalTitleBar()
                .setTitle(" ");
    }

}
