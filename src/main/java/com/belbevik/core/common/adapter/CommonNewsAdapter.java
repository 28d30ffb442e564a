/*
 * Binds a list of CommonNewsBean rows to a RecyclerView through the BRVAH multi-provider adapter.
 * Each row's view type comes from the bean's own getCommonNewsItemType, and the base adapter hands
 * the row to the registered provider keyed by that type for layout and binding. The constructor
 * installs a DiffUtil callback and registers every provider once, so providers and diff rules are
 * fixed before any data arrives. Implementing LoadMoreModule lets the base adapter attach its
 * load-more footer at the end of the list.
 */
package com.belbevik.core.common.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.belbevik.core.common.adapter.widgets.ad.WidgetADMoreProvider;
import com.belbevik.core.common.adapter.widgets.ad.WidgetAdImgProvider;
import com.belbevik.core.common.adapter.widgets.askpolitical.WidgetAskPoliticalProvider;
import com.belbevik.core.common.adapter.widgets.banner.WidgetBannerProvider;
import com.belbevik.core.common.adapter.widgets.banner.WidgetBannerVideoProvider;
import com.belbevik.core.common.adapter.widgets.city.WidgetCityProvider;
import com.belbevik.core.common.adapter.widgets.civilization.WidgetCivilizationProvider;
import com.belbevik.core.common.adapter.widgets.edu.WidgetEduProvider;
import com.belbevik.core.common.adapter.widgets.leader.WidgetLeaderProvider;
import com.belbevik.core.common.adapter.widgets.live.WidgetLiveListProvider;
import com.belbevik.core.common.adapter.widgets.live.WidgetLiveProvider;
import com.belbevik.core.common.adapter.widgets.livedetail.WidgetLiveVerticalDetailProvider;
import com.belbevik.core.common.adapter.widgets.medal.WidgetMedalProvider;
import com.belbevik.core.common.adapter.widgets.nav.WidgetsTopNavProvider;
import com.belbevik.core.common.adapter.widgets.news.WidgetBigImageProvider;
import com.belbevik.core.common.adapter.widgets.news.WidgetNewsBigImageProvider;
import com.belbevik.core.common.adapter.widgets.news.WidgetNewsLeftImageProvider;
import com.belbevik.core.common.adapter.widgets.news.WidgetNewsListVideoProvider;
import com.belbevik.core.common.adapter.widgets.news.WidgetNewsOneImageProvider;
import com.belbevik.core.common.adapter.widgets.news.WidgetNewsTextProvider;
import com.belbevik.core.common.adapter.widgets.news.WidgetNewsThreeImageProvider;
import com.belbevik.core.common.adapter.widgets.news.WidgetNewsVideoProvider;
import com.belbevik.core.common.adapter.widgets.news.WidgetOneImageProvider;
import com.belbevik.core.common.adapter.widgets.news.WidgetTimelineNewsProvider;
import com.belbevik.core.common.adapter.widgets.notice.WidgetNoticeProvider;
import com.belbevik.core.common.adapter.widgets.notice.WidgetTwoLinesNoticeProvider;
import com.belbevik.core.common.adapter.widgets.paike.WidgetCommunityProvider;
import com.belbevik.core.common.adapter.widgets.paike.WidgetPaikeProvider;
import com.belbevik.core.common.adapter.widgets.politics.WidgetJournaFireProvider;
import com.belbevik.core.common.adapter.widgets.politics.WidgetPoliticsNetProvider;
import com.belbevik.core.common.adapter.widgets.politics.WidgetPoliticsProvider;
import com.belbevik.core.common.adapter.widgets.politics.WidgetTextMoreProvider;
import com.belbevik.core.common.adapter.widgets.project.WidgetProject2Provider;
import com.belbevik.core.common.adapter.widgets.project.WidgetProjectGroupProvider;
import com.belbevik.core.common.adapter.widgets.project.WidgetProjectProvider;
import com.belbevik.core.common.adapter.widgets.radio.WidgetRadioProvider;
import com.belbevik.core.common.adapter.widgets.reporter.WidgetReporterProvider;
import com.belbevik.core.common.adapter.widgets.sdh.WidgetSdhProvider;
import com.belbevik.core.common.adapter.widgets.sdh.WidgetSdhSubscribeProvider;
import com.belbevik.core.common.adapter.widgets.sdhcolumn.WidgetNewsSDHProvider;
import com.belbevik.core.common.adapter.widgets.sport.WidgetSportProvider;
import com.belbevik.core.common.adapter.widgets.thinktank.WidgetThinkTankProvider;
import com.belbevik.core.common.adapter.widgets.time.WidgetDateProvider;
import com.belbevik.core.common.adapter.widgets.time.WidgetTimeAxisProvider;
import com.belbevik.core.common.adapter.widgets.tv.WidgetTvProvider;
import com.belbevik.core.common.adapter.widgets.weather.WidgetWeatherAndCityProvider;
import com.belbevik.core.common.adapter.widgets.zuishipin.WidgetZuiShiPinProvider;

import java.util.List;

/**
 * The base adapter calls getItemType for each data position and looks up a provider by the result.
 * Any type a bean can report therefore needs a provider registered in the constructor, or that row
 * cannot be bound.
 */
public class CommonNewsAdapter extends BaseProviderMultiAdapter<CommonNewsBean> implements LoadMoreModule {

