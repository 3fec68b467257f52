/*
 * Draws one card per wallet asset: the upper-cased coin name, a background chosen for that coin,
 * and the available, frozen and converted balances, or a mask in their place. The isshow flag
 * chooses between real figures and the "*****" mask and is read on every bind, so changing it only
 * shows once rows are rebound. The exchange icon appears for coins whose disableExchange is false.
 * Tapping a card opens CoindetailActivity with the whole asset as Gson JSON under "assetdata" and
 * the account name as stored under "coinname".
 */
package im.royal.acroyalwallet.wallet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import im.royal.R;
import im.royal.acroyalwallet.util.CurrencyUtil;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.CoindetailActivity;
import im.royal.acroyalwallet.wallet.m.WalletInfoEntity;

import java.util.List;

public class AssetAdapter extends RecyclerView.Adapter<AssetAdapter.ViewHolder> {
    /**
     * Defaults to false, so balances stay masked until setIsshow(true) is called and the rows are
     * rebound.
     */
    private boolean isshow;
    /**
     * A single instance that serialises the tapped row for the detail screen.
     */
    private Gson gson=new Gson();
    /**
     * Only stores the flag. Visible cards change only after the caller refreshes them, for example
     * with notifyDataSetChanged.
     */
    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }


    private Context context;
    private List<WalletInfoEntity.DataBean> data;


    public AssetAdapter(Context context, List<WalletInfoEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_asset_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // accountName must be non-null. It is upper-cased only for display, while the background
        // lookup and the intent extra use it as stored.
        holder.coinName.setText(data.get(position).accountName.toUpperCase());

        holder.parentLayout.setBackgroundResource(CurrencyUtil.getCurrencybg(data.get(position).accountName));

        if (isshow){
            // 1. 可用余额
            holder.availableBlance.setText(UnitUtil.formateight(data.get(position).availableAsset));
            // 2. 冻结
            if (data.get(position).frozenAsset>0){
                // Only a positive frozen amount uses formateight; zero or below falls through to
                // the formatMoney branch.
                holder.freezeBlance.setText(UnitUtil.formateight(data.get(position).frozenAsset));
            }else {
                holder.freezeBlance.setText(UnitUtil.formatMoney(data.get(position).frozenAsset));
            }
            // 3. 折合人民币
            holder.ConvertBlance.setText(UnitUtil.formatMoney(data.get(position).cny));
        }else {
            // 1. 可用余额
            holder.availableBlance.setText("*****");
            // 2. 冻结
            holder.freezeBlance.setText("*****");
            // 3. 折合人民币
            holder.ConvertBlance.setText("*****");
        }


        // The flag is inverted: false shows the exchange icon, and true hides it with GONE so it
        // takes up no space.
        if (!data.get(position).disableExchange){
            holder.isexchange.setVisibility(View.VISIBLE);
        }else {
            holder.isexchange.setVisibility(View.GONE);
        }


        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Gson turns the tapped row into JSON text, so the whole bean travels as a single
               // string extra.
               context.startActivity(new Intent(context,CoindetailActivity.class)
               .putExtra("assetdata",gson.toJson(data.get(position))).putExtra("coinname",data.get(position).accountName));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView coinName;
        ImageView isexchange;
        TextView availableBlance;
        TextView freezeBlance;
        TextView ConvertBlance;
        LinearLayout parentLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            coinName = itemView.findViewById(R.id.coin_name);
            isexchange = itemView.findViewById(R.id.is_exchange);
            availableBlance = itemView.findViewById(R.id.available_blance);
            freezeBlance = itemView.findViewById(R.id.freeze_blance);
            ConvertBlance = itemView.findViewById(R.id.Convert_blance);
            parentLayout = itemView.findViewById(R.id.parent_layout);
        }
    }
}
