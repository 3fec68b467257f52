/*
 * Renders DownNodeListEntity list records as item_node_history rows. Each bind maps the record's
 * level code to a badge icon and label, trims the user id, and formats the level and side rates as
 * percentages. It then picks the settlement widgets from the hasClean, inviterClean and userClean
 * flags. Taps on the set button and on the whole row are forwarded by position to the
 * Onclicklistener, which must be registered with setListener before a tap. Every branch writes all
 * of the views it toggles, so a recycled holder never keeps another record's state.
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
import im.royal.acroyalwallet.wallet.m.DownNodeListEntity;

import java.util.List;

public class GameHistoryAdapter extends RecyclerView.Adapter<GameHistoryAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored as passed in; null gives zero rows through getItemCount. Entries need a non-null
     * userId and side, since binding calls methods on both.
     */
    private List<DownNodeListEntity.DataBean.ListBean> data;

    public GameHistoryAdapter(Context context, List<DownNodeListEntity.DataBean.ListBean> data) {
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
    public GameHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(
                R.layout.item_node_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GameHistoryAdapter.ViewHolder holder, final int position) {

        // Level codes 1 to 5 and then 100, 101 and 102 select eight badge icons and labels in
        // order, so 100 shows the sixth badge and 102 the eighth. Any other code, such as 0 or 6,
        // hides the icon and shows "--", while the hidden icon is reset to the first badge.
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
        // Removes every ":chat.example" occurrence and then drops the first character, so
        // "@u42:chat.example" shows as "u42". An id that is empty after the removal makes
        // substring(1) throw.
        holder.userId.setText(data.get(position).userId.replace(":chat.example","").substring(1));
        // Rates are fractions scaled to percent: a levelRate of 0.25 reaches UnitUtil.formatMoney
        // as 25.0 and is followed by " %". Zero or negative rates show "--".
        if(data.get(position).levelRate>0){
            holder.userLevelValue.setText(String.format("%s %%", UnitUtil.formatMoney(data.get(position).levelRate*100)));
        }else{
            holder.userLevelValue.setText("--");
        }
        // Only the side codes single_w, single_l and double get labels; anything else shows "--".
        if(data.get(position).side.equals("single_w")){
            holder.userGain.setText(context.getString(R.string.single_win));
        }else if(data.get(position).side.equals("single_l")){
            holder.userGain.setText(context.getString(R.string.single_lose));
        }else if(data.get(position).side.equals("double")){
            holder.userGain.setText(context.getString(R.string.double_win));
        }else{
            holder.userGain.setText("--");
        }
        // sideRate uses the same percent scaling and "--" fallback as levelRate.
        if(data.get(position).sideRate>0){
            holder.userGainValue.setText(String.format("%s %%", UnitUtil.formatMoney(data.get(position).sideRate*100)));
        }else{
            holder.userGainValue.setText("--");
        }
        // Cases: if hasClean is false, the row shows the ok background and hides the rate views
        // and all four status views. If hasClean is true and inviterClean is false, only the set
        // button shows. If inviterClean is true and userClean is false, the no-clear mark and
        // state text show. If both are true, the row switches to the ok background and shows only
        // the cleared icon. Each case writes all four status views, so recycled rows are fully
        // reset.
        if(data.get(position).hasClean) {
            holder.waterLyout.setBackgroundResource(R.drawable.bg_gameset_3);
            holder.userLevel.setVisibility(View.VISIBLE);
            holder.userLevelValue.setVisibility(View.VISIBLE);
            holder.userGain.setVisibility(View.VISIBLE);
            holder.userGainValue.setVisibility(View.VISIBLE);
            if(!data.get(position).inviterClean){
                holder.userClear.setVisibility(View.GONE);
                holder.userNoclear.setVisibility(View.GONE);
                holder.userSet.setVisibility(View.VISIBLE);
                holder.userState.setVisibility(View.GONE);
            }else{
                if(!data.get(position).userClean){
                    holder.userNoclear.setVisibility(View.VISIBLE);
                    holder.userState.setVisibility(View.VISIBLE);
                    holder.userClear.setVisibility(View.GONE);
                    holder.userSet.setVisibility(View.GONE);
                }else{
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
            holder.userSet.setVisibility(View.GONE);
            holder.userLevel.setVisibility(View.GONE);
            holder.userLevelValue.setVisibility(View.GONE);
            holder.userGain.setVisibility(View.GONE);
            holder.userGainValue.setVisibility(View.GONE);
        }
        // The handler is attached on every bind, even when the set button is hidden. listener must
        // be non-null by the first tap or this call throws.
        holder.userSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.SelectClear(position);
            }
        });

        // Taps anywhere on the row container report the same position through OnclickJump.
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

        TextView userId;
        ImageView imageLevel;
        TextView userLevel;
        TextView userGain;
        TextView userLevelValue;
        TextView userGainValue;
        TextView totleWater;
        TextView upWater;
        TextView downWater;
        TextView userSet;
        TextView userNoclear;
        TextView userState;
        ImageView userClear;
        LinearLayout waterLyout;

        public ViewHolder(View itemView) {
            super(itemView);
            userId=itemView.findViewById(R.id.user_id);
            imageLevel=itemView.findViewById(R.id.image_level);
            userLevel=itemView.findViewById(R.id.user_level);
            userGain=itemView.findViewById(R.id.user_gain);
            userLevelValue=itemView.findViewById(R.id.user_level_value);
            userGainValue=itemView.findViewById(R.id.user_gain_value);
            totleWater=itemView.findViewById(R.id.totle_water);
            upWater=itemView.findViewById(R.id.up_water);
            downWater=itemView.findViewById(R.id.down_water);
            userSet=itemView.findViewById(R.id.user_set);
            userNoclear=itemView.findViewById(R.id.user_noclear);
            userState=itemView.findViewById(R.id.user_state);
            userClear=itemView.findViewById(R.id.user_clear);
            waterLyout=itemView.findViewById(R.id.water_lyout);
        }
    }

    /**
     * Callbacks for the set button (SelectClear) and for the row (OnclickJump), both given the
     * adapter position.
     */
    public interface Onclicklistener{
        void SelectClear(int position);
        void OnclickJump(int position);
    }
    private Onclicklistener listener;
    public void setListener(Onclicklistener listener) {
        this.listener = listener;
    }
}
