/*
 * Turns an open-type keyword and a string parameter into a page navigation through ARouter, so
 * callers elsewhere pass keywords instead of route paths. The two-argument to method is the main
 * dispatcher: it maps each keyword to a route path, sends some keywords to the login page first
 * when no user entity is present, opens a few pages directly with their own extras, and otherwise
 * navigates with the parameter under the key "param". jumpTo parses a JSON string, handles several
 * opentype values itself and hands every other value to that dispatcher. The
 * Activity-and-request-code variant covers a smaller keyword set and launches the page for a
 * result.
 */
package com.belbevik.core.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.bean.GalleryImage;
import com.belbevik.core.common.TVColumnType;

import java.util.ArrayList;

/**
 * All members are static and the class holds no state of its own; every method builds a fresh
 * ARouter postcard per call.
 */
public class AtyIntent {
    /**
     * Several calls below use the literal "param" instead of this constant, so renaming the value
     * here would not change all of them.
     */
    public static final String INTENT_PARAM = "param";
    /**
     * Used with withSerializable to pass a TVColumnType; the column-page calls use the literal
     * "type" as their key instead.
     */
    public static final String INTENT_TYPR = "type";
    /**
     * Forwarding this value means the target page receives an empty string, not null, under
     * "param".
     */
    private static final String INTENT_DEFAULT_PATH = "";

    public static void to(String openType) {
        to(openType, INTENT_DEFAULT_PATH);
    }

    /**
     * Only the keywords handled by the four-argument variant open anything; any other keyword
     * returns without launching.
     */
    public static void to(String openType, Activity activity, int requestCode) {
        to(openType, INTENT_DEFAULT_PATH, activity, requestCode);
    }

