/*
 * Turns a list of red-packet records into rows inflated from item_red_record. What each row shows
 * depends on a mode string set through setRedbagType. That string must be set before the first
 * bind, because every bind compares it to "send" and a null value would throw. In send mode a row
 * shows the packet total, a received/total count and a kind label. In any other mode it shows the
 * amount received, the nickName and an icon for random packets. The list is kept as given, so
 * callers change it and then notify the adapter.
 */
package im.royal.acroyalwallet.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.royal.R;
import im.royal.acperfect.util.TimeUtils;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.m.RedBagRecordEntity;

import java.util.List;

public class RedBagRecordAdapter extends RecyclerView.Adapter<RedBagRecordAdapter.ViewHolder> {
    private Context context;
    private List<RedBagRecordEntity.DataBean.ListBean> data;
    private String RedbagType;

    private OnClickListener listener;

    public RedBagRecordAdapter(Context context, List<RedBagRecordEntity.DataBean.ListBean> data) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_red_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // orderType must be non-null in both branches, because equals is called on it.
        if (getRedbagType().equals("send")){
            holder.redBagEnd.setVisibility(View.VISIBLE);
            holder.redBagQuatity.setText(String.format("%s RUPT", UnitUtil.formateight(data.get(position).totalVol)));
            // For example, recvCount 3 and luckyCount 10 give "3/10 个".
            holder.redBagEnd.setText(String.format("%d/%d 个", data.get(position).recvCount, data.get(position).luckyCount));
            // Clears any icon left on a recycled row that was last bound in the other mode.
            holder.redBagType.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            if (data.get(position).orderType.equals("random")){
                holder.redBagType.setText("拼手气红包");
            }else{
                holder.redBagType.setText("普通红包");
            }
        }else{
            // The count applies only to sent packets, so it is removed from the layout here rather
            // than only hidden.
            holder.redBagEnd.setVisibility(View.GONE);
            holder.redBagQuatity.setText(String.format("%s RUPT", UnitUtil.formateight(data.get(position).vol)));

            // The type view is reused for nickName in this mode, with the icon marking random
            // packets.
            holder.redBagType.setText(data.get(position).nickName);
            if (data.get(position).orderType.equals("random")){
                holder.redBagType.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_spell,0);
            }else{
                // Clears the icon explicitly so a recycled row does not keep the random-packet
                // icon.
                holder.redBagType.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
        }
        // timeStamp is turned into a string by concatenation before TimeUtils formats it.
        holder.redBagTime.setText(TimeUtils.utcfromLocalshort(data.get(position).timeStamp+""));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return data != null ? data.size() : 0;
    }

    /**
     * Looks up each row's views once, when the row is inflated, so binds only set values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView redBagType,redBagQuatity,redBagTime,redBagEnd;
        LinearLayout parentLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            redBagType = itemView.findViewById(R.id.red_bag_type);
            redBagQuatity = itemView.findViewById(R.id.red_bag_quatity);
            redBagTime = itemView.findViewById(R.id.red_bag_time);
            redBagEnd = itemView.findViewById(R.id.red_bag_end);
            parentLayout = itemView.findViewById(R.id.parent_layout);
        }
    }

    public interface OnClickListener {
        void SelectItem(int position);
    }


    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public String getRedbagType() {
        return RedbagType;
    }

    public void setRedbagType(String redbagType) {
        RedbagType = redbagType;
    }
}
