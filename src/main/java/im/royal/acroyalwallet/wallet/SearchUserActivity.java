/*
 * Lets the user type a name, tap the row that echoes it, and load a paged list of entries for that
 * user through GameDownNodePresenter into a RecyclerView inside a pull-to-refresh layout. The
 * presenter's callback takes its request parameters from getParameters, which reads Page and
 * mUsername, and passes each result to setfresh. Page is the shared cursor: a new search and
 * pull-down refresh set it to 1 so setfresh replaces the list, load-more raises it so setfresh
 * appends, and a failed request lowers it again. Refresh and load-more go through the Handler
 * after a one-second delay, and its message code picks whether to request and which spinner to
 * stop. initView, reached through initUiAndData, must run before any click or refresh, since it
 * creates the presenter, adapter and list.
 */
package im.royal.acroyalwallet.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;

import im.royal.Matrix;
import im.royal.R;
import im.royal.acperfect.util.L;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.util.AppUtil;
import im.royal.acroyalwallet.wallet.adapter.GameNodeDownAdapter;
import im.royal.acroyalwallet.wallet.m.DownNodeListEntity;
import im.royal.acroyalwallet.wallet.p.GameDownNodePresenter;
import im.royal.acroyalwallet.wallet.v.GameDownNodelmpl;
import im.royal.acroyalwallet.wallet.widget.Myrefreshview;
import im.royal.acroyalwallet.wallet.widget.T;
import im.royal.activity.MXCActionBarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.matrix.androidsdk.MXSession;

/**
 * 搜索页
 */
