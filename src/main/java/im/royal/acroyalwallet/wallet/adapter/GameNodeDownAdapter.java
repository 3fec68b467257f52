/*
 * Binds a list of downline node entries to rows inflated from item_node_down, one row per entry.
 * Each row shows a level label, the user id, a percentage rate and a side label. The adapter keeps
 * the caller's list reference as given, and getItemCount reads its size on every call, so changes
 * to that list appear after the caller notifies the adapter. A row click passes the bound position
 * to the listener set through setListener.
 */
package im.royal.acroyalwallet.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import im.royal.R;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.m.DownNodeListEntity;

import java.util.List;

public class GameNodeDownAdapter extends RecyclerView.Adapter<GameNodeDownAdapter.ViewHolder> {
    private List<DownNodeListEntity.DataBean.ListBean> data;
    private Context context;
    private int mUserLevel;


    public GameNodeDownAdapter(Context context, List<DownNodeListEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it; RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_node_down, parent, false);
        return new GameNodeDownAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Levels 1 to 5 map to level_one through level_five, while the jump to 100, 101 and 102
        // maps to the sixth, seventh and eighth labels. Any other value, such as 0 or 6, shows
        // "--".
        if (data.get(position).level==1){
            holder.userLevel.setText(context.getString(R.string.level_one));
        }else if (data.get(position).level==2){
            holder.userLevel.setText(context.getString(R.string.level_two));
        }else if (data.get(position).level==3){
            holder.userLevel.setText(context.getString(R.string.level_three));
        }else if (data.get(position).level==4){
            holder.userLevel.setText(context.getString(R.string.level_four));
        }else if (data.get(position).level==5){
            holder.userLevel.setText(context.getString(R.string.level_five));
        }else if (data.get(position).level==100){
            holder.userLevel.setText(context.getString(R.string.level_six));
        }else if (data.get(position).level==101){
            holder.userLevel.setText(context.getString(R.string.level_seven));
        }else if (data.get(position).level==102){
            holder.userLevel.setText(context.getString(R.string.level_eignt));
        }else {
            holder.userLevel.setText("--");
        }
        // strip the server suffix and the leading sigil from the user id
        holder.userId.setText(data.get(position).userId.replace(":chat.host.example","").substring(1));
        // Only a positive rate is shown; zero or a negative rate shows "--". "%%" is a literal
        // percent sign, so a rate of 0.125 prints formatMoney(12.5) followed by " %".
        if (data.get(position).levelRate>0){
            holder.userLevelValue.setText(String.format("%s %%",UnitUtil.formatMoney(data.get(position).levelRate * 100)));
        }else {
            holder.userLevelValue.setText("--");
        }
        // equals is called on side itself, so side must be non-null. Matching is exact and
        // case-sensitive: "single_w", "single_l" and "double" pick a label, and anything else,
        // such as "Double", shows "--".
        if (data.get(position).side.equals("single_w")){
            holder.userGain.setText(context.getString(R.string.single_win));
        }else if (data.get(position).side.equals("single_l")){
            holder.userGain.setText(context.getString(R.string.single_lose));
        }else if (data.get(position).side.equals("double")){
            holder.userGain.setText(context.getString(R.string.double_win));
        }else {
            holder.userGain.setText("--");
        }
        // A new click listener is set on every bind, so a recycled row reports the position it was
        // last bound to. setListener must have been called before the first click, because
        // listener is dereferenced directly.
        holder.parentlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.Select(position);
            }
        });


    }

    public void setmUserLevel(int mUserLevel) {
        this.mUserLevel = mUserLevel;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be built before the data arrives.
        return data != null ? data.size() : 0;
    }


    /**
     * Views are looked up once, when the holder is created, so binding does no findViewById.
     * onBindViewHolder writes to userLevel, userId, userLevelValue, userGain and parentlayout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView userId;
        ImageView imageLevel;
        TextView userLevel;
        TextView userGain;
        TextView userLevelValue;
        TextView userGainValue;
        TextView userSet;
        TextView totleWater;
        TextView upWater;
        TextView downWater;
        RelativeLayout parentlayout;

        public ViewHolder(View view) {
            super(view);
            userId = view.findViewById(R.id.user_id);
            imageLevel = view.findViewById(R.id.image_level);
            userLevel = view.findViewById(R.id.user_level);
            userGain = view.findViewById(R.id.user_gain);
            userLevelValue = view.findViewById(R.id.user_level_value);
            userGainValue = view.findViewById(R.id.user_gain_value);
            userSet = view.findViewById(R.id.user_set);
            totleWater = view.findViewById(R.id.totle_water);
            upWater = view.findViewById(R.id.up_water);
            downWater = view.findViewById(R.id.down_water);
            parentlayout = view.findViewById(R.id.parent_layout);
        }
    }

    private OnclickSelectlistener listener;

    public void setListener(OnclickSelectlistener listener) {
        this.listener = listener;
    }


    /**
     * Receives the adapter position of the row that was clicked.
     */
    public interface OnclickSelectlistener {
        void Select(int position);
    }



}
