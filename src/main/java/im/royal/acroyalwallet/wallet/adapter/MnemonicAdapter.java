/*
 * Shows the words of a mnemonic, held in a String array, in rows inflated from item_mnemonic_list.
 * Each row pairs a word with its 1-based index.
 */
package im.royal.acroyalwallet.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import im.royal.R;

public class MnemonicAdapter extends RecyclerView.Adapter<MnemonicAdapter.ViewHolder> {
    private String[] data;
    private Context context;


    public MnemonicAdapter(Context context, String[] data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mnemonic_list, parent, false);
        return new MnemonicAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position starts at 0, so the word at index 0 is labelled "1" and the twelfth word is
        // labelled "12".
        holder.numCode.setText(String.valueOf(position+1));
        holder.numValue.setText(data[position]);


    }


    @Override
    public int getItemCount() {
        // A null array gives zero rows rather than an exception.
        return data != null ? data.length : 0;
    }


    /**
     * Holds the index label and the word label of one row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView numCode;
        TextView numValue;
        public ViewHolder(View view) {
            super(view);
            numCode = view.findViewById(R.id.num_code);
           numValue = view.findViewById(R.id.num_value);
        }
    }
}