    /**
     * Builds a path from the keyword, then makes a single generic navigation at the end unless a
     * case already navigated, returned early, or left the path empty.
     */
    public static void to(String openType, String param) {
        // A null keyword must stop here because a switch on a null String throws
        // NullPointerException.
        if (openType == null) return;
        Log.e("qwhh", "openType:" + openType);
        if (param != null) Log.e("qwhh", "param:" + param);
        ARouter atyrouter = ARouter.getInstance();
        // The path stays empty for unknown keywords, which the check after the switch turns into a
        // silent no-op.
        String path = "";
        switch (openType) {
            case "osps":
            case "article":
            case "news":
            case "detail":
                path = "/news/NewsAty";
                break;
            case "webapp":
            case "web":
            case "url":
            case "ad":
                path = "/news/WebAty";
                break;
            case "govask_reporter"://网络问政记者
                path = "/politics/PoliticsAty";
                break;
            case "tvlive":
            case "tv":
                // These cases navigate immediately with a column type, then set the path only so
                // the check after the switch returns instead of navigating a second time.
                atyrouter.build("/common/tvradio").withSerializable(INTENT_TYPR, TVColumnType.TV).withString(INTENT_PARAM, param).navigation();
                path = "/common/tvradio";
                break;
            case "radiolive":
            case "radio":
                atyrouter.build("/common/tvradio").withSerializable(INTENT_TYPR, TVColumnType.RADIO).withString(INTENT_PARAM, param).navigation();
                path = "/common/tvradio";
                break;
            case "tv_detail_article":
                atyrouter.build("/tv_radio/detail").withSerializable(INTENT_TYPR, TVColumnType.TV).withString(INTENT_PARAM, param).navigation();
                path = "/tv_radio/detail";
                break;
            case "radio_cate_article":
                atyrouter.build("/tv_radio/detail").withSerializable(INTENT_TYPR, TVColumnType.RADIO).withString(INTENT_PARAM, param).navigation();
                path = "/tv_radio/detail";
                break;
            case "radio_cate":
                // The category cases put the parameter under "catid" instead of "param", so the
                // detail page must tell the two keys apart.
                atyrouter.build("/tv_radio/detail").withSerializable(INTENT_TYPR, TVColumnType.RADIO).withString("catid", param).navigation();
                path = "/tv_radio/detail";
                break;
            case "tv_detail":
                atyrouter.build("/tv_radio/detail").withSerializable(INTENT_TYPR, TVColumnType.TV).withString("catid", param).navigation();
                path = "/tv_radio/detail";
                break;
            case "live":
            case "live_detail":
                path = "/live/LiveAty";
                break;
            case "reporter_list":
                path = "/askJourna/JournaPersonsActivity";
                break;
            case "service":
                path = "/main/special";
                // Overwrites the caller's parameter, so /main/special always receives the fixed
                // tab name "service" whatever was passed in.
                param = "service";
                break;
            case "video_slider":
                path = "/live/home/video/LiveAty";
                break;
            case "videopre":
                path = "/videopre/LiveAty";
                break;
            case "live_index":
                path = "/main/special";
                param = "live";
                break;
            case "live_vertical_list_detail":
                path = "/live/aty/vertical";
                break;
            case "live_vertical_detail":
                path = "/live/verticle/LiveAty";
                break;
            case "live_collection":
                path = "/live/LiveGroupAty";
                break;
            case "ga_index":
            case "ga_cate":
            case "subs_rank":
                path = "/subscibe/RankSubscibeAty";
                break;
            case "osps_index":
                path = "/main/special";
                param = "osps";
                break;
            case "tv_radio_index":
                path = "/main/special";
                param = "radiotv";
                break;
            //政民互动
            case "govAsk":
                path = "/politics/PoliticsAty";
                break;
            case "govask_simple_form": {
                // Login gate: with no user entity the method opens the login page through a
                // recursive call with an empty parameter and returns, so the form page is not
                // opened in the same call.
                if (BaseApp.getInstance().getUserEntity() == null) {
                    to("login");
                    return;
                }
                path = "/askpoliticsiwill/PoliticsIWillAty";
                break;
            }
            case "govask_reply": {
                path = "/askpoliticsreply/PoliticsReplyAty";
                break;
            }
            case "govask_view": {
                path = "/askpolitics/PoliticsDetailAty";
                break;
            }
            case "govask_rank": {
                path = "/askpoliticsrank/PoliticsRankAty";
                break;
            }
            case "govask_detail":
                path = "/askpoliticsnet/PoliticsNetDetailAty";
                break;
            case "govask_reporter_detail":
            case "ospsdetail":
                path = "/subscibe/SubsDetailAty";
                break;
            case "apply":
                path = "/askpoliticsapply/PoliticsApplyAty";
                break;
            case "login":
            case "/login/login":
                path = "/login/login";
                break;
            case "/my/card":
            case "/my/message":
            case "/my/subscribe":
            case "/my/askgov":
            case "/my/live":
                path = "/my/commonAty";
                break;
            case "ga_myfollows":
                if (BaseApp.getInstance().getUserEntity() == null) {
                    to("login");
                    return;
                }
                path = "/subscibe/MySubscibeAty";
                break;
            case "ga_accounts":
                if (BaseApp.getInstance().getUserEntity() == null) {
                    to("login");
                    return;
                }
                path = "/subscibe/AddSubscibeAty";
                break;
            case "/search/SearchAty":
                path = "/search/SearchAty";
                break;
            case "/common/DiscussAty":
                path = "/common/DiscussAty";
                break;
            case "thinktank_politics":
                path = "/politics/PoliticsZhikAty";
                break;
            case "zhiku_detail":
                path = "/politics/PoliticsZhikDetailAty";
                break;
            case "thinktank_list":
                path = "/common/ThinkTankListSearchActivity";
                break;
            case "thinktank_index":
                // Passes the keyword itself as "type" so the shared column page can tell which
                // kind of listing was requested.
                atyrouter.build("/sd/component/main/ColumnAty").withString("type", openType).withString("param", param).navigation();
                path = "/sd/component/main/ColumnAty";
                break;
            case "/sd/component/main/CityAty":
                path = "/sd/component/main/CityAty";
                break;
            case "/sd/component/main/MainAty":
                path = "/sd/component/main/MainAty";
                break;
            case "/qrcode/scan": {
                path = "/qrcode/scan";
                break;
            }
            case "articlecates":
                atyrouter.build("/sd/component/main/ColumnAty").withString("type", openType).withString("param", param).navigation();
                path = "/sd/component/main/ColumnAty";
                break;
            case "articlecate":
                atyrouter.build("/sd/component/main/ColumnAty").withString("type", openType).withString("param", param).navigation();
                path = "/sd/component/main/ColumnAty";
                break;
            case "govask_form":
            case "department": {
                path = "/askpoliticsdepart/PoliticsDepartmentAty";
                // The department page receives the keyword under "TYPE", which separates
                // "govask_form" from "department" on the same route.
                atyrouter.build("/askpoliticsdepart/PoliticsDepartmentAty").withSerializable("TYPE", openType).withString(INTENT_PARAM, param).navigation();
                break;
            }
            case "/askpoliticscity/PoliticsCitsAty":                    //选择城市
                path = "/askpoliticscity/PoliticsCitsAty";
                break;
            case "/askpoliticslocation/PoliticsLocationAty": //选择位置
                path = "/askpoliticslocation/PoliticsLocationAty";
                break;
            case "snapshot_submit": { //摄影摄像-提交作品
                path = "/othersiwill/PaiKeIWillAty";
                break;
            }
            case "snapshot_cate_list":
            case "snapshot_out_index": //摄影摄像
                path = "/others/PaiKeAty";
                break;
            case "snapshot_detail":
            case "snapshot_detailv2":
            case "snapshot_detail1": //摄影摄像-视频播放器
                path = "/otherslive/PaikeLiveAty";
                break;
            case "full_image":
                path = "/common/gallery";
                break;
            case "linking":
                // Leaves ARouter and asks the system to view the parameter as a URI; the new-task
                // flag is needed because the start uses the application context, not an activity.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(param));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getApp().startActivity(intent);
                return;
            // Unknown keywords fall through with an empty path and open nothing.
            default:
                break;
        }
        if (TextUtils.isEmpty(path))
            return;
        // these pages were already opened above with their own extras
        if (path.equals("/tv_radio/detail") || path.equals("/askpoliticsdepart/PoliticsDepartmentAty") || path.equals("/common/tvradio") ||
                path.equals("/sd/component/main/ColumnAty"))
            return;
        // Example: to("news", "123") maps to /news/NewsAty and delivers "123" under "param";
        // to("service", "x") reaches /main/special with "service" instead.
        atyrouter.build(path).withString("param", param).navigation();

    }

