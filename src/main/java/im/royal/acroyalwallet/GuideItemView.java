/*
 * Fills a guide item inflated from R.layout.guide_item with an icon taken from a drawable resource
 * ID, a title and a description. Each text setter also makes its view visible, whatever that
 * view's visibility was before.
 */
package im.royal.acroyalwallet;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import im.royal.R;
import im.royal.acroyalwallet.wallet.widget.BaseCombinationView;

public class GuideItemView extends BaseCombinationView {
    @BindView(R.id.sdvIcon)
    ImageView sdvIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_spc)
    TextView tvSpc;

    public GuideItemView(Context context) {
        super(context);
    }

    public void setGuideBackGroud(int resid) {
        // Glide loads asynchronously into sdvIcon, while the next line sets the same resource
        // right away so the icon shows at once.
        Glide.with(this).load(resid).into(sdvIcon);
        sdvIcon.setImageResource(resid);

    }

    public void setText(String title) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    public void setSpc(String desc) {
        tvSpc.setVisibility(View.VISIBLE);
        tvSpc.setText(desc);
    }

    @Override
    public int getLayoutId() {
        return R.layout.guide_item;
    }
}
