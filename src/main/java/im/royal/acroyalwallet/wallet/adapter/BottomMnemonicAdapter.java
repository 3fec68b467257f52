/*
 * Shows a list of words as tappable tiles and highlights the tile equal to the current selection.
 * The host sets the listener and gets the tapped position through SelectItem. It can then pass the
 * chosen word to setSelectcontent, which rebinds every row so the old highlight is cleared and the
 * new one is drawn.
 */
package im.royal.acroyalwallet.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.royal.R;

import java.util.List;

public class BottomMnemonicAdapter extends RecyclerView.Adapter<BottomMnemonicAdapter.ViewHolder> {
    private Context context;
    private List<String> data;
    private OnClickListener listener;
    /**
     * Matched by string equality, so if the list holds the same word twice, both tiles are
     * highlighted. Null means nothing is selected.
     */
    private String Selectcontent;

    public void setSelectcontent(String select) {
        this.Selectcontent = select;
        // Every row is rebound because the previous highlight could be on any row.
        notifyDataSetChanged();
    }


    public BottomMnemonicAdapter(Context context, List<String> data) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_mnemonic_bottom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.numCode.setText(data.get(position));

        // Each branch sets a background explicitly, so a recycled tile never keeps a highlight
        // from a row it showed earlier.
        if (Selectcontent != null) {
            if (Selectcontent.equals(data.get(position))) {
                holder.parentLayout.setBackgroundResource(R.drawable.bg_save_3);
            } else {
                holder.parentLayout.setBackgroundResource(R.drawable.bg_f8f8_4);
            }
        } else {
            holder.parentLayout.setBackgroundResource(R.drawable.bg_f8f8_4);
        }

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
        TextView numCode;
        RelativeLayout parentLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            numCode = itemView.findViewById(R.id.num_code);
            parentLayout = itemView.findViewById(R.id.parent_layout);
        }
    }
}
