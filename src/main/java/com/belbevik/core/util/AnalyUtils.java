/*
 * Turns JSON feed responses into typed bean objects appended to a caller-supplied list.
 * analysisList reads the "infos" array and picks a Gson target class from each item's "type"
 * string, falling back to CommonListBean. analysPoliticsList and analyNewsList map every element
 * of "list" or "infos" to one fixed bean. All three share one static Gson, never clear the list,
 * and catch any exception, keeping items already appended.
 */
package com.belbevik.core.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.belbevik.core.common.adapter.CommonNewsBean;
import com.belbevik.core.common.adapter.widgets.CommonListBean;
import com.belbevik.core.common.adapter.widgets.ad.ADBean;
import com.belbevik.core.common.adapter.widgets.banner.VideoBean;
import com.belbevik.core.common.adapter.widgets.live.WidgetLiveBean;
import com.belbevik.core.common.adapter.widgets.live.WidgetLiveListBeanParent;
import com.belbevik.core.common.adapter.widgets.livedetail.LiveListDetailBean;
import com.belbevik.core.common.adapter.widgets.medal.MedalBean;
import com.belbevik.core.common.adapter.widgets.nav.WidgetFunctionsList;
import com.belbevik.core.common.adapter.widgets.news.NewsBean;
import com.belbevik.core.common.adapter.widgets.news.TimelineNewsBean;
import com.belbevik.core.common.adapter.widgets.notice.WidgetNoticeList;
import com.belbevik.core.common.adapter.widgets.paike.QuanziBean;
import com.belbevik.core.common.adapter.widgets.politics.bean.JournaTopBean;
import com.belbevik.core.common.adapter.widgets.politics.bean.JournalistSearchBean;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsListBeanNew;
import com.belbevik.core.common.adapter.widgets.politics.bean.TextMoreBean;
import com.belbevik.core.common.adapter.widgets.project.ProjectGroupBean;
import com.belbevik.core.common.adapter.widgets.sdhcolumn.WidgetSDHBean;
import com.belbevik.core.common.adapter.widgets.time.DateBean;
import com.belbevik.core.common.adapter.widgets.time.TimelineBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnalyUtils {
    /**
     * One Gson instance shared by every method and call.
     */
    static Gson mGson = new Gson();

    /**
     * Appends to list in array order; a parse error midway leaves earlier items in place and drops
     * the rest.
     */
    public static void analysisList(String jsonData, List<CommonNewsBean> list) {
        try {
            JSONObject onject = new JSONObject(jsonData);
            JSONArray array = JSONUtils.filterArray(onject, "infos");
            // A missing or empty "infos" array leaves list unchanged.
            if (array == null || array.length() <= 0)
                return;
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // A null element ends the whole method rather than skipping, so items after it are
                // not added.
                if (jsonObject == null)
                    return;
                // Items with no type, a JSON null type, or an empty type string are skipped.
                if (jsonObject.isNull("type"))
                    continue;
                // The type is read again from the object's serialized text through JSONUtils, not
                // from jsonObject directly.
                String type = JSONUtils.filterString(jsonObject.toString(), "type");
                if (TextUtils.isEmpty(type))
                    continue;
                switch (type) {
                    case "chuangqi_live":
                        WidgetLiveBean liveBean = mGson.fromJson(jsonObject.toString(), WidgetLiveBean.class);
                        list.add(liveBean);
                        break;
                    case "widget_dayLive":
                        WidgetLiveListBeanParent parent = mGson.fromJson(jsonObject.toString(), WidgetLiveListBeanParent.class);
                        list.add(parent);
                        break;
                    case "widget_slide_video":
                        VideoBean videoBean = mGson.fromJson(jsonObject.toString(), VideoBean.class);
                        list.add(videoBean);
                        break;
                    case "ad":
                    // Three type strings all deserialize to ADBean.
                    case "img_ad":
                    case "widget_slide_img":
                        ADBean adBean = mGson.fromJson(jsonObject.toString(), ADBean.class);
                        list.add(adBean);
                        break;
                    case "widget_subjects_group":
                        ProjectGroupBean p = mGson.fromJson(jsonObject.toString(), ProjectGroupBean.class);
                        list.add(p);
                        break;
                    case "article-0":
                    case "article":
                    case "article-100":
                    case "article-1":
                    case "special":
                    case "article-2":
                    case "article-3":
                    case "article-4":
                    case "article-5":
                    case "article-6":
                        // Every article and special variant becomes a NewsBean that keeps its
                        // original type.
                        NewsBean bean = mGson.fromJson(jsonObject.toString(), NewsBean.class);
                        // An "article-2" item with fewer than three thumbnails, say two or none,
                        // is retyped "article-0".
                        if ("article-2".equals(type)) {
                            if (bean.getThumbnails() == null || bean.getThumbnails().size() < 3) {
                                bean.setType("article-0");
                            }
                        }
                        list.add(bean);
                        break;
                    case "article-timeline-0":
                    case "article-timeline-1":
                    case "article-timeline-2":
                    case "article-timeline-3":
                    case "article-timeline-4":
                    case "article-timeline-5":
                        TimelineNewsBean timelineNewsBean = mGson.fromJson(jsonObject.toString(), TimelineNewsBean.class);
                        list.add(timelineNewsBean);
                        break;
                    case "widget_govask":
                        //问政
                        PoliticsListBeanNew politicsListBean = mGson.fromJson(jsonObject.toString(), PoliticsListBeanNew.class);
                        list.add(politicsListBean);
                        break;
                    case "widget_discussion":
                        //话题圈子 头部
                        JournaTopBean topBean = mGson.fromJson(jsonObject.toString(), JournaTopBean.class);
                        list.add(topBean);
                        break;
                    case "widget_subs_one":
                        //记者搜索
                        JournalistSearchBean jsBean = mGson.fromJson(jsonObject.toString(), JournalistSearchBean.class);
                        list.add(jsBean);
                        break;
                    case "widget_more":
                        TextMoreBean moreBean = mGson.fromJson(jsonObject.toString(), TextMoreBean.class);
                        list.add(moreBean);
                        break;
                    case "widget_bulletin":  //公告
                    case "widget_bulletin_two"://公告 多条
                        WidgetNoticeList noticeListBean = mGson.fromJson(jsonObject.toString(), WidgetNoticeList.class);
                        list.add(noticeListBean);
                        break;
                    case "widget_functions":
                        WidgetFunctionsList widgetFunctionsList = mGson.fromJson(jsonObject.toString(), WidgetFunctionsList.class);
                        list.add(widgetFunctionsList);
                        break;
                    case "widget_live_vertical":
                        LiveListDetailBean liveListBean = mGson.fromJson(jsonObject.toString(), LiveListDetailBean.class);
                        list.add(liveListBean);
                        break;
                    // Each "article-101" item becomes its own one-item CommonListBean of type
                    // "widget_subs_lists"; the inner bean is retyped "article", gets opentype
                    // "article", and its id is copied into param.
                    case "article-101":
                        CommonListBean commonListBean = new CommonListBean();
                        ArrayList<Object> items = new ArrayList<>();
                        WidgetSDHBean widgetsdh = mGson.fromJson(jsonObject.toString(), WidgetSDHBean.class);
                        widgetsdh.setType("article");
                        widgetsdh.setOpentype("article");
                        widgetsdh.setParam(widgetsdh.getId());
                        items.add(widgetsdh);
                        commonListBean.setType("widget_subs_lists");
                        commonListBean.setItems(items);
                        list.add(commonListBean);
                        break;
                    case "widget_medal_list"://勋章
                        MedalBean medalBean = mGson.fromJson(jsonObject.toString(), MedalBean.class);
                        list.add(medalBean);
                        break;
                    case "widget_day": //日期
                        DateBean dateBean = mGson.fromJson(jsonObject.toString(), DateBean.class);
                        list.add(dateBean);
                        break;
                    case "widget_time_line": //时间轴
                        TimelineBean timelineBean = mGson.fromJson(jsonObject.toString(), TimelineBean.class);
                        list.add(timelineBean);
                        break;
                    case "circle": //圈子
                        QuanziBean quanziBean = mGson.fromJson(jsonObject.toString(), QuanziBean.class);
                        list.add(quanziBean);
                        break;
                    // Any other non-empty type, including ones not listed here, becomes a
                    // CommonListBean, so such items are never dropped.
                    default:
                        CommonListBean mCommonListBean = mGson.fromJson(jsonObject.toString(), CommonListBean.class);
                        list.add(mCommonListBean);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("qwh", e.getMessage());
        }
    }

    /**
     * Reads the "list" array and turns every element into a PoliticsListBeanNew appended to list;
     * a null element ends the loop early.
     */
    public static void analysPoliticsList(String jsonData, List<CommonNewsBean> list) {
        try {
            JSONObject onject = new JSONObject(jsonData);
            JSONArray array = JSONUtils.filterArray(onject, "list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                if (jsonObject == null)
                    return;
                PoliticsListBeanNew politicsListBean = mGson.fromJson(jsonObject.toString(), PoliticsListBeanNew.class);
                // Forces the type so these items match the "widget_govask" branch of analysisList,
                // whatever type the JSON carried.
                politicsListBean.setType("widget_govask");
                list.add(politicsListBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("qwh", e.getMessage());
        }
    }


    /**
     * Wraps each "infos" element as a one-item "widget_subs_lists" CommonListBean, like
     * analysisList's "article-101" branch except that the inner bean is typed "article-101" rather
     * than "article".
     */
    public static void analyNewsList(String jsonData, List<CommonListBean> list) {
        try {
            JSONObject onject = new JSONObject(jsonData);
            JSONArray array = JSONUtils.filterArray(onject, "infos");
            for (int i = 0; i < array.length(); i++) {
                // Elements are taken as plain Objects; their toString gives JSON text that Gson
                // parses again.
                Object jsonObject = array.get(i);
                CommonListBean commonListBean = new CommonListBean();
                ArrayList<Object> items = new ArrayList<>();
                WidgetSDHBean widgetsdh = mGson.fromJson(jsonObject.toString(), WidgetSDHBean.class);
                widgetsdh.setType("article-101");
                widgetsdh.setOpentype("article");
                // The bean's id doubles as its param, presumably the value used when the item is
                // opened.
                widgetsdh.setParam(widgetsdh.getId());
                items.add(widgetsdh);
                commonListBean.setType("widget_subs_lists");
                commonListBean.setItems(items);
                list.add(commonListBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("qwh", e.getMessage());
        }
    }

}
