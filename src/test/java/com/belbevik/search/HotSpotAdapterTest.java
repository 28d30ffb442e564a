package com.belbevik.search;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.AppTest;
import com.blankj.utilcode.util.GsonUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** R2: ranked hot-search rows; a tap opens the entry. The README's example. */
public class HotSpotAdapterTest extends AppTest {

    @Test
    public void rowsAreRankedAndOpenTheirEntry() {
        pageOutside("/news/NewsAty");
        List<SearchBean> hot = GsonUtils.fromJson("[{title:'a',opentype:'article',param:'1'},{title:'b',opentype:'article',param:'2'},"
                + "{title:'c',opentype:'article',param:'3'},{title:'d',opentype:'article',param:'4'}]", GsonUtils.getListType(SearchBean.class));
        RecyclerView list = show(new HotSpotAdapter(RuntimeEnvironment.getApplication(), hot));

        assertRow(list, 0, "1.a", 0xFFE6302F);
        assertRow(list, 2, "3.c", 0xFFE6302F);
        assertRow(list, 3, "4.d", 0xFFF0AC1A);
        list.getChildAt(3).performClick();
        assertEquals("4", started().getStringExtra("param"));
    }

    @Test
    public void nullListShowsNoRows() {
        assertEquals(0, show(new HotSpotAdapter(RuntimeEnvironment.getApplication(), null)).getChildCount());
    }

    private static RecyclerView show(HotSpotAdapter adapter) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(list);
        parent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 480, 800);
        return list;
    }

    private static void assertRow(RecyclerView list, int position, String text, int rankColor) {
        TextView row = list.getChildAt(position).findViewById(com.belbevik.component_search.R.id.hotspot_tv);
        assertEquals(text, row.getText().toString());
        Spanned spanned = (Spanned) row.getText();
        assertEquals(rankColor, spanned.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
    }
}
