/*
 * Shows one cell per entry of a String array, labelled with its 1-based position rather than the
 * string itself, and highlights at most one cell. setSelcetindex stores the chosen position and
 * redraws all cells. The starting value, -1, means no cell is highlighted. Only the array's length
 * is read, never its contents.
 */
package im.royal.acroyalwallet.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import im.royal.R;

public class TopMnemonicAdapter extends RecyclerView.Adapter<TopMnemonicAdapter.ViewHolder> {
    private Context context;
    private String[] data;

    /**
     * -1 means no selection; an index outside the list matches no row, so every row looks
     * unselected.
     */
    private int selcetindex = -1;

    public void setSelcetindex(int selcetindex) {
        this.selcetindex = selcetindex;
        // A full refresh is used because both the old and the new highlighted cells change.
        notifyDataSetChanged();
    }

    public TopMnemonicAdapter(Context context, String[] data) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_mnemonic_top, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Position 0 shows "1" and position 11 shows "12".
        holder.numCode.setText(String.valueOf(position + 1));
        // Every path sets both the background and the text color, since a recycled holder may
        // still carry the highlight from an earlier bind.
        if (selcetindex != -1) {
            if (selcetindex == position) {
                holder.parentLayout.setBackgroundResource(R.drawable.bg_orange_4);
                holder.numCode.setTextColor(ContextCompat.getColor(context, R.color.color_yellow0));
            } else {
                holder.parentLayout.setBackgroundResource(R.drawable.bg_f8f8_4);
                holder.numCode.setTextColor(ContextCompat.getColor(context, R.color.color_999));
            }
        } else {
            holder.parentLayout.setBackgroundResource(R.drawable.bg_f8f8_4);
            holder.numCode.setTextColor(ContextCompat.getColor(context, R.color.color_999));
        }
    }

    @Override
    public int getItemCount() {
        // A null array shows no cells.
        return data != null ? data.length : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout parentLayout;
        TextView numCode;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            numCode = itemView.findViewById(R.id.num_code);
            parentLayout = itemView.findViewById(R.id.parent_layout);
        }
    }

}
