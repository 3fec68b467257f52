/*
 * Supplies the pull-to-refresh header and the load-more footer for a BGA refresh layout, switching
 * header icons, animation and status text as the pull moves through its states.
 * getRefreshHeaderView inflates and caches the header, and the state methods work on the views it
 * found, so it must run before any of them. The footer is likewise created on first request and
 * reused by the text and icon helpers. Two flags set at construction decide whether a header or a
 * footer is returned at all.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import im.royal.R;

public class Myrefreshview extends BGARefreshViewHolder {

    private ImageView headerIvbig;
    private ImageView headerIvsmall;
    private ImageView refreshIvdoing;
    private TextView mHeaderStatusTv;

    private AnimationDrawable refreshIvmanager;

    /**
     * Field initializers run after the superclass constructor returns, so mContext here holds the
     * value it left. The three texts start from string resources, and the setters can replace them
     * before the state changes read them.
     */
    private String mPullDownRefreshText = mContext.getString(R.string.push_to_refresh);
    /**
     * 当前处于松开刷新状态时status文本内容
     */
    private String mReleaseRefreshText = mContext.getString(R.string.release_to_refresh);
    /**
     * 当前处于正在刷新状态时status文本内容
     */
    private String mRefreshingText = mContext.getString(R.string.refreshing);
    /**
     * Both flags get their final values in the constructor body, after these defaults; the refresh
     * flag is kept only here, while the load-more flag is also passed to the superclass.
     */
    private boolean isRefreshEnabled = true;//是否下拉刷新
    private boolean mIsLoadingMoreEnabled = true;//是否上拉加载

    public Myrefreshview(Context context, boolean isLoadingMoreEnabled, boolean isRefreshEnabled) {
        super(context, isLoadingMoreEnabled);
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
        this.isRefreshEnabled = isRefreshEnabled;
    }

    /**
     * 设置当前状态为下拉刷新状态status要显示的文本
     *
     * @param pullDownRefreshText
     */
    public void setPullDownRefreshText(String pullDownRefreshText) {
        mPullDownRefreshText = pullDownRefreshText;
    }

    /**
     * 设置当前状态为松开刷新状态status要显示的文本
     *
     * @param releaseRefreshText
     */
    public void setReleaseRefreshText(String releaseRefreshText) {
        mReleaseRefreshText = releaseRefreshText;
    }

    /**
     * 设置当前状态为正在刷新状态status要显示的文本
     *
     * @param refreshingText
     */
    public void setRefreshingText(String refreshingText) {
        mRefreshingText = refreshingText;
    }

    @Override
    public View getRefreshHeaderView() {
        // The header is built once, and later calls reuse the cached view.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.header_refresh, null);
            mRefreshHeaderView.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
            // Backgrounds are applied in order: transparent first, then the colour resource, then
            // the drawable resource, each only when not -1, so a drawable wins over a colour.
            if (mRefreshViewBackgroundColorRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundColorRes);
            }
            if (mRefreshViewBackgroundDrawableRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundDrawableRes);
            }
            mHeaderStatusTv = mRefreshHeaderView.findViewById(R.id.tv_refresh_header);
            headerIvsmall = mRefreshHeaderView.findViewById(R.id.iv_refresh_small);
            headerIvbig = mRefreshHeaderView.findViewById(R.id.iv_refresh_big);
            refreshIvdoing = mRefreshHeaderView.findViewById(R.id.iv_refresh_diong);
            // The cast requires the image in iv_refresh_diong to be an AnimationDrawable, which
            // the state methods start and stop.
            refreshIvmanager = (AnimationDrawable) refreshIvdoing.getDrawable();
            mHeaderStatusTv.setText(mPullDownRefreshText);
        }
        // The header is still built and cached when refresh is disabled, but null is returned in
        // that case.
        if (!isRefreshEnabled) return null;
        return mRefreshHeaderView;
    }

    /**
     * 刷新中
     */
    @Override
    public void changeToRefreshing() {
        // Both pull icons are hidden with their animations cleared. The frame animation then runs
        // until changeToPullDown, changeToReleaseRefresh or onEndRefreshing stops it.
        mHeaderStatusTv.setText(mRefreshingText);
        headerIvsmall.clearAnimation();
        headerIvsmall.setVisibility(View.GONE);
        headerIvbig.clearAnimation();
        headerIvbig.setVisibility(View.GONE);
        refreshIvdoing.setVisibility(View.VISIBLE);
        refreshIvmanager.start();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void changeToPullDown() {
        // Shows the small icon and hides the big one; changeToReleaseRefresh does the reverse, so
        // the two states are told apart by which icon is visible.
        mHeaderStatusTv.setText(mPullDownRefreshText);
        refreshIvdoing.setVisibility(View.GONE);
        refreshIvmanager.stop();
        headerIvbig.clearAnimation();
        headerIvbig.setVisibility(View.GONE);
        headerIvsmall.setVisibility(View.VISIBLE);
    }

    /**
     * 松开刷新
     */
    @Override
    public void changeToReleaseRefresh() {
        mHeaderStatusTv.setText(mReleaseRefreshText);
        refreshIvdoing.setVisibility(View.GONE);
        refreshIvmanager.stop();
        headerIvsmall.clearAnimation();
        headerIvsmall.setVisibility(View.GONE);
        headerIvbig.setVisibility(View.VISIBLE);
    }

    /**
     * 空闲状态
     */
    @Override
    public void changeToIdle() {

    }

    /**
     * 结束刷新
     */
    @Override
    public void onEndRefreshing() {
        // Returns the header to the same look as changeToPullDown, ready for the next pull.
        mHeaderStatusTv.setText(mPullDownRefreshText);
        refreshIvdoing.setVisibility(View.GONE);
        refreshIvmanager.stop();
        headerIvbig.clearAnimation();
        headerIvbig.setVisibility(View.GONE);
        headerIvsmall.setVisibility(View.VISIBLE);
    }

    public void updateLoadingMoreText(String text) {
        // Relies on getLoadMoreFooterView having created the footer, since that is where this
        // class assigns mFooterStatusTv.
        mFooterStatusTv.setText(text);
    }

    public void hideLoadingMoreImg() {
        mFooterChrysanthemumIv.setVisibility(View.GONE);
    }

    public void showLoadingMoreImg() {
        mFooterChrysanthemumIv.setVisibility(View.VISIBLE);
    }

    /**
     * ---------------- 加载更多 ------------------
     */

    /**
     * 创建加载更多尾部控件
     */
    @Override
    public View getLoadMoreFooterView() {

        // Returns before any inflation, so with load-more disabled this class creates no footer
        // views for the helpers above.
        if (!mIsLoadingMoreEnabled) {
            return null;
        }
        Log.i("TAG", "啦啦啦啦");

        if (mLoadMoreFooterView == null) {
            mLoadMoreFooterView = View.inflate(mContext, R.layout.footer_refresh, null);
            mLoadMoreFooterView.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
            mFooterStatusTv = mLoadMoreFooterView.findViewById(R.id.tv_normal_refresh_footer_status);
            mFooterChrysanthemumIv = mLoadMoreFooterView.findViewById(R.id.iv_normal_refresh_footer_chrysanthemum);
            // The cast requires the footer image to be an AnimationDrawable, and the status text
            // starts as mLodingMoreText.
            mFooterChrysanthemumAd = (AnimationDrawable) mFooterChrysanthemumIv.getDrawable();
            mFooterStatusTv.setText(mLodingMoreText);
        }
        return mLoadMoreFooterView;
    }

    @Override
    public void handleScale(float scale, int moveYDistance) {

    }


}
