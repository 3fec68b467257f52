/*
 * Shows a list of saved receive addresses, each row with its remark and address, and passes taps
 * on to a listener. The host builds the adapter with the list and calls setListener before any row
 * is clicked, because the row handlers call the listener directly. A normal tap goes to Select and
 * a long press goes to LongSelect. Both receive the row's bound position, so the host looks the
 * entry up in its own list.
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
import im.royal.acroyalwallet.wallet.m.AdressEntity;

import java.util.List;

public class AdressAdapter extends RecyclerView.Adapter<AdressAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds the list passed in, not a copy, so changes the host makes to it appear after a notify
     * call.
     */
    private List<AdressEntity.DataBean> data;
    private OnDialogListener listener;


    public AdressAdapter(Context context, List<AdressEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the same layout and holder.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adress_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.coinRemark.setText(data.get(position).remark);
        holder.coinAdress.setText(data.get(position).receiveAddress);


        // The listeners are set again on each bind, so a recycled row reports the position it now
        // shows rather than the one it showed before.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.Select(position);
            }
        });
        holder.parentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so no ordinary click (Select) follows it.
                listener.LongSelect(position);
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return data != null ? data.size() : 0;
    }


    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }


    public interface OnDialogListener {
        void Select(int position);

        void LongSelect(int position);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView coinRemark;
        TextView coinAdress;
        ImageView coinEdit;
        LinearLayout parentLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            coinRemark = itemView.findViewById(R.id.coin_remark);
            coinAdress = itemView.findViewById(R.id.coin_adress);
            coinEdit = itemView.findViewById(R.id.coin_edit);
            parentLayout = itemView.findViewById(R.id.parent_layout);
        }
    }
}
