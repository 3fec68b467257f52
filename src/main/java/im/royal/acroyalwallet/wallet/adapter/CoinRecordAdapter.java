/*
 * Lists one coin's transfer records in both directions. Each row shows whether it is a receipt or
 * a payment, a status label, the unsigned amount and a local time. The direction comes from each
 * record's transferType, unlike BambCodeAdapter, which fixes one direction for all rows. Tapping a
 * row opens TranferDetailActivity with the record as Gson JSON under "data".
 */
package im.royal.acroyalwallet.wallet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import im.royal.R;
import im.royal.acperfect.util.TimeUtils;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.TranferDetailActivity;
import im.royal.acroyalwallet.wallet.m.BambCodeEntity;

import java.util.List;

public class CoinRecordAdapter extends RecyclerView.Adapter<CoinRecordAdapter.ViewHolder> {

    private Context context;
    private List<BambCodeEntity.DataBean.TransferBean> data;
    private Gson gson=new Gson();

    public CoinRecordAdapter(Context context, List<BambCodeEntity.DataBean.TransferBean> data) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_coin_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // "transferin" shows the receive label and any other value shows the pay label.
        // transferType must be non-null, because equals is called on it.
        if (data.get(position).transferType.equals("transferin")){
            holder.codeSpc.setText("收款");
        }else {
            holder.codeSpc.setText("付款");
        }
        holder.coinState.setText(getState(data.get(position).transferStatus));
        // The amount has no sign here; the label above carries the direction.
        holder.currencyQuantity.setText(UnitUtil.formateight(data.get(position).vol));
        // timeStamp is concatenated into a string and converted with utcfromredLocal, a different
        // helper from the one BambCodeAdapter uses.
        holder.codeTime.setText(TimeUtils.utcfromredLocal(""+data.get(position).timeStamp));

        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, TranferDetailActivity.class).putExtra("data",gson.toJson(data.get(position))));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView codeSpc;
        TextView codeTime;
        TextView coinState;
        TextView currencyQuantity;
        LinearLayout parentLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            codeSpc = itemView.findViewById(R.id.code_spc);
            codeTime = itemView.findViewById(R.id.code_time);
            coinState = itemView.findViewById(R.id.coin_state);
            currencyQuantity = itemView.findViewById(R.id.currency_quantity);
            parentLayout = itemView.findViewById(R.id.parent_layout);
        }
    }

    /**
     * Uses the same status codes as BambCodeAdapter, but any unknown code falls back to a fixed
     * "other" label instead of null, so the view always gets text. A null argument still throws
     * NullPointerException in the String switch.
     */
    public String getState(String state){

        switch (state){
            case "submit":
                state="已提交";
                break;
            case "waiting":
                state="待确认";
                break;
            case "ongoing":
                state="进行中";
                break;
            case "success":
                state="已成功";
                break;
            case "failed":
                state="交易失败";
                break;
            case "error":
                state="交易错误";
                break;
            case "close":
                state="已关闭";
                break;
            case "cancel":
                state="已取消";
                break;
            default:
                state="其他";
                break;
        }
        return state;
    }
}
