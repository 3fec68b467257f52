/*
 * Lists transfer records for one direction, fixed in the constructor. Each row shows a signed
 * amount, a status label, a local time and the upper-cased coin name. The direct string sets the
 * sign for every row: "transferin" gives a plus and any other value a minus. getState turns the
 * server's status code into a Chinese label. Tapping a row opens TranferDetailActivity with the
 * whole record as Gson JSON under "data".
 */
package im.royal.acroyalwallet.wallet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public class BambCodeAdapter extends RecyclerView.Adapter<BambCodeAdapter.ViewHolder> {
    private Context context;
    private List<BambCodeEntity.DataBean.TransferBean> data;
    /**
     * Must be non-null, because onBindViewHolder calls equals on it. The same value applies to
     * every row.
     */
    private String direct;
    private Gson gson=new Gson();


    public BambCodeAdapter(Context context, List<BambCodeEntity.DataBean.TransferBean> data, String direct) {
        this.context = context;
        this.data = data;
        this.direct = direct;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bamb_code, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // For example, if formateight renders vol as X, direct "transferin" shows "+X" and any
        // other direct value shows "-X".
        if (direct.equals("transferin")){
            holder.currencyQuantity.setText(String.format("+%s", UnitUtil.formateight(data.get(position).vol)));
        }else {
            holder.currencyQuantity.setText(String.format("-%s", UnitUtil.formateight(data.get(position).vol)));
        }

        holder.codeState.setText(getState(data.get(position).transferStatus));
        // timeStamp is made into a string by concatenating it with an empty string, and the time
        // helper then converts it for display.
        holder.codeTime.setText(TimeUtils.utcfromLocal(""+data.get(position).timeStamp));
        holder.currencyname.setText(data.get(position).accountName.toUpperCase());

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
        TextView codeState;
        TextView codeTime;
        TextView currencyQuantity;
        RelativeLayout parentLayout;
        TextView currencyname;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            codeTime = itemView.findViewById(R.id.code_time);
            codeState = itemView.findViewById(R.id.code_state);
            currencyQuantity = itemView.findViewById(R.id.currency_quantity);
            currencyname = itemView.findViewById(R.id.currency_name);
            parentLayout = itemView.findViewById(R.id.parent_layout);
        }
    }

    /**
     * Maps the eight known status codes to fixed labels. Any other code returns null, which leaves
     * the status view with no text. The argument must be non-null, because switching on a null
     * String throws NullPointerException.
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
                state=null;
                break;
        }
        return state;
    }

}