public class SearchUserActivity extends MXCActionBarActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.search_result_layout)
    LinearLayout searchResultLayout;
    @BindView(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    @BindView(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    private Myrefreshview refreshViewHolder = null;
    /**
     * 1-based page number sent as pageNo; 1 means the response replaces the list, anything higher
     * means it is appended.
     */
    private int Page = 1;
    private MXSession mSession;
    /**
     * Backing list shared with downAdapter; setfresh changes it and then notifies the adapter, and
     * item clicks index into it by position.
     */
    private List<DownNodeListEntity.DataBean.ListBean> data;
    private GameNodeDownAdapter downAdapter;
    /**
     * Last response, used by load-more to compare Page with totalPage; it stays null until the
     * first success.
     */
    private DownNodeListEntity entity;
    private Gson gson = new Gson();
    private GameDownNodePresenter downNodePresenter;
    private int mUserlevel;
    private String mUsername;

    public int getPage() {
        return Page;
    }

    private String myUserId;

    /**
     * Message codes: 0 follows a pull-down refresh, 1 follows a load-more that still has pages, 2
     * follows a load-more at the last page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    downNodePresenter.GetDownNodeList();

                    // The spinner is stopped as soon as the request is issued, not when the
                    // response arrives; collectRefresh is null once the bindings are cleared.
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }

                    break;
                case 1:
                    downNodePresenter.GetDownNodeList();


                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                // No request here, because Page has already reached the last page.
                case 2:
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
            }
        }
    };


    @Override
    public void initUiAndData() {
        super.initUiAndData();


        initView();
    }

    private void initView() {

        mSession = Matrix.getInstance(this).getDefaultSession();
        mUserlevel = getIntent().getIntExtra("userlevel", 0);

        myUserId = mSession.getMyUserId();


        // Strips the server suffix, so "@abc:home.example" becomes "@abc"; onClick later compares
        // the typed name with this value minus its "@".
        myUserId = myUserId.replace(":home.example", "");

        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        collectRefresh.setDelegate(this);

        refreshViewHolder = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(refreshViewHolder);


        downAdapter = new GameNodeDownAdapter(this, data);
        collectRecycler.setAdapter(downAdapter);
        // The same level is also forwarded to MyGameSetActivity when an item is opened.
        downAdapter.setmUserLevel(mUserlevel);

        searchResultLayout.setVisibility(View.GONE);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The result row mirrors the typed text; hiding it for empty text means a blank
                // name cannot be tapped and searched.
                if (s.length() == 0) {
                    searchResultLayout.setVisibility(View.GONE);
                } else {
                    searchResultLayout.setVisibility(View.VISIBLE);
                    tvSearchResult.setText(s.toString());
                }
            }
        });

        downNodePresenter = new GameDownNodePresenter();
        // The callback supplies the parameters, context and result handling for each list request.
        downNodePresenter.setModelView(new UploadModelImpl<>(), new GameDownNodelmpl(new ViewCallBack<DownNodeListEntity>() {
            @Override
            public void onSuccess(DownNodeListEntity entity) {

                setfresh(entity);
            }

            @Override
            public Map<String, Object> getParameters() {
                // A new map is built on each call, so pageNo reflects the current Page; the name
                // is rebuilt into a full id, e.g. "abc" becomes "@abc:home.example", which
                // reverses the stripping done in initView.
                Map<String, Object> map = new HashMap<>();
                map.put("token", mSession.getCredentials().accessToken);
                map.put("pageNo", getPage());
                map.put("pageSize", 10);
                map.put("userId", "@" + getmUsername() + ":home.example");
                map.put("periodId", -1);

                return map;
            }

            @Override
            public Context getContext() {
                return SearchUserActivity.this;
            }

            @Override
            public void Onfail(String code, String message) {
                // A failed load-more gives its page back, so the next pull-up asks for it again.
                if (Page > 1) {
                    Page--;
                }
            }
        }));

    }

    @OnClick({R.id.search_result_layout, R.id.back_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_result_layout:    //搜索结果
                setmUsername(tvSearchResult.getText().toString());
                AppUtil.hideKeyboard(tvSearchResult);

                // With myUserId "@abc", substring(1) gives "abc"; the exact, case-sensitive match
                // stops a search for the user's own id, shows a toast and leaves the typed text in
                // place.
                if (getmUsername().equals(myUserId.substring(1))) {
                    L.v("======");
                    T.showShort(this, "不能搜索自己哦！");
                    return;
                }

                // Clearing the field fires afterTextChanged with empty text, which also hides the
                // row.
                search.setText(null);
                searchResultLayout.setVisibility(View.GONE);
                L.v("======1");
                // A new search starts at its first page, which replaces the list.
                Page = 1;
                // A new search is requested at once, without the one-second delay used by refresh
                // and load-more.
                downNodePresenter.GetDownNodeList();


                break;
            case R.id.back_finish:
                finish();
                break;
            default:
                break;
        }
    }

    public String getmUsername() {
        return mUsername;
    }

    public void setmUsername(String mUsername) {
        this.mUsername = mUsername;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restores the footer text and image that load-more may have switched to its end-of-list
        // state.
        refreshViewHolder.updateLoadingMoreText("加载更多......");
        refreshViewHolder.showLoadingMoreImg();
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Before the first response there is no totalPage, so load-more goes ahead without a
        // limit.
        if (entity != null) {
            // With totalPage 3 and Page 3 (or totalPage 0), no further request is made.
            if (Page >= entity.data.totalPage) {
                refreshViewHolder.updateLoadingMoreText("没有更多数据");
                refreshViewHolder.hideLoadingMoreImg();
                handler.sendEmptyMessageDelayed(2, 1000);

                return true;
            }
        }

        // E.g. Page 2 with totalPage 3 becomes 3 and is requested a second later; if that fails,
        // Onfail puts it back to 2.
        Page++;
        handler.sendEmptyMessageDelayed(1, 1000);

        return true;
    }


    /**
     * On page 1 the list is cleared and, with a non-empty result, refilled, while an empty result
     * shows nullLayout instead of the list; later pages only append non-empty lists. The view null
     * checks skip all of this once the bindings are cleared.
     */
    public void setfresh(final DownNodeListEntity entity) {
        this.entity = entity;
        if (null != nullLayout && null != collectRecycler) {

            if (Page == 1) {
                data.clear();
                if (null != entity) {
                    if (entity.data.list.size() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                        collectRecycler.setVisibility(View.GONE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                        collectRecycler.setVisibility(View.VISIBLE);

                        data.addAll(entity.data.list);

                        downAdapter.notifyDataSetChanged();
                    }
                }

            } else {
                if (entity.data.list != null && entity.data.list.size() > 0) {
                    data.addAll(entity.data.list);

                    downAdapter.notifyDataSetChanged();
                }
            }
        }


        //监听==========

        downAdapter.setListener(new GameNodeDownAdapter.OnclickSelectlistener() {
            @Override
            public void Select(int position) {
                startActivityForResult(new Intent(SearchUserActivity.this, MyGameSetActivity.class).putExtra("userdata", gson.toJson(data.get(position))).putExtra("userlevel", mUserlevel), 11);
            }

        });

    }

    /**
     * Layout whose ids the generated binding looks up.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_user;
    }
}
