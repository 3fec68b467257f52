package im.royal.acroyalwallet.ad;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class AdBannerAdapter extends PagerAdapter {
   private List<View> list;
    private AdBannerView.OnImageClick onImageClick;
    public AdBannerAdapter(List<View> list) {
        this.list=list;
    }
    @Override
    public int getCount() {
        // In infinite mode the pager reports Integer.MAX_VALUE pages so swiping never ends;
        // positions are folded back onto the list below. That needs at least three views, since a
        // page and both its neighbours are shown at once; fewer views scroll as a plain list.
        return isInfiniteScroll && list.size() > 2 ? Integer.MAX_VALUE : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public View instantiateItem(View container, final int position) {
        // With an empty list no page is created and null is returned.
        if(list.size()>0) {
            int pos=position;
            if (isInfiniteScroll) {
                // For example, with 3 views, position 7 shows view 1.
                pos = position % list.size() < 0 ? position + list.size() : position % list.size();
            }
            // The same view serves many positions, and a view can have only one parent, so it is
            // detached before being added here.
            if (list.get(pos).getParent() != null) {
                ((ViewGroup) list.get(pos).getParent()).removeView(list.get(pos));
            }
            ((ViewPager) container).addView(list.get(pos));
            // The click reports the list index, not the pager position.
            final int finalPos = pos;
            list.get(pos).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onImageClick!=null)
                        onImageClick.onImageClick(finalPos);
                }
            });
            return list.get(pos);
        }else return null;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
    }

    private boolean isInfiniteScroll = true;


    public void setInfiniteScroll(boolean isInfiniteScroll) {
        this.isInfiniteScroll = isInfiniteScroll;
        // Needed because getCount changes with this flag.
        notifyDataSetChanged();
    }

    public AdBannerView.OnImageClick getOnImageClick() {
        return onImageClick;
    }

    public void setOnImageClick(AdBannerView.OnImageClick onImageClick) {
        this.onImageClick = onImageClick;
    }
}
