/*
 * Drives TopFragment, hosted through the inherited host helper, against the data in backend.data:
 * channels from its "channels" list and pages from its "feeds" object. Tests change backend.data
 * between steps to make a request fail, come back empty, or return shifted data. rows reads the
 * fragment's adapter list. loadMore scrolls to the last row to ask for the next page, and refresh
 * starts a pull-to-refresh and then runs the main looper for 2 s.
 */
package com.belbevik.sd.component.main.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belbevik.AppTest;
import com.belbevik.core.R;
import com.belbevik.core.base.BaseVMProvider;
import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.core.common.adapter.CommonNewsAdapter;
import com.belbevik.core.common.adapter.CommonNewsBean;
import com.belbevik.sd.component.city.CityModel;
import com.belbevik.sd.component.main.news.NewsFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** N1 and N2: a channel's feed through TopFragment, against the backend stand-in. */
public class TopFeedTest extends AppTest {

    @Test
    public void homeChannelPagesRefreshesAndFallsBackToItsCache() {
        // The home tab's NewsFragment adds a TopFragment as its first child fragment.
        NewsFragment news = host(new NewsFragment());
        await(() -> news.getChildFragmentManager().getFragments().size() > 0);
        TopFragment top = (TopFragment) news.getChildFragmentManager().getFragments().get(0);
        // One page is 10 rows, and the first row is the picture banner. After the second page
        // there are 20 rows, with "special" at index 12.
        await(() -> rows(top).size() == 10);
        assertEquals("widget_slide_img", rows(top).get(0).getType());
        loadMore(top);
        await(() -> rows(top).size() == 20);
        assertEquals("special", rows(top).get(12).getType());

        // With "feeds" removed the refresh fails, and the fragment shows its cached first page
        // instead of an error, with the refresh layout still visible.
        backend.data.remove("feeds");
        refresh(top);
        await(() -> rows(top).size() == 10);
        assertEquals("widget_slide_img", rows(top).get(0).getType());
        assertEquals(View.VISIBLE, top.refreshLayout.getVisibility());
    }

    @Test
    public void menuChannelTabsLoadTheirChild() {
        // Ten copies of the first entry give this feed 11 entries in all, so page one fills 10
        // rows and load-more adds the last one.
        JsonArray village = backend.data.getAsJsonObject("feeds").getAsJsonArray("41");
        for (int i = 0; i < 10; i++) village.add(village.get(0));
        TopFragment top = host(new TopFragment(channel(3)));
        await(() -> rows(top).size() == 10);
        // A menu channel shows its child tabs in a two-span grid.
        assertEquals(2, ((GridLayoutManager) top.headList.getLayoutManager()).getSpanCount());
        loadMore(top);
        await(() -> rows(top).size() == 11);
        // another tab starts at its own first page
        top.headList.getChildAt(1).performClick();
        // The second tab's feed has a single row, and its title shows that tab was loaded from its
        // first page.
        await(() -> title(top, "文明：志愿服务"));

        TopFragment strip = host(new TopFragment(channel(4)));
        await(() -> rows(strip).size() == 1);
        // This menu channel lays its tabs out in a centring strip instead. The tab at adapter
        // position 5 is tapped through its view holder.
        assertTrue(strip.headList.getLayoutManager() instanceof CenterLayoutManager);
        strip.headList.findViewHolderForAdapterPosition(5).itemView.performClick();
        await(() -> title(strip, "高新：新园区投用"));

        // A menu channel with no children has nothing to load, so refreshing leaves it empty.
        TopFragment bare = host(new TopFragment(new Gson().fromJson("{id:'9',type:'menu',param:'9',children:[]}", ChannelData.class)));
        refresh(bare);
        assertTrue(rows(bare).isEmpty());
    }