    /**
     * Diff rules for list updates that go through the diff path. Identity is the item ID, and
     * content is every field the row was read with.
     */
    final DiffUtil.ItemCallback<CommonNewsBean> itemCallback = new DiffUtil.ItemCallback<CommonNewsBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull CommonNewsBean oldItem, @NonNull CommonNewsBean newItem) {
            // equals is called on the old item's ID, so old items need a non-null ID; a null ID on
            // the new item just compares unequal. Two beans with the same ID are treated as one
            // row that moved or changed, so IDs should be unique within a list.
            return oldItem.getCommonNewsItemID().equals(newItem.getCommonNewsItemID());
        }

        // Serializes both beans with Gson and compares the text, so every serialized field takes
        // part, including the raw items payload. Both sides are the same class, so their fields
        // come out in the same order, and equal JSON means equal content. Each compared pair costs
        // two full serializations, and that cost grows with the size of items.
        @Override
        public boolean areContentsTheSame(@NonNull CommonNewsBean oldItem, @NonNull CommonNewsBean newItem) {
            // A row whose title, picture or any other field changed is rebound.
            return GsonUtils.toJson(oldItem).equals(GsonUtils.toJson(newItem));
        }
    };

    /**
     * The base adapter keys providers by the item type each provider reports, so the order of the
     * calls below does not decide which row goes where. If two providers reported the same type,
     * the later call would replace the earlier one.
     */
    public CommonNewsAdapter() {
        super();
        // Diffed updates use the ID and content rules above instead of object equality.
        setDiffCallback(itemCallback);
        //广告
        addItemProvider(new WidgetADMoreProvider());
        //banner图
        addItemProvider(new WidgetBannerProvider());
        //公告
        addItemProvider(new WidgetNoticeProvider());
        //top功能栏
        addItemProvider(new WidgetsTopNavProvider());
        //项目
        addItemProvider(new WidgetProjectProvider());
        addItemProvider(new WidgetSdhProvider());
        addItemProvider(new WidgetSdhSubscribeProvider());
        //记者
        addItemProvider(new WidgetReporterProvider());
        //思库
        addItemProvider(new WidgetThinkTankProvider());
        //领导
        addItemProvider(new WidgetLeaderProvider()); //添加领导提供者
        //行风热线
        addItemProvider(new WidgetPoliticsProvider());
        //体育
        addItemProvider(new WidgetSportProvider());
        // CommonNewsBean folds several article names onto one type: article-0, article-100 and the
        // bare article all give 100. A single provider therefore serves all of those rows.
        addItemProvider(new WidgetNewsTextProvider());
        addItemProvider(new WidgetNewsBigImageProvider());
        addItemProvider(new WidgetBigImageProvider());
        addItemProvider(new WidgetNewsOneImageProvider());
        addItemProvider(new WidgetOneImageProvider());
        addItemProvider(new WidgetDateProvider());
        addItemProvider(new WidgetTimelineNewsProvider());
        addItemProvider(new WidgetTimeAxisProvider());
        addItemProvider(new WidgetNewsThreeImageProvider());
        addItemProvider(new WidgetNewsVideoProvider());
        addItemProvider(new WidgetNewsListVideoProvider());
        addItemProvider(new WidgetTvProvider());
        addItemProvider(new WidgetRadioProvider());
        addItemProvider(new WidgetCivilizationProvider());//文明实践
        addItemProvider(new WidgetZuiShiPinProvider());//最视频
        addItemProvider(new WidgetPaikeProvider());//拍客
        addItemProvider(new WidgetAskPoliticalProvider());//政务
        addItemProvider(new WidgetProjectGroupProvider());//项目组
        addItemProvider(new WidgetCityProvider());//城市
        addItemProvider(new WidgetBannerVideoProvider());//banner视频
        addItemProvider(new WidgetPoliticsNetProvider());
        addItemProvider(new WidgetJournaFireProvider());
        addItemProvider(new WidgetTextMoreProvider());
        addItemProvider(new WidgetLiveProvider());
        addItemProvider(new WidgetLiveListProvider());
        addItemProvider(new WidgetNewsSDHProvider());
        addItemProvider(new WidgetWeatherAndCityProvider());
        addItemProvider(new WidgetAdImgProvider());//图片广告
        addItemProvider(new WidgetTwoLinesNoticeProvider());//两行通知
        addItemProvider(new WidgetLiveVerticalDetailProvider());//竖屏直播详情
        addItemProvider(new WidgetMedalProvider());//勋章
        addItemProvider(new WidgetProject2Provider());//项目
        addItemProvider(new WidgetNewsLeftImageProvider());//左图右文
        addItemProvider(new WidgetCommunityProvider());//社区
        addItemProvider(new WidgetEduProvider());//教育
    }

    @Override
    protected int getItemType(@NonNull List data, int position) {
        // The cast holds because every row is a CommonNewsBean, which implements
        // CommonNewsDelegate; a row of another class would throw ClassCastException here. For
        // example, a bean whose type string is article-5 yields 105, and one whose string has no
        // case yields the fallback 30.
        return  ((CommonNewsDelegate)data.get(position)).getCommonNewsItemType();
    }

    /**
     * Adds nothing to the base behaviour. The base adapter resolves its own header, footer and
     * load-more positions, and for data rows it ends up at getItemType above.
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is the adapter position itself, so it belongs to the slot rather than the bean.
        // After an insert or a removal, every row below that point reports a different ID than
        // before.
        return position;
    }
}
