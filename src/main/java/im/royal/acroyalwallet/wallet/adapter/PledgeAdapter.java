/*
 * Renders pledge tiers in rows inflated from item_pledge_list. Each row shows a badge chosen by
 * level, the role name, the pledge amount shortened with "W" above 10000, a star image chosen by
 * starLevel, and one of three action states. The action state depends on the row's isAchieve and
 * isRedeem flags and on the role id and status passed to setRoleidStatus, so that call must come
 * before binding or be followed by a refresh. A row click calls Select only for tiers that are
 * neither achieved nor redeemable; the quit button calls quititem.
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
import im.royal.acperfect.util.StringUtils;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.m.PledgeConfigEntity;

import java.util.List;

public class PledgeAdapter extends RecyclerView.Adapter<PledgeAdapter.ViewHolder> {
    private List<PledgeConfigEntity.DataBean> data;
    private Context context;
    /**
     * Set together by setRoleidStatus. The role id is compared with each row's roleId, and the
     * status is compared with "cancel_pending", to decide whether a row shows its in-progress
     * icon.
     */
    private String roleid;
    private String status;


    public PledgeAdapter(Context context, List<PledgeConfigEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pledge_list, parent, false);
        return new PledgeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Levels 1 to 7 pick the ic_pledge_vip_two through ic_pledge_vip_eight badges, one step
        // up. Any other level sets no image, leaving the view's current drawable in place.
        if (data.get(position).level == 1) {
            holder.imageLevel.setImageResource(R.mipmap.ic_pledge_vip_two);
        } else if (data.get(position).level == 2) {
            holder.imageLevel.setImageResource(R.mipmap.ic_pledge_vip_three);
        } else if (data.get(position).level == 3) {
            holder.imageLevel.setImageResource(R.mipmap.ic_pledge_vip_four);
        } else if (data.get(position).level == 4) {
            holder.imageLevel.setImageResource(R.mipmap.ic_pledge_vip_five);
        } else if (data.get(position).level == 5) {
            holder.imageLevel.setImageResource(R.mipmap.ic_pledge_vip_six);
        } else if (data.get(position).level == 6) {
            holder.imageLevel.setImageResource(R.mipmap.ic_pledge_vip_seven);
        } else if (data.get(position).level == 7) {
            holder.imageLevel.setImageResource(R.mipmap.ic_pledge_vip_eight);
        }
        holder.useRole.setText(data.get(position).roleName);

        // Only amounts strictly above 10000 are divided. For example, 25000 becomes
        // formatMoneyzero(2.5) plus " W", while exactly 10000 is shown in full.
        if (data.get(position).pledgeVol >10000.0){
            holder.pledgeQuatity.setText(String.format("%s W", UnitUtil.formatMoneyzero(data.get(position).pledgeVol / 10000.0)));
        }else {
            holder.pledgeQuatity.setText(UnitUtil.formatMoneyzero(data.get(position).pledgeVol));
        }

        // The comparisons use exact double equality, so only the eight half steps from 1.5 to 5.0
        // pick a star image. A value such as 1.0 or 2.25 sets none.
        if (data.get(position).starLevel == 1.5) {
            holder.starLevel.setImageResource(R.mipmap.ic_star_one);
        } else if (data.get(position).starLevel == 2.0) {
            holder.starLevel.setImageResource(R.mipmap.ic_star_two);
        } else if (data.get(position).starLevel == 2.5) {
            holder.starLevel.setImageResource(R.mipmap.ic_star_three);
        } else if (data.get(position).starLevel == 3.0) {
            holder.starLevel.setImageResource(R.mipmap.ic_star_four);
        } else if (data.get(position).starLevel == 3.5) {
            holder.starLevel.setImageResource(R.mipmap.ic_star_five);
        } else if (data.get(position).starLevel == 4.0) {
            holder.starLevel.setImageResource(R.mipmap.ic_star_six);
        }else if (data.get(position).starLevel == 4.5) {
            holder.starLevel.setImageResource(R.mipmap.ic_star_seven);
        }else if (data.get(position).starLevel == 5.0) {
            holder.starLevel.setImageResource(R.mipmap.ic_star_eight);
        }

        //完成认证，完成行动
        if (data.get(position).isAchieve) {
            // For an achieved tier, the start button and the quit button are hidden and the ok
            // mark shows, unless the redeem checks below override this.
            holder.completeaction.setVisibility(View.VISIBLE);
            holder.completeaction.setImageResource(R.mipmap.ic_pledge_ok);
            holder.startPledge.setVisibility(View.GONE);
            holder.quitpledge.setVisibility(View.GONE);
            // For a redeemable tier, once a role id has been set through setRoleidStatus, the quit
            // button replaces the ok mark.
            if (data.get(position).isRedeem && !StringUtils.isBlank(getRoleid())) {
                holder.completeaction.setVisibility(View.GONE);
                holder.quitpledge.setVisibility(View.VISIBLE);//退出
                //status cancel_pending
                if (!StringUtils.isBlank(getStatus()) && getRoleid().equals(data.get(position).roleId) && getStatus().equals("cancel_pending")) {
                    // For the row whose roleId matches the stored role while the stored status is
                    // cancel_pending, the quit button is hidden again and the in-progress icon
                    // shows.
                    holder.quitpledge.setVisibility(View.GONE);
                    holder.completeaction.setVisibility(View.VISIBLE);
                    holder.completeaction.setImageResource(R.mipmap.ic_pledge_ing);
                }
            }
        } else {
            // For a tier that is not achieved, only the start button shows.
            holder.quitpledge.setVisibility(View.GONE);
            holder.completeaction.setVisibility(View.GONE);
            holder.startPledge.setVisibility(View.VISIBLE);
        }

        // A row click is attached only when the tier is neither achieved nor redeemable, and
        // removed otherwise. It calls Select, so setListener must be called first.
        if (!data.get(position).isAchieve && !data.get(position).isRedeem) {
            holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.Select(position);
                }
            });
        } else {
            // Clearing the click listener stops a recycled row from keeping the click handler of
            // an earlier bind.
            holder.parentLayout.setOnClickListener(null);
        }
        // The quit listener is attached on every row. Android does not deliver clicks to a GONE
        // view, so it fires only on rows where the quit button is visible.
        holder.quitpledge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.quititem(position);
            }
        });


    }


    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }


    public String getRoleid() {
        return roleid;
    }

    /**
     * This only stores the two values and triggers no rebind. Rows already on screen change only
     * after the caller notifies the adapter.
     */
    public void setRoleidStatus(String roleId, String status) {
        this.roleid = roleId;
        this.status = status;
    }

    public String getStatus() {
        return status;
    }


    /**
     * Looks up the row's views once, when the holder is created, so binding does no further
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageLevel;
        TextView useRole;
        TextView quitpledge;
        TextView pledgeQuatity;
        ImageView starLevel;
        ImageView completeaction;
        TextView startPledge;
        LinearLayout parentLayout;

        public ViewHolder(View view) {
            super(view);
            imageLevel = view.findViewById(R.id.image_level);
            useRole = view.findViewById(R.id.use_role);
            quitpledge = view.findViewById(R.id.quit_pledge);
            pledgeQuatity = view.findViewById(R.id.pledge_quatity);
            starLevel = view.findViewById(R.id.star_level);
            completeaction = view.findViewById(R.id.complete_action);
            startPledge = view.findViewById(R.id.start_pledge);
            parentLayout = view.findViewById(R.id.parent_layout);
        }
    }

    private OnclickSelectlistener listener;

    public void setListener(OnclickSelectlistener listener) {
        this.listener = listener;
    }


    /**
     * Select handles a tap on a tier row, and quititem handles a tap on that row's quit button.
     */
    public interface OnclickSelectlistener {
        void Select(int position);

        void quititem(int position);
    }
}
