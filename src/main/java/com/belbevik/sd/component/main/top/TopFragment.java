/*
 * Shows a paged news feed for one ChannelData and, for "menu" channels, a row of sub-category tabs
 * that switch the feed. loadInitData builds the tabs and starts the first request, and later
 * refreshes, tab clicks and scroll-to-end paging also go through loadNetData. loadNetData sends
 * page, type, param and lastTime to TopViewModel. Replies come back through its liveData into
 * loadCacheData, which appends a page, falls back to the local cache on the first page, or shows
 * an error or empty view. The fields page, lastTime, mChildren and formNewsFrag carry the state
 * between these calls.
 */
package com.belbevik.sd.component.main.top;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.callback.EmptyCallback;
import com.belbevik.core.callback.ErrorCallback;
import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.core.channeldao.ChildrenDate;
import com.belbevik.core.channeldao.TopCacheDao;
import com.belbevik.core.channeldao.TopCacheData;
import com.belbevik.core.channeldao.TopDatabase;
import com.belbevik.core.common.adapter.CommonNewsAdapter;
import com.belbevik.core.common.adapter.CommonNewsBean;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.banner.VideoModel;
import com.belbevik.core.common.adapter.widgets.news.TimelineNewsBean;
import com.belbevik.core.util.AnalyUtils;
import com.belbevik.core.util.PlayerUT;
import com.belbevik.core.view.CustomAdapterLoadFooter;
import com.belbevik.core.view.FloatWindowBigView;
import com.belbevik.core.view.FloatWindowView;
import com.belbevik.sd.R;
import com.belbevik.sd.R2;
import com.belbevik.sd.component.city.CityModel;
import com.belbevik.sd.component.main.news.NewsFragment;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TopFragment extends BaseFragment implements OnRefreshListener {
    private static final String TAG = TopFragment.class.getSimpleName();
    @BindView(R2.id.parent)
    LinearLayout parentLayout;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private CommonNewsAdapter commonNewsAdapter;
    private LoadService loadService;

    @BindView(R2.id.top_headlist)
    RecyclerView headList;
    private ListHeadAdapter listHeadAdapter;
    /**
     * The selected tab; it is only read for "menu" channels and stays null when the menu has no
     * children.
     */
    private ChildrenDate mChildren;

    private TopViewModel topViewModel;
    /**
     * The paging cursor for timeline channels; onRefresh sets it back to 0.
     */
    private long lastTime;

    VideoModel videoModel;
    ChannelData channel;
    // 城市栏目类型
    String cityType = "city";
    // 页码
    int page = 1;

    private void initHeadList(){
        String mType = null;
        if (channel != null) {
            mType = channel.getType();
        }
        page = 1;

        // With a null channel, mType stays null and the else branch runs; loadNetData then does
        // nothing.
        if ("menu".equals(mType)) {
            List<ChildrenDate> children = channel.getChildren();
            if (children != null && children.size() > 0) {
                headList.setVisibility(View.VISIBLE);
                listHeadAdapter = new ListHeadAdapter(getActivity(),children);
                // Created even when a grid is used, because the click handler below captures it
                // for scrolling.
                CenterLayoutManager centerLayoutManager = new CenterLayoutManager(getContext(), CenterLayoutManager.HORIZONTAL, false);
                // Four or fewer tabs share the width evenly, with one column per tab; three tabs
                // give a 3-span grid.
                if (children.size() <= 4 ) {
                    headList.setLayoutManager(new GridLayoutManager(getContext(),children.size()));
                }else {
                    headList.setLayoutManager(centerLayoutManager);
                }

                headList.setAdapter(listHeadAdapter);
                listHeadAdapter.setOnItemClickLitener(new ListHeadAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        mChildren = children.get(position);
                        listHeadAdapter.setThisPosition(position);
                        page = 1;
                        loadNetData();
                        if (children.size()>4) {
                            // Scrolling only applies when the horizontal manager is in use, that
                            // is with more than four tabs.
                            centerLayoutManager.smoothScrollToPosition(headList,new RecyclerView.State(),position);
                        }
                    }
                });
                // The first tab is selected and loaded right away, so the feed is never empty
                // waiting for a tap.
                mChildren = children.get(0);
                listHeadAdapter.setThisPosition(0);
                loadNetData();
            }

        }else {
            headList.setVisibility(View.GONE);
            loadNetData();
        }

    }

    /**
     * The no-argument constructor leaves channel null, and every channel-dependent path then does
     * nothing.
     */
    public TopFragment(ChannelData channel) {
        super();
        this.channel = channel;
    }

    public TopFragment() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_top;
    }

    @Override
    protected void initView() {
        topViewModel = getFragmentScopeVM(TopViewModel.class);
        videoModel = getAppScopeVM(VideoModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commonNewsAdapter = new CommonNewsAdapter();
        commonNewsAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // For timeline channels, the last item's publish time becomes the cursor, but only
            // when that item is a timeline news row. Otherwise the previous lastTime is kept.
            page++;
            List<CommonNewsBean> data = commonNewsAdapter.getData();
            CommonNewsBean commonNewsBean = data.get(data.size() - 1);
            // channel must be non-null by the time load-more fires.
            if ("timeline".equals(channel.getType())) {
                if (commonNewsBean.getCommonNewsItemType() == CommonNewsType.TYPE_TIMELINE_NEWS) {
                    lastTime = ((TimelineNewsBean) commonNewsBean).getPublish_at_time();
                }
            }
            loadNetData();
        });
        // This stops load-more from triggering on its own when the first page does not fill the
        // screen.
        commonNewsAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        recyclerView.setAdapter(commonNewsAdapter);
        // Load-more stays off until the first non-empty page arrives in loadCacheData.
        commonNewsAdapter.getLoadMoreModule().setEnableLoadMore(false);
        commonNewsAdapter.getLoadMoreModule().setLoadMoreView(new CustomAdapterLoadFooter());
        refreshLayout.setOnRefreshListener(this);
        // The refresh layout's own load-more is off; paging uses only the adapter's load-more
        // module.
        refreshLayout.setEnableLoadMore(false);
        PlayerUT.smoothScrollForRecycle(recyclerView, this);
        // Wrapping refreshLayout lets showSuccess and showCallback swap it for status views.
        loadService = LoadSir.getDefault().register(refreshLayout);

    }

    @Override
    protected void loadInitData() {
        super.loadInitData();
        // This must be set before initHeadList, because the request and LoadCache both read it.
        formNewsFrag = getParentFragment() instanceof NewsFragment;
        initHeadList();
    }

    @Override
    protected void initViewModel() {
        // Every reply for this fragment, network or failure, goes through loadCacheData.
        topViewModel.liveData.observe(this, this::loadCacheData);
        // 地区变化刷新列表
        getAppScopeVM(CityModel.class).provinceBeanData.observe(this, dataBean -> {
            // Only "city" channels react, and a province id equal to the current param is ignored
            // so the same region is not reloaded.
            if (channel != null && cityType.equals(channel.getType())) {
                // getParam() must be non-null here.
                if (channel.getParam().equals(dataBean.getId())) {
                    return;
                }
                channel.setParam(dataBean.getId());
                channel.setId(dataBean.getId());
                channel.setCatename(dataBean.getCatename());
                // autoRefresh leads to onRefresh, which reloads page 1 with the new param.
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * This is true when the parent is a NewsFragment; it enables the cache fallback and is passed
     * with every request.
     */
    boolean formNewsFrag = false;
    /**
     * A null list means the request failed and an empty list means no items. On page 1 either one
     * falls back to the cache. On a later page, empty ends paging and null reports a failure.
     */
    private void loadCacheData(List<CommonNewsBean> list) {
        if (list != null && list.size() != 0) {
            loadService.showSuccess();
        } else {
            //如果无网络,则加载缓存数据
            if (page == 1) {
                List<CommonNewsBean> newsBeanList = LoadCache();
                if (newsBeanList == null || newsBeanList.size() == 0) {
                    // With no cache and a failed request, the error view replaces the feed.
                    if (list == null) {
                        //没有网络连接
                        loadService.showCallback(ErrorCallback.class);
                        return;
                    }
                    // An empty city page still shows the weather card alone, with paging turned
                    // off.
                    if (cityType.equals(channel.getType())) {
                        CommonNewsBean weatherNewsBean = new CommonNewsBean();
                        weatherNewsBean.setType("city_weather");
                        weatherNewsBean.setParam(channel.getCatename());
                        list.add(0, weatherNewsBean);
                        commonNewsAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        commonNewsAdapter.getLoadMoreModule().setAutoLoadMore(false);
                        loadService.showSuccess();
                        commonNewsAdapter.setNewInstance(list);
                    } else {
                        loadService.showCallback(EmptyCallback.class);
                        commonNewsAdapter.getData().clear();
                        commonNewsAdapter.notifyDataSetChanged();
                    }
                    return;
                } else {
                    loadService.showSuccess();
                    // Cached items go on through the normal page-1 path below as if they came from
                    // the network.
                    list = newsBeanList;
                }
            }
        }
        // Page 1 replaces the old items instead of appending to them.
        if (page == 1) {
            commonNewsAdapter.getData().clear();
            commonNewsAdapter.notifyDataSetChanged();
            //当前是城市，添加气象预警天气空气
            if (cityType.equals(channel.getType())) {
                CommonNewsBean weatherNewsBean = new CommonNewsBean();
                weatherNewsBean.setType("city_weather");
                weatherNewsBean.setParam(channel.getCatename());
                // list must be mutable, since the weather card is inserted at index 0.
                list.add(0, weatherNewsBean);
            }
        }
        if (list != null && list.size() > 0) {
            // success
            commonNewsAdapter.getLoadMoreModule().loadMoreComplete();
            commonNewsAdapter.addData(list);
            commonNewsAdapter.getLoadMoreModule().setEnableLoadMore(true);
            commonNewsAdapter.getLoadMoreModule().setAutoLoadMore(true);
        } else {
            if (list != null) {
                // An empty later page marks the end, so no more load-more requests are made.
                commonNewsAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                // fail
                commonNewsAdapter.getLoadMoreModule().loadMoreFail();
                if (page > 1) {
                    // Stepping back lets a retry ask for the same page; a failed page 3 returns
                    // page to 2, and the next load-more asks for 3 again.
                    page--;
                }
            }
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Turning load-more off here keeps it off until loadCacheData turns it back on after a
        // non-empty first page.
        commonNewsAdapter.getLoadMoreModule().setEnableLoadMore(false);
        page = 1;
        lastTime = 0;
        loadNetData();
        // The refresh indicator closes right after the request is made, not when loadCacheData
        // runs.
        refreshLayout.finishRefresh();
    }

    private TopCacheDao topCacheDao;

    /**
     * Returns null outside a NewsFragment. Otherwise it returns the items parsed from the row
     * stored under channel.getParam(), or an empty list when there is no such row.
     */
    private List<CommonNewsBean> LoadCache() {
        if (!formNewsFrag)
            return null;
        ArrayList<CommonNewsBean> newsBeans = new ArrayList<>();
        topCacheDao = TopDatabase.getInstance().topCacheDao();
        TopCacheData topCacheData = topCacheDao.findTopCacheDataByParam(channel.getParam());
        if (topCacheData != null) {
            //数据库存在 解析数据
            AnalyUtils.analysisList(topCacheData.getBody(), newsBeans);
        }
        return newsBeans;
    }

    private void loadNetData() {
        if (channel != null) {
            String type = channel.getType();
            // Menu channels ask for the selected child's type and id, not the channel's own
            // values.
            if ("menu".equals(type)) {
                // A menu channel with no children has none selected and asks for nothing.
                if (mChildren != null) {
                    topViewModel.request(page,mChildren.getType(), mChildren.getId(), formNewsFrag, lastTime);
                }
            }else  {
                topViewModel.request(page,type, channel.getParam(), formNewsFrag, lastTime);
            }


        }
    }


    @Override
    public void onResume() {
        // Resume sends 0 and onPause sends 1 to the same two targets.
        videoModel.dataBannerChange(0);
        stateChangeData.postValue(0);
        super.onResume();
        // formNewsFrag is worked out again on each resume from the current parent.
        if (getParentFragment() == null) {
            formNewsFrag = false;
        } else if (getParentFragment() != null && getParentFragment() instanceof NewsFragment) {
            formNewsFrag = true;
        }
        // Floating windows appear only under a visible NewsFragment parent, and the big one
        // appears only while its first flag is still set.
        if (getParentFragment() != null && formNewsFrag && !getParentFragment().isHidden()) {
        FloatWindowView.newInstance(getActivity()).showCus("home", channel == null ? null : channel.getId());
            if (FloatWindowBigView.newInstance(getActivity()).isFirst()) {
                FloatWindowBigView.newInstance(getActivity()).showCus("root");
            }
            FloatWindowBigView.newInstance(getActivity()).setFirst(false);
        }
    }

    @Override
    public void onPause() {
        videoModel.dataBannerChange(1);
        stateChangeData.postValue(1);
        videoModel.dataVideoChange(1);
        super.onPause();
        FloatWindowView.newInstance(getActivity()).close();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.i("-----------", "onHiddenChanged: -----------" + hidden);
        super.onHiddenChanged(hidden);

    }

}