    /**
     * Launches with navigation(activity, code) so the result comes back to that activity; note
     * that "snapshot_cate_list" maps to a theme page here but to a different list page in the
     * two-argument dispatcher.
     */
    public static void to(String openType, String param, Activity activity, int code) {
        String path = "";
        switch (openType) {
            case "/askpoliticslocation/PoliticsLocationAty":
                path = "/askpoliticslocation/PoliticsLocationAty";
                break;
            case "PaikeThemeAty":
            case "snapshot_cate_list": //摄影摄像
                path = "/otherstheme/PaikeThemeAty";
                break;
            case "/otherslocation/PaikeLocationAty":
                path = "/otherslocation/PaikeLocationAty";
                break;
            case "url":
            case "web":
                path = "/news/WebAty";
                break;
            case "department":
                path = "/askpoliticsdepart/PoliticsDepartmentAty";
                break;
        }
        // A keyword outside this smaller set returns here without any launch and therefore without
        // any result.
        if (TextUtils.isEmpty(path))
            return;
        ARouter.getInstance().build(path).withString("param", param).navigation(activity, code);
    }

    //跳转ARouter初始化过的页面
    public static void toAty(String path) {
        // Navigates with no extras, so the target page must work without a "param" value.
        ARouter.getInstance().build(path).navigation();
    }


    public static void to(int position, ArrayList<GalleryImage> galleryimage) {
        String path = "/common/gallery";
        if (TextUtils.isEmpty(path))
            return;
        // The gallery page reads the starting position under "index" and the parcelable list under
        // "images"; the position is used as given.
        ARouter.getInstance().build(path).withInt("index", position).withParcelableArrayList("images", galleryimage).navigation();
    }

