/*
 * Shows node record periods in rows inflated from item_node_record. Each row shows the period id
 * twice, once bare and once inside a bill number/period sentence. A pair of flags, hasClean and
 * clean, picks one of three clear-state displays. Row clicks pass the bind-time position to the
 * listener set through setListener.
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
import im.royal.acroyalwallet.wallet.m.NodeRecoedEntity;

import java.util.List;

public class GameRecordAdapter extends RecyclerView.Adapter<GameRecordAdapter.ViewHolder> {
    private List<NodeRecoedEntity.DataBean.ListBean> data;
    private Context context;


    public GameRecordAdapter(Context context, List<NodeRecoedEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_node_record, parent, false);
        return new GameRecordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // %d requires periodId to be an integral type. Formatting uses the default locale's
        // digits.
        holder.dataValue.setText(String.format("%d", data.get(position).periodId));
        // For periodId 12 this builds the bill_no text, then " 12 ", then the bill_period text.
        holder.dataTv.setText(String.format("%s %d %s",context.getString(R.string.bill_no),data.get(position).periodId,context.getString(R.string.bill_period)));
        // There are three cases. If hasClean is false, all three views are hidden. If hasClean is
        // true and clean is true, only userClear shows. If clean is false, userState and userSet
        // show instead. Every branch sets all three visibilities, so a recycled row never keeps
        // the previous row's state.
        if (data.get(position).hasClean) {
            if (data.get(position).clean) {
                holder.userClear.setVisibility(View.VISIBLE);
                holder.userState.setVisibility(View.GONE);
                holder.userSet.setVisibility(View.GONE);
            }else {
                holder.userClear.setVisibility(View.GONE);
                holder.userState.setVisibility(View.VISIBLE);
                holder.userSet.setVisibility(View.VISIBLE);
            }
        } else {
            holder.userClear.setVisibility(View.GONE);
            holder.userState.setVisibility(View.GONE);
            holder.userSet.setVisibility(View.GONE);
        }

        // The listener is rebuilt on every bind and captures this bind's position. setListener
        // must come before any click.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.Select(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data != null ? data.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView dataValue;
        TextView dataTv;
        ImageView userClear;
        TextView userState;
        TextView userSet;
        LinearLayout parentLayout;

        public ViewHolder(View view) {
            super(view);
            dataValue = view.findViewById(R.id.data_value);
            dataTv = view.findViewById(R.id.data_tv);
            userSet = view.findViewById(R.id.user_set);
            userState = view.findViewById(R.id.user_state);
            userClear = view.findViewById(R.id.user_clear);
            parentLayout = view.findViewById(R.id.parent_layout);
        }
    }

    private Onclicklistener listener;

    public void setListener(Onclicklistener listener) {
        this.listener = listener;
    }

    /**
     * Called with the position of the clicked period row.
     */
    public interface Onclicklistener {
        void Select(int position);
    }


}
