/*
 * Checks that feed rows parse into the right beans, map to view types, and render through
 * CommonNewsAdapter's providers under Robolectric. Rows come from the news API or from inline JSON
 * passed through AnalyUtils.analysisList, which appends to the list it is given. The shown helper
 * lays every row out in one tall parent, so row i and child view i line up, and row relies on
 * that. returnedTypes turns each String constant in CommonNewsType into its view type, and both
 * the rendering test and the provider test compare against that set. After a tap, the test reads
 * back the intent it caused through the inherited started helper.
 */
package com.belbevik.core.common.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.AppTest;
import com.belbevik.core.R;
import com.belbevik.core.base.BaseVMProvider;
import com.belbevik.core.common.TVColumnType;
import com.belbevik.core.common.adapter.widgets.CommonListBean;
import com.belbevik.core.common.adapter.widgets.ad.ADBean;
import com.belbevik.core.common.adapter.widgets.banner.VideoModel;
import com.belbevik.core.common.adapter.widgets.nav.FunctionBean;
import com.belbevik.core.common.adapter.widgets.news.NewsBean;
import com.belbevik.core.common.adapter.widgets.news.TimelineNewsBean;
import com.belbevik.core.common.adapter.widgets.paike.QuanziBean;
import com.belbevik.core.common.adapter.widgets.politics.bean.JournalistSearchBean;
import com.belbevik.core.common.adapter.widgets.sdhcolumn.WidgetSDHBean;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.util.AnalyUtils;
import com.belbevik.sd.net.ApiApp;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** N3: every widget row renders through its provider, and a tap opens its target. */
public class WidgetRowsTest extends AppTest {

    @Test
    public void aPageOfMixedRowsRendersAndTapsOpenTheirTargets() throws Exception {
        // These are the route paths the taps below are expected to open: an article screen and the
        // TV and radio list.
        pageOutside("/news/NewsAty");
        pageOutside("/common/tvradio");
        List<CommonNewsBean> rows = new ArrayList<>();
        // Five pages of the "article" feed are fetched, and each page's data is turned back into
        // JSON for analysisList, so rows gathers all five pages in order.
        for (int page = 1; page <= 5; page++) {
            ApiResponse<?> body = ApiApp.init().requestNews(page, "article", "1", 0).execute().body();
            AnalyUtils.analysisList(new Gson().toJson(body.getData()), rows);
        }
        // The weather row is added by hand with the "city_weather" type and a city name as its
        // param.
        CommonNewsBean weather = new CommonNewsBean();
        weather.setType("city_weather");
        weather.setParam("济南");
        rows.add(weather);
        RecyclerView list = shown(rows);

        // The tall parent lets every row become a child view, and the loop below depends on that,
        // since it reads child i for row i.
        assertEquals(49, list.getChildCount());
        Set<Integer> shown = new TreeSet<>();
        // The view types actually bound must equal the full set from returnedTypes, so this mixed
        // feed has to cover every type name.
        for (int i = 0; i < rows.size(); i++) shown.add(list.getChildViewHolder(list.getChildAt(i)).getItemViewType());
        assertEquals(returnedTypes(), shown);
        // getRealCount counts the banner's own items and leaves out any extra pages added for
        // looping.
        Banner<?, ?> banner = list.getChildAt(0).findViewById(R.id.banner);
        assertEquals(2, banner.getRealCount());
        // A tap on the banner's item icon must start the article route with that item's param.
        banner.findViewById(R.id.politics_banner_item_icon).performClick();
        assertEquals("1001", started().getStringExtra("param"));

        // Type 102 is the three-image article row, so its third image slot (index 2) must be
        // visible.
        View threeImages = row(list, rows, 102);
        assertEquals("老街改造完工", ((TextView) threeImages.findViewById(R.id.row_title)).getText().toString());
        assertEquals(View.VISIBLE, ((LinearLayout) threeImages.findViewById(R.id.row_images)).getChildAt(2).getVisibility());
        // Type 100 is the plain article row, and tapping it passes its param on.
        row(list, rows, 100).performClick();
        assertEquals("2001", started().getStringExtra("param"));

        // The TV row holds its own nested RecyclerView, and the second item (index 1) is the one
        // checked and tapped.
        RecyclerView tvItems = row(list, rows, CommonNewsType.TYPE_TV).findViewById(R.id.row_items);
        assertEquals("公共频道", ((TextView) tvItems.getChildAt(1).findViewById(R.id.item_title)).getText().toString());
        tvItems.getChildAt(1).performClick();
        Intent tv = started();
        // The TV screen is told its column kind through a serializable "type" extra, next to the
        // item's param.
        assertEquals(TVColumnType.TV, tv.getSerializableExtra("type"));
        assertEquals("2", tv.getStringExtra("param"));
    }

