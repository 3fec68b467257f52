/*
 * Lists invite records in rows inflated from item_invite_record. Each row shows the invited user's
 * id, the team count followed by the invitation_people text, and the invite time exactly as
 * received. Clicking a row passes its bind-time position to SelectOnclickitem on the listener set
 * through setListener.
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
import im.royal.acroyalwallet.wallet.m.InviteCodeEntity;

import java.util.List;

public class InviteRecordAdapter extends RecyclerView.Adapter<InviteRecordAdapter.ViewHolder> {
    private List<InviteCodeEntity.DataBean.ListBean> data;
    private Context context;


    public InviteRecordAdapter(Context context, List<InviteCodeEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_invite_record, parent, false);
        return new InviteRecordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // strip the server suffix and the leading sigil from the user id
        holder.invitePhone.setText(data.get(position).userId.replace(":chat.host.example","").substring(1));
        // No space is inserted, so a teamCount of 3 shows "3" directly followed by the
        // invitation_people text.
        holder.inviteNum.setText(String.format("%d%s",data.get(position).teamCount,context.getString(R.string.invitation_people)));
        // The invite time goes into the view named inviteCode as the raw string, with no date
        // formatting.
        holder.inviteCode.setText(data.get(position).inviteTime);

        // The click listener is replaced on each bind, so it always reports the current position.
        // setListener must be called before any click.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.SelectOnclickitem(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list gives an empty list view.
        return data != null ? data.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView invitePhone;
        TextView inviteNum;
        TextView inviteCode;
        LinearLayout parentLayout;

        public ViewHolder(View view) {
            super(view);
            invitePhone = view.findViewById(R.id.invite_phone);
            inviteNum = view.findViewById(R.id.invite_num);
            inviteCode = view.findViewById(R.id.invite_code);
            parentLayout = view.findViewById(R.id.parent_layout);
        }
    }

    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the adapter position of the tapped invite row.
     */
    public interface OnClickListener {
        void SelectOnclickitem(int position);
    }
}
