/*
 * Screen listing the saved addresses for one coin, named by the "coinname" intent extra. The list
 * reloads on every onStart through GetAdressPresenter, so returning from AddAdressActivity shows a
 * newly added address. Tapping a row returns its receiveAddress to the caller as the "coinadress"
 * result and closes the screen; long-pressing one records its position and address and opens a
 * confirmation dialog whose right button asks DeleteAdressPresnter to delete it. The data list is
 * shared with the adapter and edited in place, and Onsuccess removes the row saved by the last
 * long-press.
 */
package im.royal.acroyalwallet.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.adapter.AdressAdapter;
import im.royal.acroyalwallet.wallet.m.AdressEntity;
import im.royal.acroyalwallet.wallet.p.DeleteAdressPresnter;
import im.royal.acroyalwallet.wallet.p.GetAdressPresenter;
import im.royal.acroyalwallet.wallet.v.DeleteAdressImpl;
import im.royal.acroyalwallet.wallet.v.GetAdressListImpl;
import im.royal.acroyalwallet.wallet.widget.NormalNohideDialog;
import im.royal.acroyalwallet.wallet.widget.OnDialogButtonClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdressListActivity extends BaseActivity {
    @BindView(R.id.Add_shipping_address)
    TextView AddShippingAddress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    /**
     * The same list object the adapter renders; it is cleared and refilled, never replaced, so the
     * adapter keeps seeing current rows.
     */
    private List<AdressEntity.DataBean> data;
    private AdressAdapter adapter;
    private GetAdressPresenter presenter;
    private String Coinname;
    private NormalNohideDialog normaldialog;
    /**
     * Row index saved by the last long-press, used by Onsuccess to drop that row locally once a
     * delete succeeds.
     */
    private int selectposition;
    private DeleteAdressPresnter deletepresent;
    /**
     * Address of the long-pressed row, exposed through getCoinAdress to code holding the activity,
     * such as DeleteAdressImpl, which receives it.
     */
    private String coinAdress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Coinname = getIntent().getStringExtra("coinname");
        normaldialog = new NormalNohideDialog(this);
        deletepresent = new DeleteAdressPresnter();
        // DeleteAdressImpl gets the activity itself, while the list presenter gets an inline
        // callback.
        deletepresent.setModelView(new UploadModelImpl(),new DeleteAdressImpl(this));
        presenter = new GetAdressPresenter();
        presenter.setModelView(new UploadModelImpl(), new GetAdressListImpl(new ViewCallBack<AdressEntity>() {
            @Override
            public void onSuccess(AdressEntity entity) {
                returnGetAdressSuccess(entity);
            }

            // A failed load is ignored, leaving the current rows and empty-view state as they
            // were.
            @Override
            public void Onfail(String code, String errorMsg) {

            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                // The request names the account by the coin name; without the intent extra this
                // sends null.
                map.put("accountName", Coinname);
                return map;
            }

            @Override
            public Context getContext() {
                return AdressListActivity.this;
            }
        }));
        data = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);  //纵向的
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AdressAdapter(this, data);
        recyclerView.setAdapter(adapter);
        normaldialog.setMsg("是否删除该地址");
        normaldialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onRightButtonClick() {
                // Deletes the address saved by the last long-press; the dialog only opens from
                // LongSelect.
                deletepresent.DeleteAdress();
            }

            // Cancel does nothing; selectposition and coinAdress keep their values until the next
            // long-press.
            @Override
            public void onLeftButtonClick() {

            }
        });

        adapter.setListener(new AdressAdapter.OnDialogListener() {
            @Override
            public void Select(int position) {
                Intent intent=new Intent();
                // Hands the chosen address back through setResult, for a caller that started this
                // screen for a result.
                intent.putExtra("coinadress",data.get(position).receiveAddress);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void LongSelect(int position) {
                selectposition = position;
                coinAdress = data.get(position).receiveAddress;
                normaldialog.show();

            }
        });

    }

    @Override
    protected im.royal.acperfect.presenter.BasePresenter getPresenter(){
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start, not just on creation, so the list refreshes after AddAdressActivity
        // finishes.
        presenter.GetAdressType();
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("");
    }

    @OnClick(R.id.Add_shipping_address)
    public void onViewClicked() {
        startActivity(new Intent(this, AddAdressActivity.class).putExtra("coinname", Coinname));
    }

    public void returnGetAdressSuccess(AdressEntity entity) {
        // Cleared and refilled in place so the adapter's reference stays valid.
        if (data.size() > 0) {
            data.clear();
        }
        data.addAll(entity.data);
        // The views are null once the Butter Knife bindings are cleared, and the visibility swap
        // is skipped then.
        if (nullLayout != null && recyclerView != null) {
            if (data.size() == 0) {
                nullLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                nullLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

            }
        }
        adapter.notifyDataSetChanged();
    }

    public void Onsuccess(BaseEntity entity) {
        // Removes the row by its saved index; this relies on the list not having been reloaded
        // since the long-press.
        data.remove(selectposition);
        adapter.notifyDataSetChanged();
        if (nullLayout != null && recyclerView != null) {
            if (data.size() == 0) {
                nullLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                nullLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

            }
        }
    }

    public String getCoinname() {
        return Coinname;
    }

    public String getCoinAdress() {
        return coinAdress;
    }

    public void setCoinAdress(String coinAdress) {
        this.coinAdress = coinAdress;
    }
}