    @Test
    public void emptyPageOneShowsTheEmptyPageAndAFailedOneTheErrorPage() {
        ChannelData none = channel(0);
        // Param 99 has no feed, so the first page comes back empty and shows the empty view.
        none.setParam("99");
        TopFragment empty = host(new TopFragment(none));
        await(() -> empty.getView().findViewById(R.id.empty_text) != null);
        // Without "feeds" the first request fails and shows the error view.
        backend.data.remove("feeds");
        TopFragment failed = host(new TopFragment(channel(0)));
        await(() -> failed.getView().findViewById(R.id.error_text) != null);
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() {
        TopFragment top = host(new TopFragment(channel(0)));
        await(() -> rows(top).size() == 10);
        // remove returns the feeds object so it can be put back before the retry.
        JsonObject feeds = (JsonObject) backend.data.remove("feeds");
        loadMore(top);
        // The load_fail view is tapped through its parent, which holds the retry click.
        await(() -> top.getView().findViewById(R.id.load_fail).getVisibility() == View.VISIBLE);
        backend.data.add("feeds", feeds);
        ((View) top.getView().findViewById(R.id.load_fail).getParent()).performClick();
        // The retry gives the same 20 rows, with "special" at 12, as an unbroken page two, so the
        // failure did not advance the page number.
        await(() -> rows(top).size() == 20);
        assertEquals("special", rows(top).get(12).getType());
    }

    @Test
    public void timelineLoadsWhatCameBeforeItsLastRow() {
        TopFragment top = host(new TopFragment(channel(2)));
        await(() -> rows(top).size() == 10);
        JsonArray timeline = backend.data.getAsJsonObject("feeds").getAsJsonArray("3");
        JsonArray newer = new JsonArray();
        // A copy of the first shown row is put at the front of the feed, shifting every entry by
        // one. A page offset would now repeat a row, while asking for rows before the last one
        // returns only the 2 older entries.
        newer.add(new Gson().toJsonTree(rows(top).get(0)));
        newer.addAll(timeline);
        backend.data.getAsJsonObject("feeds").add("3", newer);
        loadMore(top);
        await(() -> rows(top).size() == 12);
        assertEquals("快讯11", rows(top).get(10).getTitle());
    }

    @Test
    public void cityChannelShowsItsWeatherRowAndFollowsTheCity() {
        TopFragment top = host(new TopFragment(channel(1)));
        // A city channel shows a weather row whose param is the current city, followed by one news
        // row.
        await(() -> rows(top).size() == 2);
        assertEquals("济南", rows(top).get(0).getParam());
        // CityModel is app-wide. Choosing the second city in its list reloads the channel, with
        // the weather row following the city and the news row coming from that city's feed.
        CityModel city = BaseVMProvider.getAppVM(CityModel.class);
        city.requestCityList();
        await(() -> city.cityListData.getValue() != null);
        city.selectCity(city.cityListData.getValue().get(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> "青岛".equals(rows(top).get(0).getParam()) && rows(top).size() == 2);
        assertEquals("青岛：啤酒节开幕", rows(top).get(1).getTitle());

        // a fragment the system restores has no channel, and still resumes in the home tab
        NewsFragment news = host(new NewsFragment());
        // A TopFragment made with its no-argument constructor has no channel, as after a system
        // restore. Committing it must not throw.
        news.getChildFragmentManager().beginTransaction().add(new TopFragment(), null).commitNow();
    }

    private ChannelData channel(int index) {
        // Channels are picked by their index in the backend's "channels" list.
        return new Gson().fromJson(backend.list("channels").get(index), ChannelData.class);
    }

    private static List<CommonNewsBean> rows(TopFragment top) {
        // recyclerView exists only once the fragment's view is created, so a missing view fails
        // here with an assertion.
        assertNotNull(top.recyclerView);
        return ((CommonNewsAdapter) top.recyclerView.getAdapter()).getData();
    }

    private static boolean title(TopFragment top, String title) {
        // True only when the feed has exactly one row with that title.
        return rows(top).size() == 1 && title.equals(rows(top).get(0).getTitle());
    }

    private static void loadMore(TopFragment top) {
        // Reaching the last position starts the adapter's load of the next page.
        top.recyclerView.scrollToPosition(top.recyclerView.getAdapter().getItemCount() - 1);
    }

    private static void refresh(TopFragment top) {
        top.refreshLayout.autoRefresh();
        // The main looper runs for 2 s so the refresh animation finishes and its request goes out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