    @Test
    public void tabsAndMiniProgramRowsHandOnTheirOwnFields() {
        // The tabs route must be reachable before the first row is tapped.
        pageOutside("/core/article/tabs");
        List<CommonNewsBean> rows = new ArrayList<>();
        // Each row carries its own open fields: the first has "article_tabs" with open_name, and
        // the second has "launchminiprogram" with a path and userName.
        AnalyUtils.analysisList("{\"infos\":[{\"type\":\"article-0\",\"title\":\"t\",\"opentype\":\"article_tabs\",\"param\":\"9\",\"open_name\":\"专题\"},"
                + "{\"type\":\"article-0\",\"title\":\"小程序\",\"opentype\":\"launchminiprogram\",\"param\":\"b-4404\",\"path\":\"pages/index?from=feed\",\"userName\":\"gh_feed4404\"}]}", rows);
        RecyclerView list = shown(rows);
        // A tabs row passes open_name as the "title" extra and param as "param".
        list.getChildAt(0).performClick();
        Intent tabs = started();
        assertEquals("专题", tabs.getStringExtra("title"));
        assertEquals("9", tabs.getStringExtra("param"));

        // A mini-program row starts no activity, so the test looks for a "sendReq" message that
        // ShadowLog recorded under the SDK's log tag.
        list.getChildAt(1).performClick();
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.contains("sendReq")));
    }

    @Test
    public void bannersTurnAtTheirSpeedAndAVideoBannerOnePageAtATimeWhileTheirScreenLives() {
        List<CommonNewsBean> rows = new ArrayList<>();
        // The JSON is lenient, with unquoted keys and single quotes. The picture banner turns
        // every 1000 ms over two items, and the video banner has play set to auto over three
        // picture items.
        AnalyUtils.analysisList("{infos:[{type:'widget_slide_img',speed:1000,items:[{title:'a',image:'/img.png'},{title:'b',image:'/img.png'}]},"
                + "{type:'widget_slide_video',play:'auto',items:[{media_type:'Image',title:'c'},{media_type:'Image',title:'d'},{media_type:'Image',title:'e'}]}]}", rows);
        // The activity controller is kept, unlike in shown, so the screen's lifecycle can be taken
        // down to destroy at the end.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        RecyclerView list = new RecyclerView(screen.get());
        list.setLayoutManager(new LinearLayoutManager(screen.get()));
        CommonNewsAdapter adapter = new CommonNewsAdapter();
        list.setAdapter(adapter);
        adapter.setNewInstance(rows);
        // As the content view, the list is attached to a window, and the main looper is then idled
        // so binding and the first auto-turns get scheduled.
        screen.get().setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        Banner<?, ?> banner = list.getChildAt(0).findViewById(R.id.banner);
        Banner<?, ?> video = list.getChildAt(1).findViewById(R.id.view_pager);
        // After 1500 ms at a speed of 1000, exactly one turn has happened, moving the looping
        // banner from item 1 to item 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("a page a second", 2, banner.getCurrentItem());
        // By now 10.5 s have passed in total, so a five-second picture page has turned twice, from
        // 1 to 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));
        assertEquals("a picture page each 5 s", 3, video.getCurrentItem());
        // Once the screen is destroyed, the shared VideoModel live data must have no observers
        // left, so the video banner stops listening when its screen ends.
        screen.pause().stop().destroy();
        assertFalse(BaseVMProvider.getAppVM(VideoModel.class).changeBannerStateData.hasObservers());
    }

    @Test
    public void analysisParsesEachTypeIntoItsBean() {
        List<CommonNewsBean> rows = new ArrayList<>();
        AnalyUtils.analysisList("{\"infos\":[{\"type\":\"article-2\",\"thumbnails\":[\"a\",\"b\"]},"
                + "{\"type\":\"article-2\",\"thumbnails\":[\"a\",\"b\",\"c\"]},{\"type\":\"article-101\",\"id\":7,\"title\":\"t\"},"
                + "{\"type\":\"no-such-type\"},{\"type\":\"img_ad\"},{\"type\":\"article-timeline-3\",\"publish_at_time\":1718000000},"
                + "{\"type\":\"widget_subs_one\"},{\"type\":\"circle\"}]}", rows);

        // An "article-2" row with only two thumbnails is rewritten to "article-0" with view type
        // 100. With three thumbnails it keeps type 102.
        assertEquals("article-0", rows.get(0).getType());
        assertEquals(100, rows.get(0).getCommonNewsItemType());
        assertEquals(102, rows.get(1).getCommonNewsItemType());
        // "article-101" becomes a CommonListBean of type 37. Its single WidgetSDHBean item is
        // built from the row itself, with opentype "article" and the numeric id 7 turned into the
        // string param "7".
        assertSame(CommonListBean.class, rows.get(2).getClass());
        assertEquals(37, rows.get(2).getCommonNewsItemType());
        WidgetSDHBean article = rows.get(2).getItems(WidgetSDHBean.class).get(0);
        assertEquals("t", article.getTitle());
        assertEquals("article", article.getOpentype());
        assertEquals("7", article.getParam());
        // An unknown type still parses as a CommonListBean, falling back to view type 30.
        assertSame(CommonListBean.class, rows.get(3).getClass());
        assertEquals(30, rows.get(3).getCommonNewsItemType());
        assertSame(ADBean.class, rows.get(4).getClass());
        // A timeline row keeps publish_at_time as a long and gets view type 1100.
        assertEquals(1718000000L, ((TimelineNewsBean) rows.get(5)).getPublish_at_time());
        assertEquals(1100, rows.get(5).getCommonNewsItemType());
        // "widget_subs_one" and "circle" become their own bean classes, and a plain article row
        // becomes a NewsBean.
        assertSame(JournalistSearchBean.class, rows.get(6).getClass());
        assertSame(QuanziBean.class, rows.get(7).getClass());
        assertSame(NewsBean.class, rows.get(0).getClass());
    }

    @Test
    public void everyReturnableTypeHasOneProvider() throws Exception {
        Set<Integer> provided = new TreeSet<>();
        // getItemProvider is called from the instance initializer of an anonymous subclass, so it
        // runs on a fully constructed adapter.
        new CommonNewsAdapter() {
            {
                // Probing 0 to 1999 covers every type used, up to the timeline's 1100.
                for (int type = 0; type < 2000; type++) {
                    BaseItemProvider<CommonNewsBean> provider = getItemProvider(type);
                    if (provider != null) {
                        // A provider found under a type must report that same type, or rows would
                        // be bound by the wrong provider.
                        assertEquals(type, provider.getItemViewType());
                        provided.add(type);
                    }
                }
            }
        };
        // There are 47 distinct provider types, and the set must match returnedTypes exactly: no
        // provider without a type name, and no type name without a provider.
        assertEquals(47, provided.size());
        assertEquals(returnedTypes(), provided);
    }

    @Test
    public void itemsKeepIdsAsSent() {
        // id and param arrive as JSON numbers here, one of them a fraction.
        CommonNewsBean bean = new Gson().fromJson("{\"type\":\"tv\",\"items\":[{\"id\":12,\"param\":123},{\"param\":1.5}]}", CommonListBean.class);
        List<FunctionBean> items = bean.getItems(FunctionBean.class);
        // Numbers are kept as sent: 12 reads as "12", 123 as "123" and 1.5 as "1.5", so whole
        // numbers do not gain a ".0".
        assertEquals("12", items.get(0).getId());
        assertEquals("123", items.get(0).getParam());
        assertEquals("1.5", items.get(1).getParam());
        // A bean with no items gives null rather than an empty list.
        assertNull(new CommonNewsBean().getItems(FunctionBean.class));
    }

    /** The int of every type name CommonNewsType lists, and of an unknown one. */
    private static Set<Integer> returnedTypes() throws IllegalAccessException {
        // One reusable bean is retyped for each constant, and its getCommonNewsItemType is read
        // after each setType.
        Set<Integer> types = new TreeSet<>();
        CommonNewsBean bean = new CommonNewsBean();
        // getFields returns public fields only. Non-String ones, such as int constants like
        // TYPE_TV, are skipped, and field.get(null) reads the static value.
        for (Field field : CommonNewsType.class.getFields()) {
            if (field.getType() == String.class) {
                bean.setType((String) field.get(null));
                // When several names map to one view type, the TreeSet keeps it once, so the set
                // can be smaller than the number of names.
                types.add(bean.getCommonNewsItemType());
            }
        }
        return types;
    }

    /** The rows in a CommonNewsAdapter list, laid out whole. */
    private static RecyclerView shown(List<CommonNewsBean> rows) {
        // The activity here only supplies a context. The list is measured and laid out by hand in
        // its own parent.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        CommonNewsAdapter adapter = new CommonNewsAdapter();
        list.setAdapter(adapter);
        adapter.setNewInstance(rows);
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(list);
        // An exact 480 by 60000 px box makes LinearLayoutManager lay out every row, not just one
        // screenful. With less height there would be fewer children, and getChildAt(i) would miss
        // rows.
        parent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 480, 60000);
        return list;
    }

    /**
     * Returns the child view of the first row with the given type. The loop has no bound, so a
     * type missing from rows ends in an IndexOutOfBoundsException from rows.get.
     */
    private static View row(RecyclerView list, List<CommonNewsBean> rows, int type) {
        for (int i = 0; ; i++) {
            if (rows.get(i).getCommonNewsItemType() == type) return list.getChildAt(i);
        }
    }
}
