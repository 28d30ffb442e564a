package com.belbevik.core.common;

/**
 * The opentypes the main screen has a tab for; BottomView reads these values by reflection, so
 * every field here is a static String.
 */
public final class MainNavOpentype {
    static final String HOME = "home";
    static final String ARTICLE_TABS = "article_tabs";
    static final String ARTICLECATES = "articlecates";
    static final String ARTICLE_LIST = "article_list";
    static final String ARTICLECATE = "articlecate";
    static final String WEBAPP = "webapp";
    static final String URL = "url";
    static final String TV = "tv";
    static final String RADIO = "radio";
    static final String MESSAGE = "message";
    static final String MINE = "mine";
    static final String MEDIA = "media";
    static final String OSPS = "osps";
    static final String RADIOTV = "radiotv";
    static final String LIVE = "live";
    static final String SNAPSHOT = "snapshot";
    static final String SERVICE = "service";
    static final String GA = "ga";
    static final String GA_INDEX = "ga_index";
}
