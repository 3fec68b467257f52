/*
 * Shows exchange transfer records in a RecyclerView, one item_exchange_code row per TransferBean.
 * onBindViewHolder fills in the time, the source and target account names and a signed amount; the
 * amount's color, currency and volume depend on the record's mark. A tap on a row turns that
 * record into JSON with the shared Gson instance and opens ExchangeDetailActivity with it. The
 * list is stored as passed in, so the caller must notify the adapter after changing it.
 */
package im.royal.acroyalwallet.wallet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import im.royal.R;
import im.royal.acperfect.util.TimeUtils;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.ExchangeDetailActivity;
import im.royal.acroyalwallet.wallet.m.ExchangeCodeEntity;

import java.util.List;

public class ExchangeCodeAdapter extends RecyclerView.Adapter<ExchangeCodeAdapter.ViewHolder> {

    private Context context;
    /**
     * Backing list. Null is allowed and gives zero rows through getItemCount, but each entry must
     * have non-null accountName, targetAccountName and mark, because binding calls methods on all
     * three.
     */
    private List<ExchangeCodeEntity.DataBean.TransferBean> data;
    private Gson gson=new Gson();
    public ExchangeCodeAdapter(Context context, List<ExchangeCodeEntity.DataBean.TransferBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Delegates to the default, so every row has one view type and onCreateViewHolder ignores
     * viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ExchangeCodeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(
                R.layout.item_exchange_code, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExchangeCodeAdapter.ViewHolder holder, final int position) {
        // timeStamp is joined with an empty string to make it a String before
        // TimeUtils.utcfromLocal formats it for display.
        holder.codeTime.setText(TimeUtils.utcfromLocal(data.get(position).timeStamp+""));
        holder.coinSource.setText(data.get(position).accountName.toUpperCase());
        holder.coinTarget.setText(data.get(position).targetAccountName.toUpperCase());
        // A mark of "+" shows the target side: targetAccountName and targetVol in color_yellow0.
        // Any other mark shows accountName and vol in color_6c. The mark is always prefixed, so
        // mark "+" with targetVol 1.5 displays "+" followed by UnitUtil.formateight(1.5). Calling
        // equals on mark means a null mark throws.
        if(data.get(position).mark.equals("+")) {
            holder.currencyQuantity.setTextColor(ContextCompat.getColor(context,R.color.color_yellow0));
            holder.currencyname.setText(data.get(position).targetAccountName.toUpperCase());
            holder.currencyQuantity.setText(String.format("%s%s",data.get(position).mark, UnitUtil.formateight(data.get(position).targetVol)));
        }else{
            holder.currencyQuantity.setTextColor(ContextCompat.getColor(context,R.color.color_6c));
            holder.currencyname.setText(data.get(position).accountName.toUpperCase());
            holder.currencyQuantity.setText(String.format("%s%s",data.get(position).mark, UnitUtil.formateight(data.get(position).vol)));
        }
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole record as a JSON string under the key "data", so the receiving
                // screen must parse it back into TransferBean.
                context.startActivity(new Intent(context, ExchangeDetailActivity.class).putExtra("data",gson.toJson(data.get(position))));
            }
        });
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView codeTime;
        TextView coinSource;
        TextView coinTarget;
        TextView currencyQuantity;
        TextView currencyname;
        RelativeLayout parentLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            codeTime=itemView.findViewById(R.id.code_time);
            coinSource=itemView.findViewById(R.id.coin_source);
            coinTarget=itemView.findViewById(R.id.coin_target);
            currencyQuantity=itemView.findViewById(R.id.currency_quantity);
            currencyname=itemView.findViewById(R.id.currency_name);
            parentLayout=itemView.findViewById(R.id.parent_layout);
        }
    }
}
