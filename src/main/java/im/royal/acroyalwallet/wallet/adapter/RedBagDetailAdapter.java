/*
 * Lists the receivers of a red packet in rows inflated from item_red_detail. Each row shows the
 * receiver's nickname, the received amount formatted by UnitUtil.formateight with a "RUPT" unit,
 * and the receive time converted by TimeUtils.utcfromLocalshort. No click handler is attached to
 * the rows.
 */
package im.royal.acroyalwallet.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import im.royal.R;
import im.royal.acperfect.util.TimeUtils;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.m.RedBagDetailEntity;

import java.util.List;

/**
 * 红包接收列表
 */
public class RedBagDetailAdapter extends RecyclerView.Adapter<RedBagDetailAdapter.ViewHolder> {
    private List<RedBagDetailEntity.DataBean.RecvBean.ListBean> data;
    private Context context;


    public RedBagDetailAdapter(Context context, List<RedBagDetailEntity.DataBean.RecvBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_red_detail, parent, false);
        return new RedBagDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.account.setText(data.get(position).nickName);
        // The formatted vol is followed by a space and the literal unit "RUPT".
        holder.acceptRedQuatity.setText(String.format("%s RUPT",UnitUtil.formateight(data.get(position).vol)));
        // The timestamp is appended to an empty string so it can be passed as a String. Any
        // time-zone conversion and formatting happen inside utcfromLocalshort.
        holder.acceptRedTime.setText(TimeUtils.utcfromLocalshort(data.get(position).timeStamp+""));
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can exist before the detail response
        // arrives.
        return data != null ? data.size() : 0;
    }


    /**
     * Caches the row's views, found once when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView account;
        TextView acceptRedQuatity;
        TextView acceptRedTime;
        LinearLayout parentLayout;

        public ViewHolder(View view) {
            super(view);
            account = view.findViewById(R.id.account);
            acceptRedQuatity = view.findViewById(R.id.accept_red_quatity);
            acceptRedTime = view.findViewById(R.id.accept_red_time);
            parentLayout = view.findViewById(R.id.parent_layout);
        }
    }

    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }


    public interface OnClickListener {
        void SelectItem(int position);
    }
}
