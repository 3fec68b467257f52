/*
 * Lists the coins that can be exchanged into. Each row shows the upper-cased target coin name, its
 * icon and its balance formatted by formateight, using the item_coin_list row layout. A tap
 * reports only the row's position through SelectItem, so setListener must be called first, and the
 * host reads the chosen entry from its own list.
 */
package im.royal.acroyalwallet.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.royal.R;
import im.royal.acroyalwallet.util.CurrencyUtil;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.m.ExchangeTypeEntity;

import java.util.List;

public class CoinExAdapter extends RecyclerView.Adapter<CoinExAdapter.ViewHolder> {
    private Context context;
    private List<ExchangeTypeEntity.DataBean> data;
    private OnClickListener listener;


    public CoinExAdapter(Context context, List<ExchangeTypeEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so all rows share one layout.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coin_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // targetAccountName drives both the label and the icon lookup, so it must be non-null. The
        // icon lookup receives it without upper-casing.
        holder.coinName.setText(data.get(position).targetAccountName.toUpperCase());
        holder.coinLogo.setImageResource(CurrencyUtil.getCurrencyIcon(data.get(position).targetAccountName));
        holder.coinBlance.setText(UnitUtil.formateight(data.get(position).avaiablance));


        // Set on each bind so a recycled row reports its current position.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.SelectItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }


    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }


    public interface OnClickListener {
        void SelectItem(int position);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView coinName;
        ImageView coinLogo;
        TextView coinBlance;
        LinearLayout parentLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            coinName = itemView.findViewById(R.id.coin_name);
            coinLogo = itemView.findViewById(R.id.coin_logo);
            coinBlance = itemView.findViewById(R.id.coin_blance);
            parentLayout = itemView.findViewById(R.id.parent_layout);
        }
    }
}