    /**
     * 评论列表页
     *
     * @param newsId   id
     * @param newsType type
     */
    public static void toDiscuss(String newsId, String newsType) {
        // Opens the comment list with the item id under "id" and its type under "classifyKey", not
        // under "param".
        ARouter.getInstance().build("/common/DiscussAty").withString("id", newsId).withString("classifyKey", newsType).navigation();
    }

    /**
     * json 跳转
     *
     * @param json
     */
    public static void jumpTo(String json) {
        // A null result, for example from null input, is caught by the check after the log line.
        JsonObject jsonObject = GsonUtils.fromJson(json, JsonObject.class);
        Log.i("json", "jumpTo: " + jsonObject);
        if (jsonObject == null) return;
        String openType = null;
        // Only primitive values are read; an object or array under "opentype" leaves the keyword
        // null and the method returns, while a non-primitive "param" only leaves the parameter
        // null.
        if (jsonObject.has("opentype") && jsonObject.get("opentype").isJsonPrimitive())
            openType = jsonObject.get("opentype").getAsString();
        String param = null;
        if (jsonObject.has("param") && jsonObject.get("param").isJsonPrimitive())
            param = jsonObject.get("param").getAsString();
        if (openType == null) return;
        switch (openType) {
            //跳转消息页面
            case "message":
                ARouter.getInstance().build("/my/commonAty").withString("param", "/my/message").navigation();
                break;
            //跳转政民互动我发起列表页面
            case "govask_my":
                // The title is pulled from the re-serialised JSON text through JSONUtils rather
                // than from the parsed object.
                String title = JSONUtils.filterString(jsonObject.toString(), "title");
                ARouter.getInstance().build("/my/askgov").withString("param", title).navigation();
                break;
            case "govask_simple_form":
                // Both the form page and the login fallback receive the same "TYPE", "MOLD" and
                // "cateId" extras, because only the route changes.
                String formPath = BaseApp.getInstance().getUserEntity() != null ? "/askpoliticsiwill/PoliticsIWillAty"
                        : "/login/login";
                // The JSON must contain "cate_id" as a primitive, since JsonObject.get returns
                // null for a missing key and getAsString would then throw.
                String cateId = jsonObject.get("cate_id").getAsString();
                ARouter.getInstance().build(formPath).withString("TYPE", "govAsk").withString("MOLD", param)
                        .withString("cateId", cateId).navigation();
                break;
            //跳转小程序
            case "launchminiprogram":
                // Both "path" and "userName" must be present; they are passed to AppCallUtil in
                // the order username, then path.
                String orginId = jsonObject.get("path").getAsString();
                String username = jsonObject.get("userName").getAsString();
                AppCallUtil.JumpToWX(BaseApp.getAppContext(), username, orginId);
                break;
            //跳转新闻栏目详情菜单栏目
            case "articlecates":
                // Sends the whole original JSON string as "param", not just its "param" field, so
                // the column page can read every key.
                ARouter.getInstance().build("/sd/component/main/ColumnAty").withString("type", "articlecates").withString("param", json).navigation();
                break;
            //跳转新闻栏目详情tab栏目
            case "article_tabs":
                // Requires "open_name", which becomes the tab page title, while the extracted
                // "param" field is passed alongside it.
                String openName = jsonObject.get("open_name").getAsString();
                ARouter.getInstance().build("/core/article/tabs").withString("title", openName).withString("param", param).navigation();
                break;
            case "article_list":
            case "articlecate":
                // "article_list" is folded into the "articlecate" type, so the column page sees
                // both keywords as one.
                ARouter.getInstance().build("/sd/component/main/ColumnAty").withString("type", "articlecate").withString("param", json).navigation();
                break;
            default:
                // Unlike the overloads, this can forward a null parameter, which the dispatcher
                // then puts under "param" unchanged.
                AtyIntent.to(openType, param);
                break;
        }
    }

}
