package im.royal.acroyalwallet.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * A pager that shows a list of banner views through AdBannerAdapter.
 */
public class AdBannerView extends ViewPager {

    private AdBannerAdapter adapter;

    public AdBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBanners(ArrayList<View> banners) {
        adapter = new AdBannerAdapter(banners);
        setAdapter(adapter);
    }

    /**
     * Call after setBanners.
     */
    public void setInfiniteScroll(boolean infiniteScroll) {
        adapter.setInfiniteScroll(infiniteScroll);
    }

    public interface OnImageClick {
        void onImageClick(int position);
    }
}
