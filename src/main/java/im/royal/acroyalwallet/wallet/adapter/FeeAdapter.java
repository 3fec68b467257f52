/*
 * Lists fee tiers from CurrencyTypeEntity's GWei configs, one item_fee_list row each. Each row
 * shows the tier remark, the gWei value with a GWEI suffix, an estimated minute count and a
 * min~max fee range in USDT. The row at indexpostion gets the check image and every other row gets
 * a gray dot. A tap only reports the position to the OnDialogListener; the adapter changes neither
 * indexpostion nor its rows, so the listener's owner has to call setIndexpostion and then notify
 * the adapter to move the check mark.
 */
package im.royal.acroyalwallet.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import im.royal.R;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.m.CurrencyTypeEntity;

import java.util.List;

public class FeeAdapter extends RecyclerView.Adapter<FeeAdapter.ViewHolder> {

    private Context context;
    private List<CurrencyTypeEntity.DataBean.GWeiConfigsBean> data;
    /**
     * Index of the highlighted tier. It starts at 0, so the first row shows the check until
     * setIndexpostion is called. A value outside 0..size-1 leaves no row checked.
     */
    private int indexpostion;

    public int getIndexpostion() {
        return indexpostion;
    }

    public void setIndexpostion(int indexpostion) {
        this.indexpostion = indexpostion;
    }

    public FeeAdapter(Context context, List<CurrencyTypeEntity.DataBean.GWeiConfigsBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Delegates to the default, so all tiers share one view type and onCreateViewHolder ignores
     * viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public FeeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(
                R.layout.item_fee_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeeAdapter.ViewHolder holder, final int position) {
        holder.feeSpeed.setText(data.get(position).remark);
        holder.feeGwei.setText(UnitUtil.formaTwoString(data.get(position).gWei)+" GWEI");
        holder.feeTime.setText("< "+data.get(position).minute+"分钟");
        // Builds text like "a~b USDT" from the min and max fee volumes, each formatted by
        // UnitUtil.formaTwoString.
        holder.feePrice.setText(UnitUtil.formaTwoString(data.get(position).minFeeVol)+"~"+UnitUtil.formaTwoString(data.get(position).maxFeeVol)+" USDT");
        if(position==indexpostion){
            holder.feeImage.setImageResource(R.mipmap.ic_otc_big_ok);
        }else{
            holder.feeImage.setImageResource(R.drawable.dot_gray_white);
        }
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be set through setListener before the first tap, otherwise this
                // call throws a NullPointerException.
                listener.Select(position);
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

        TextView feeSpeed;
        ImageView feeImage;
        TextView feeGwei;
        TextView feePrice;
        TextView feeTime;
        LinearLayout parentLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            feeSpeed=itemView.findViewById(R.id.fee_speed);
            feeImage=itemView.findViewById(R.id.fee_image);
            feeGwei=itemView.findViewById(R.id.fee_gwei);
            feePrice=itemView.findViewById(R.id.fee_price);
            feeTime=itemView.findViewById(R.id.fee_time);
            parentLayout=itemView.findViewById(R.id.parent_layout);
        }
    }

    public interface OnDialogListener{
        void Select(int position);
    }
    private OnDialogListener listener;
    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }
}
