/*
 * Calls AtyIntent's static entry points with opentype strings and JSON links and checks the extras
 * on each started intent. Every target route is registered with pageOutside first. An unknown or
 * missing opentype starts nothing, and a form that needs login goes to the login route with an
 * empty param.
 */
package com.belbevik.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.belbevik.AppTest;
import com.belbevik.core.bean.GalleryImage;
import com.belbevik.core.common.TVColumnType;
import com.belbevik.core.util.AtyIntent;

import org.junit.Test;

import java.util.ArrayList;

/** R1: an opentype or a JSON link opens its route with its extras. */
public class AtyIntentTest extends AppTest {

    @Test
    public void opentypeAndJsonLinksOpenTheirRoutes() {
        pageOutside("/news/NewsAty");
        pageOutside("/common/tvradio");
        pageOutside("/sd/component/main/ColumnAty");
        pageOutside("/common/DiscussAty");
        pageOutside("/common/gallery");

        AtyIntent.to("article", "12");
        assertEquals("12", started().getStringExtra("param"));

        // A numeric param, 5 here, arrives as the string "5".
        AtyIntent.jumpTo("{\"opentype\":\"news\",\"param\":5}");
        assertEquals("5", started().getStringExtra("param"));

        AtyIntent.to("radio", "3");
        Intent radio = started();
        assertEquals(TVColumnType.RADIO, radio.getSerializableExtra("type"));
        assertEquals("3", radio.getStringExtra("param"));
        assertNull("the page is opened once", started());

        // For articlecate the opentype goes into "type" and the whole link, not just its param,
        // into "param".
        String link = "{\"opentype\":\"articlecate\",\"param\":\"9\"}";
        AtyIntent.jumpTo(link);
        Intent column = started();
        assertEquals("articlecate", column.getStringExtra("type"));
        assertEquals(link, column.getStringExtra("param"));

        AtyIntent.toDiscuss("7", "article");
        assertEquals("7", started().getStringExtra("id"));

        AtyIntent.to(1, new ArrayList<GalleryImage>());
        assertEquals(1, started().getIntExtra("index", -1));
    }

    @Test
    public void unknownOrMissingOpentypeOpensNothing() {
        AtyIntent.to(null, "1");
        AtyIntent.to("no_such_type", "1");
        AtyIntent.jumpTo("{\"param\":\"1\"}");
        assertNull(started());
    }

    @Test
    public void formNeedsLoginFirst() {
        pageOutside("/login/login");
        AtyIntent.to("govask_simple_form", "1");
        // The param is empty because the form itself is not opened before login.
        assertEquals("", started().getStringExtra("param"));
    }
}
