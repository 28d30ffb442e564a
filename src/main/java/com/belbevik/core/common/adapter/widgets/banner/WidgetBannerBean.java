package com.belbevik.core.common.adapter.widgets.banner;

import com.belbevik.core.common.adapter.widgets.nav.FunctionBean;

/**
 * A carousel page: picture or video ("Video" media_type), title and the target a tap opens.
 */
public class WidgetBannerBean extends FunctionBean {
    private String media_type;
    private String video;
    private String play;
    private String show_title;

    public String getMedia_type() {
        return media_type;
    }

    public String getVideo() {
        return video;
    }

    public String getPlay() {
        return play;
    }

    public void setPlay(String play) {
        this.play = play;
    }

    public String getShow_title() {
        return show_title;
    }

    public void setShow_title(String show_title) {
        this.show_title = show_title;
    }
}
