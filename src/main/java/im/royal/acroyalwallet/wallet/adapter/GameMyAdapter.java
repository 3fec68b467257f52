/*
 * Renders NodeMyRecoedEntity list records as item_node_my rows. Binding uses the same level-badge,
 * percent-rate and side-label mapping as GameHistoryAdapter and adds a period caption built from
 * periodId. It chooses the settlement widgets from hasClean, userClean and inviterClean, testing
 * userClean first. Taps on the set button and on the row go to the OnclickSelectlistener by
 * position, so setListener has to be called before the user can tap.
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
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.m.NodeMyRecoedEntity;

import java.util.List;

public class GameMyAdapter extends RecyclerView.Adapter<GameMyAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored as passed in; null gives zero rows through getItemCount. Entries need a non-null
     * side, because binding calls equals on it.
     */
    private List<NodeMyRecoedEntity.DataBean.ListBean> data;

    public GameMyAdapter(Context context, List<NodeMyRecoedEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }


    /**
     * Delegates to the default, so every row uses one view type and onCreateViewHolder ignores
     * viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public GameMyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(
                R.layout.item_node_my, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GameMyAdapter.ViewHolder holder, final int position) {
        // Level codes 1 to 5 and then 100 to 102 pick eight badges in order. Any other code hides
        // the icon, resets it to the first badge and shows "--".
        if(data.get(position).level==1){
            holder.imageLevel.setVisibility(View.VISIBLE);
            holder.imageLevel.setImageResource(R.mipmap.ic_pledge_vip_one);
            holder.userLevel.setText(context.getString(R.string.level_one));
        }else if(data.get(position).level==2){
            holder.imageLevel.setVisibility(View.VISIBLE);
            holder.imageLevel.setImageResource(R.mipmap.ic_pledge_vip_two);
            holder.userLevel.setText(context.getString(R.string.level_two));
        }else if(data.get(position).level==3){
            holder.imageLevel.setVisibility(View.VISIBLE);
            holder.imageLevel.setImageResource(R.mipmap.ic_pledge_vip_three);
            holder.userLevel.setText(context.getString(R.string.level_three));
        }else if(data.get(position).level==4){
            holder.imageLevel.setVisibility(View.VISIBLE);
            holder.imageLevel.setImageResource(R.mipmap.ic_pledge_vip_four);
            holder.userLevel.setText(context.getString(R.string.level_four));
        }else if(data.get(position).level==5){
            holder.imageLevel.setVisibility(View.VISIBLE);
            holder.imageLevel.setImageResource(R.mipmap.ic_pledge_vip_five);
            holder.userLevel.setText(context.getString(R.string.level_five));
        }else if(data.get(position).level==100){
            holder.imageLevel.setVisibility(View.VISIBLE);
            holder.imageLevel.setImageResource(R.mipmap.ic_pledge_vip_six);
            holder.userLevel.setText(context.getString(R.string.level_six));
        }else if(data.get(position).level==101){
            holder.imageLevel.setVisibility(View.VISIBLE);
            holder.imageLevel.setImageResource(R.mipmap.ic_pledge_vip_seven);
            holder.userLevel.setText(context.getString(R.string.level_seven));
        }else if(data.get(position).level==102){
            holder.imageLevel.setVisibility(View.VISIBLE);
            holder.imageLevel.setImageResource(R.mipmap.ic_pledge_vip_eight);
            holder.userLevel.setText(context.getString(R.string.level_eignt));
        }else{
            holder.imageLevel.setVisibility(View.GONE);
            holder.imageLevel.setImageResource(R.mipmap.ic_pledge_vip_one);
            holder.userLevel.setText("--");
        }
        // A levelRate of 0.25 reaches UnitUtil.formatMoney as 25.0 and is shown followed by " %".
        // Values of zero or below show "--", and sideRate follows the same rule.
        if(data.get(position).levelRate>0){
            holder.userLevelValue.setText(String.format("%s %%", UnitUtil.formatMoney(data.get(position).levelRate*100)));
        }else{
            holder.userLevelValue.setText("--");
        }
        // Only single_w, single_l and double map to labels; other side codes show "--".
        if(data.get(position).side.equals("single_w")){
            holder.userGain.setText(context.getString(R.string.single_win));
        }else if(data.get(position).side.equals("single_l")){
            holder.userGain.setText(context.getString(R.string.single_lose));
        }else if(data.get(position).side.equals("double")){
            holder.userGain.setText(context.getString(R.string.double_win));
        }else{
            holder.userGain.setText("--");
        }
        if(data.get(position).sideRate>0){
            holder.userGainValue.setText(String.format("%s %%", UnitUtil.formatMoney(data.get(position).sideRate*100)));
        }else{
            holder.userGainValue.setText("--");
        }
        // Places periodId between the bill_no and bill_period strings with single spaces, so
        // period 12 reads as the bill_no text, " 12 ", then the bill_period text.
        holder.dataTv.setText(String.format("%s %d %s",context.getString(R.string.bill_no), data.get(position).periodId, context.getString(R.string.bill_period)));
        // Cases: if hasClean is false, the row shows the ok background, hides the status views and
        // makes the set button INVISIBLE, so it still takes up space. If hasClean is true and
        // userClean is false, the set button shows with state text finish_clear. If userClean is
        // true and inviterClean is false, the no-clear mark shows with state text nofinish_clear.
        // If both are true, the row shows the ok background and only the cleared icon. userClean
        // is tested before inviterClean, the reverse order of the history rows.
        if(data.get(position).hasClean) {
            holder.waterLyout.setBackgroundResource(R.drawable.bg_gameset_3);
            if (!data.get(position).userClean) {
                holder.userClear.setVisibility(View.GONE);
                holder.userNoclear.setVisibility(View.GONE);
                holder.userSet.setVisibility(View.VISIBLE);
                holder.userState.setVisibility(View.VISIBLE);
                holder.userState.setText(context.getString(R.string.finish_clear));
            } else {
                // The state text is set before the inner check, but it is visible only when
                // inviterClean is false.
                holder.userState.setText(context.getString(R.string.nofinish_clear));
                if (!data.get(position).inviterClean) {
                    holder.userNoclear.setVisibility(View.VISIBLE);
                    holder.userState.setVisibility(View.VISIBLE);
                    holder.userClear.setVisibility(View.GONE);
                    holder.userSet.setVisibility(View.GONE);
                } else {
                    holder.waterLyout.setBackgroundResource(R.drawable.bg_gameok_3);
                    holder.userNoclear.setVisibility(View.GONE);
                    holder.userState.setVisibility(View.GONE);
                    holder.userClear.setVisibility(View.VISIBLE);
                    holder.userSet.setVisibility(View.GONE);
                }
            }
        }else{
            holder.waterLyout.setBackgroundResource(R.drawable.bg_gameok_3);
            holder.userClear.setVisibility(View.GONE);
            holder.userNoclear.setVisibility(View.GONE);
            holder.userState.setVisibility(View.GONE);
            holder.userSet.setVisibility(View.INVISIBLE);
        }
        // The handler is attached on every bind, even when the set button is hidden or invisible.
        // listener must be non-null by the first tap or this call throws.
        holder.userSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.SelectClear(position);
            }
        });

        // Taps on the row container report the same position through OnclickJump.
        holder.waterLyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnclickJump(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    /**
     * Looks up the row's views once per holder, so binding does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView dataTv;
        ImageView imageLevel;
        TextView userLevel;
        TextView userLevelValue;
        TextView userGain;
        TextView userGainValue;
        TextView userSet;
        TextView userNoclear;
        TextView userState;
        ImageView userClear;
        LinearLayout parentLayout;
        LinearLayout waterLyout;


        public ViewHolder(View itemView) {
            super(itemView);
            dataTv=itemView.findViewById(R.id.data_tv);
            imageLevel=itemView.findViewById(R.id.image_level);
            userLevel=itemView.findViewById(R.id.user_level);
            userLevelValue=itemView.findViewById(R.id.user_level_value);
            userGain=itemView.findViewById(R.id.user_gain);
            userGainValue=itemView.findViewById(R.id.user_gain_value);
            userSet=itemView.findViewById(R.id.user_set);
            userNoclear=itemView.findViewById(R.id.user_noclear);
            userState=itemView.findViewById(R.id.user_state);
            userClear=itemView.findViewById(R.id.user_clear);
            parentLayout=itemView.findViewById(R.id.parent_layout);
            waterLyout=itemView.findViewById(R.id.water_lyout);
        }
    }

    /**
     * Callbacks for the set button (SelectClear) and for the row (OnclickJump), both given the
     * adapter position.
     */
    public interface OnclickSelectlistener{
        void SelectClear(int position);
        void OnclickJump(int position);
    }
    private OnclickSelectlistener listener;
    public void setListener(OnclickSelectlistener listener) {
        this.listener = listener;
    }
}
