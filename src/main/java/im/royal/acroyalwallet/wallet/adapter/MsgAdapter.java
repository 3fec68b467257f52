/*
 * Binds a list of strings to rows inflated from item_layout_danmu, putting each string into
 * tvName. It also holds a helper that maps an integer index to a color resource id.
 */
package im.royal.acroyalwallet.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import im.royal.R;
import im.royal.acperfect.util.L;

import java.util.List;
import java.util.Random;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {
    private List<String> data;
    private Context context;
    private Random random = new Random();

    public MsgAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_danmu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only tvName is written here. tvContent keeps whatever text the layout inflated it with.
        holder.tvName.setText(data.get(position));


    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return data != null ? data.size() : 0;
    }



    /**
     * Returns a color resource id, not a color value, so a caller must resolve it through the
     * Context before applying it. Any index up to 5, including negatives, gets color_yellow0.
     * Indexes 6 to 9 each get their own color, and anything above 9 gets username_5. Every call
     * logs the index.
     */
    private int GetrandomColor(int index) {
        L.v("===" + index);
        if (index <= 5) {
            return R.color.color_yellow0;
        } else if (index == 6) {
            return R.color.key_share_req_accent_color;
        } else if (index == 7) {
            return R.color.bg_f8f8f8;
        } else if (index == 8) {
            return R.color.color_yellow3;
        } else if (index == 9) {
            return R.color.color_976622;
        } else {
            return R.color.username_5;
        }
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
