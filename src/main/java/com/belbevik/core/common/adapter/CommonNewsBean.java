/*
 * Wraps one widget record with the two things the list adapter needs: an integer view type derived
 * from the record's type string, and a string ID for diffing. Both are taken from the inherited
 * CommonWidgetBean fields. The record's own content list is kept untyped in items and converted on
 * demand by getItems into whatever element class the caller's layout expects. getPrivateItems
 * hands back the raw object unconverted.
 */
package com.belbevik.core.common.adapter;

import com.belbevik.core.util.GsonTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter calls getCommonNewsItemType on every view-type lookup and getCommonNewsItemID on
 * every diff identity check, so both run often.
 */
public class CommonNewsBean extends CommonWidgetBean implements CommonNewsDelegate {
    /**
     * Untyped so one bean class can carry each widget's element list; getItems gives typed access
     * and getPrivateItems gives the raw value.
     */
    private Object items; //widget本身的新闻

    @Override
    public int getCommonNewsItemType() {
        // A Java string switch compares by equals and is case-sensitive: widget_dayLive gives 16,
        // but widget_daylive matches no case and falls to the default. A null type string throws
        // NullPointerException here. Several names share one result, so a new layout needs both a
        // new int in CommonNewsType and its own case below.
        switch (getType()) {
            case CommonNewsType.TYPE_SUB_LIST_NAME:
                return CommonNewsType.TYPE_SUB_LIST;
            case CommonNewsType.TYPE_TEXT_MORE_NAME:
                return CommonNewsType.TYPE_TEXT_MORE;
            case CommonNewsType.TYPE_POLITICS_NET_NAME:
                return CommonNewsType.TYPE_POLITICS_NET;
            case CommonNewsType.TYPE_JOURNA_FIRE_NAME:
                return CommonNewsType.TYPE_JOURNA_FIRE;
            case CommonNewsType.TYPE_WIDGET_DAYLIVE_NAME:
                return CommonNewsType.TYPE_WIDGET_DAYLIVE;
            case CommonNewsType.TYPE_CHUANGQI_LIVE_NAME:
                return CommonNewsType.TYPE_CHUANGQI_LIVE;
            case CommonNewsType.TYPE_WIDGET_FUNCTIONS_NAME:
                return CommonNewsType.TYPE_WIDGET_FUNCTIONS;
            case CommonNewsType.TYPE_WIDGET_COMMON_TWO_NAME:
                return CommonNewsType.TYPE_WIDGET_COMMON_TWO;
            case CommonNewsType.TYPE_WIDGET_COMMON_THREE_NAME:
                return CommonNewsType.TYPE_WIDGET_COMMON_THREE;
            // widget_subjects and widget_subjects_scrollext both resolve to TYPE_WIDGET_SUBJECTS2
            // (45), so rows of either kind are bound by the same provider.
            case CommonNewsType.TYPE_WIDGET_SUBJECTS_NAME:
                return CommonNewsType.TYPE_WIDGET_SUBJECTS2;
            case CommonNewsType.TYPE_LEFT_IAMGE_NAME: //左图右文
                return CommonNewsType.TYPE_LEFT_IAMGE_NEWS;
            case CommonNewsType.TYPE_WIDGET_SUBJECTS2_NAME:
                return CommonNewsType.TYPE_WIDGET_SUBJECTS2;
            case CommonNewsType.TYPE_WIDGET_SUBJECTS_GROUP_NAME:
                return CommonNewsType.TYPE_WIDGET_SUBJECTS_GROUP;
            case CommonNewsType.TYPE_OSPS_DEPARTMENT_NAME: //区县政府
                return CommonNewsType.TYPE_OSPS_DEPARTMENT;
            case CommonNewsType.TYPE_WIDGET_SUBS_ONE_NAME: //纸媒报头
                return CommonNewsType.TYPE_WIDGET_SUBS_ONE;
            case CommonNewsType.TYPE_WIDGET_SUBS_THREE_NAME: //网红直播
                return CommonNewsType.TYPE_WIDGET_SUBS_THREE;
            case CommonNewsType.TYPE_WIDGET_SUBS_FOUR_NAME: //在线问政
                return CommonNewsType.TYPE_WIDGET_SUBS_FOUR;
            case CommonNewsType.TYPE_WIDGET_SUBS_FIVE_NAME: //政务服务
                return CommonNewsType.TYPE_WIDGET_SUBS_FIVE;
            case CommonNewsType.TYPE_WIDGET_SUBS_SIX_NAME: //政务服务大
                return CommonNewsType.TYPE_WIDGET_SUBS_SIX;
            case CommonNewsType.TYPE_TV_NAME:  //电视
                return CommonNewsType.TYPE_TV;
            case CommonNewsType.TYPE_RADIO_NAME:  //广播
                return CommonNewsType.TYPE_RADIO;
            case CommonNewsType.TYPE_PAIKE_NAME:
                return CommonNewsType.TYPE_PAIKE;
            case CommonNewsType.TYPE_WIDGET_SLIDE_VIDEO_NAME: //视频轮播
                return CommonNewsType.TYPE_WIDGET_SLIDE_VIDEO;
            case CommonNewsType.TYPE_WIDGET_SLIDE_IMG_NAME: //图片轮播
                return CommonNewsType.TYPE_WIDGET_SLIDE_IMG;
            case CommonNewsType.TYPE_WIDGET_BULLETIN_NAME: //公告
                return CommonNewsType.TYPE_WIDGET_BULLETIN;
            case CommonNewsType.TYPE_WIDGET_BULLETIN_TWO_NAME: //两行或一行通知详情
                return CommonNewsType.TYPE_WIDGET_BULLETIN_TWO;
            case CommonNewsType.TYPE_QUANZI_NAME:
                return CommonNewsType.TYPE_QUANZI;
            case CommonNewsType.TYPE_AD_NAME:
                return CommonNewsType.TYPE_AD;
            case CommonNewsType.TYPE_SNAPSHOT_NAME:
                return CommonNewsType.TYPE_SNAPSHOT;
            case CommonNewsType.TYPE_OSPS_GOVASK_NAME:
                return CommonNewsType.TYPE_OSPS_GOVASK;
            case CommonNewsType.TYPE_OSPS_ACTIVITY_NAME:
                return CommonNewsType.TYPE_OSPS_ACTIVITY;
            case CommonNewsType.TYPE_TEXT_ZT_NAME:
                return CommonNewsType.TYPE_TEXT_ZT;
            case CommonNewsType.TYPE_BIG_IAMGE_NEWS_NAME:
                return CommonNewsType.TYPE_BIG_IAMGE_NEWS;
            case CommonNewsType.TYPE_VEDIO_NEWS_NAME:
                return CommonNewsType.TYPE_VEDIO_NEWS;
            case CommonNewsType.TYPE_COMMON_LIVE_HORIZONTAL_DETAIL_NAME:
                return CommonNewsType.TYPE_COMMON_HORIZONTAL_LIVE;
            case CommonNewsType.TYPE_COMMON_LIVE_VERTICAL_DETAIL_NAME:
                return CommonNewsType.TYPE_COMMON_VERTICAL_LIVE;
            case CommonNewsType.TYPE_THREE_IAMGE_NEWS_NAME: //三张大图
                return CommonNewsType.TYPE_THREE_IAMGE_NEWS;
            // Six timeline names collapse to 1100 through fall-through. article-timeline-3, for
            // instance, hits its empty case and runs on to the shared return.
            case CommonNewsType.TYPE_TIMELINE_NEWS_1_NAME: //时间轴
            case CommonNewsType.TYPE_TIMELINE_NEWS_2_NAME: //时间轴
            case CommonNewsType.TYPE_TIMELINE_NEWS_3_NAME: //时间轴
            case CommonNewsType.TYPE_TIMELINE_NEWS_4_NAME: //时间轴
            case CommonNewsType.TYPE_TIMELINE_NEWS_5_NAME: //时间轴
            case CommonNewsType.TYPE_TIMELINE_NEWS_NAME:
                return CommonNewsType.TYPE_TIMELINE_NEWS;
            case CommonNewsType.TYPE_ONE_IAMGE_LINYI_NAME:
                return CommonNewsType.TYPE_ONE_IAMGE_LINYI;
            case CommonNewsType.TYPE_ONE_IAMGE_NAME: //单图新闻
            case CommonNewsType.TYPE_ONE_IAMGE_NAME_100:
            case CommonNewsType.TYPE_NEWS_NAME:
                return CommonNewsType.TYPE_ONE_IAMGE_NEWS;
            case CommonNewsType.TYPE_TEXT_NEWS_NAME: //纯文字新闻
                return CommonNewsType.TYPE_TEXT_NEWS;
            case CommonNewsType.TYPE_LIST_VEDIO_NEWS_NAME:
                return CommonNewsType.TYPE_LIST_VEDIO_NEWS;
            // article-101 has no int of its own and is routed to TYPE_SUB_LIST (37), the same type
            // as widget_subs_lists.
            case CommonNewsType.TYPE_NEWS_SDH_NAME:
                return CommonNewsType.TYPE_SUB_LIST;
            case CommonNewsType.TYPE_WIDGET_MEDAL_NAME:
                return CommonNewsType.TYPE_WIDGET_MEDAL;
            case CommonNewsType.TYPE_TIMELINE_NEWS_DATE_NAME:
                return CommonNewsType.TYPE_TIMELINE_NEWS_DATE;
            case CommonNewsType.TYPE_TIMELINE_NAME:
                return CommonNewsType.TYPE_TIMELINE;
            case CommonNewsType.TYPE_CITY_WEATHER_NAME:
                return CommonNewsType.TYPE_CITY_WEATHER;
            case CommonNewsType.TYPE_IMG_AD_NAME:
                return CommonNewsType.TYPE_IMG_AD;
            case CommonNewsType.TYPE_EDU_NAME:
                return CommonNewsType.TYPE_EDU;
            // Any string not listed, such as an unrecognised server type, is drawn with the
            // TYPE_OSPS_GOVASK (30) layout instead of failing. A name added to CommonNewsType
            // without a case here also lands on 30.
            default:
                return CommonNewsType.TYPE_OSPS_GOVASK;
        }
    }

    @Override
    public String getCommonNewsItemID() {
        // Feeds the adapter's DiffUtil identity check directly with the inherited ID, so two beans
        // with equal IDs count as the same row.
        return getId();
    }

    /**
     * 获取条目数据，并自动转化为List<T>的列表
     *
     * @param clazz 列表对应T的字节码文件
     * @param <T>   列表对应的数据类型
     * @return List<T>
     */
    public <T> List<T> getItems(Class<T> clazz) {
        // The conversion runs again on every call because the bean keeps no typed copy. Callers
        // that read the list repeatedly should hold on to the returned list.
        return GsonTransform.performTransform(items, clazz);
    }

    public void setItems(ArrayList<Object> items) {
        // Replaces the raw payload; a later getItems call converts this new value.
        this.items = items;
    }

    public Object getPrivateItems(){
        // Returns the stored object as it is, without the conversion that getItems applies.
        return items;
    }
}
