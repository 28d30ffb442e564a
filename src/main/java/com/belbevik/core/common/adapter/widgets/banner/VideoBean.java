package com.belbevik.core.common.adapter.widgets.banner;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A video carousel row; its items are WidgetBannerBean. play "auto" plays and advances by itself.
 */
public class VideoBean extends CommonNewsBean {
    private String play;
    private String show_title;

    public String getPlay() {
        return play;
    }

    public String getShow_title() {
        return show_title;
    }
}
