/*
 * Pairs each widget or article kind with an integer RecyclerView view type and with the string
 * name found in a record's type field. CommonNewsBean switches over the name constants to pick the
 * integer, and the adapter uses that integer to choose a provider. The strings are compile-time
 * constants, which is what lets them appear as case labels. Some kinds have several names for one
 * integer, and one name has no integer of its own.
 */
package com.belbevik.core.common.adapter;

/**
 * Every int constant here has a distinct value, which keeps view types apart. A new kind must pick
 * a value that is not already used, including those in the widely spaced 100 to 107 and 1100
 * groups.
 */
public class CommonNewsType {

        public static final int TYPE_  = 32;
        public static final String TYPE__NAME = "";

        public static final int TYPE_CHUANGQI_LIVE = 15;
        public static final String TYPE_CHUANGQI_LIVE_NAME = "chuangqi_live";

        public static final int TYPE_CITY_WEATHER = 38;
        public static final String TYPE_CITY_WEATHER_NAME = "city_weather";

        public static final int TYPE_TIMELINE = 43;
        public static final String TYPE_TIMELINE_NAME = "widget_time_line";

        public static final int TYPE_WIDGET_CATE_TAB = 44;
        public static final String TYPE_WIDGET_CATE_TAB_NAME = "widget_cate_tab";

        public static final int TYPE_WIDGET_MEDAL = 41;
        public static final String TYPE_WIDGET_MEDAL_NAME = "widget_medal_list";

        public static final int TYPE_WIDGET_BULLETIN_TWO = 40;
        public static final String TYPE_WIDGET_BULLETIN_TWO_NAME = "widget_bulletin_two";

        public static final int TYPE_TEXT_MORE = 36;
        public static final String TYPE_TEXT_MORE_NAME = "widget_more";

        /**
         * This name string is identical to TYPE_WIDGET_SUBS_ONE_NAME, and a Java switch cannot
         * hold two equal case labels. CommonNewsBean can therefore route widget_subs_one to only
         * one of them, and it uses TYPE_WIDGET_SUBS_ONE (22).
         */
        public static final int TYPE_JOURNA_NEW = 35;
        public static final String TYPE_JOURNA_NEW_NAME = "widget_subs_one";

        public static final int TYPE_JOURNA_FIRE = 34;
        public static final String TYPE_JOURNA_FIRE_NAME = "widget_discussion";

        public static final int TYPE_POLITICS_NET = 33;
        public static final String TYPE_POLITICS_NET_NAME = "widget_govask";

        public static final int TYPE_SUB_LIST = 37;
        public static final String TYPE_SUB_LIST_NAME = "widget_subs_lists";

        /**
         * A name with no int: its case in CommonNewsBean borrows TYPE_SUB_LIST, so the two must be
         * kept in step.
         */
        public static final String TYPE_NEWS_SDH_NAME = "article-101";

        public static final int TYPE_OSPS_ACTIVITY = 31;
        public static final String TYPE_OSPS_ACTIVITY_NAME = "osps_activity";

        /**
         * This is also the fallback CommonNewsBean returns for any unmatched name, so changing
         * this value changes how unknown records are drawn.
         */
        public static final int TYPE_OSPS_GOVASK = 30;
        public static final String TYPE_OSPS_GOVASK_NAME = "osps_govask";


        public static final int TYPE_RADIO = 29;
        public static final String TYPE_RADIO_NAME = "radio";

        public static final int TYPE_TV = 28;
        public static final String TYPE_TV_NAME = "tv";

        public static final int TYPE_WIDGET_SUBS_SIX = 27;
        public static final String TYPE_WIDGET_SUBS_SIX_NAME = "widget_subs_six";

        public static final int TYPE_WIDGET_SUBS_FIVE = 26;
        public static final String TYPE_WIDGET_SUBS_FIVE_NAME = "widget_subs_five";

        public static final int TYPE_WIDGET_SUBS_FOUR = 25;
        public static final String TYPE_WIDGET_SUBS_FOUR_NAME = "widget_subs_four";

        public static final int TYPE_WIDGET_SUBS_THREE = 24;
        public static final String TYPE_WIDGET_SUBS_THREE_NAME = "widget_subs_three";

        public static final int TYPE_OSPS_DEPARTMENT = 23;
        public static final String TYPE_OSPS_DEPARTMENT_NAME = "osps_department";

        public static final int TYPE_WIDGET_SUBS_ONE = 22;
        public static final String TYPE_WIDGET_SUBS_ONE_NAME = "widget_subs_one";

        public static final int TYPE_WIDGET_SUBJECTS_GROUP = 21;
        public static final String TYPE_WIDGET_SUBJECTS_GROUP_NAME = "widget_subjects_group";


        public static final int TYPE_WIDGET_SUBJECTS = 20;
        public static final String TYPE_WIDGET_SUBJECTS_NAME = "widget_subjects";

        /**
         * Shared target of both subjects names in CommonNewsBean's switch.
         */
        public static final int TYPE_WIDGET_SUBJECTS2 = 45;
        public static final String TYPE_WIDGET_SUBJECTS2_NAME = "widget_subjects_scrollext";

        public static final int TYPE_WIDGET_COMMON_THREE = 19;
        public static final String TYPE_WIDGET_COMMON_THREE_NAME = "widget_common_three";

        public static final int TYPE_WIDGET_COMMON_TWO = 18;
        public static final String TYPE_WIDGET_COMMON_TWO_NAME = "widget_common_two";

        public static final int TYPE_WIDGET_FUNCTIONS = 17;
        public static final String TYPE_WIDGET_FUNCTIONS_NAME = "widget_functions";

        /**
         * The mixed case matters because names are matched exactly, so widget_dayLive must arrive
         * with the capital L.
         */
        public static final int TYPE_WIDGET_DAYLIVE = 16;
        public static final String TYPE_WIDGET_DAYLIVE_NAME = "widget_dayLive";


        public static final int TYPE_WIDGET_SLIDE_VIDEO = 12;
        public static final String TYPE_WIDGET_SLIDE_VIDEO_NAME = "widget_slide_video";


        public static final int TYPE_WIDGET_SLIDE_IMG = 13;
        public static final String TYPE_WIDGET_SLIDE_IMG_NAME = "widget_slide_img";

        /**
         * 100 is reached from three names: article-0, article-100 and the bare article. The two
         * ONE_IAMGE strings below are alternative names for this single view type.
         */
        public static final int TYPE_ONE_IAMGE_NEWS = 100;
        public static final String TYPE_ONE_IAMGE_NAME = "article-0";
        public static final String TYPE_ONE_IAMGE_NAME_100 = "article-100";


        public static final int TYPE_BIG_IAMGE_NEWS = 101;
        public static final String TYPE_BIG_IAMGE_NEWS_NAME = "article-1";



        public static final int TYPE_ONE_IAMGE_LINYI = 107;
        public static final String TYPE_ONE_IAMGE_LINYI_NAME = "article-6";

        public static final int TYPE_THREE_IAMGE_NEWS = 102;
        public static final String TYPE_THREE_IAMGE_NEWS_NAME = "article-2";

        public static final int TYPE_VEDIO_NEWS = 103;
        public static final String TYPE_VEDIO_NEWS_NAME = "article-3";

        public static final int TYPE_LIST_VEDIO_NEWS = 104;
        public static final String TYPE_LIST_VEDIO_NEWS_NAME = "article-4";

        public static final int TYPE_TEXT_NEWS = 105;
        public static final String TYPE_TEXT_NEWS_NAME = "article-5";

        public static final String TYPE_NEWS_NAME = "article";


        public static final int TYPE_TEXT_ZT = 106;
        public static final String TYPE_TEXT_ZT_NAME = "special";

        /**
         * 1100 is shared by six names, article-timeline-0 through article-timeline-5, which
         * CommonNewsBean groups in one fall-through block.
         */
        public static final int TYPE_TIMELINE_NEWS = 1100;
        public static final String TYPE_TIMELINE_NEWS_NAME = "article-timeline-0";
        public static final String TYPE_TIMELINE_NEWS_1_NAME = "article-timeline-1";
        public static final String TYPE_TIMELINE_NEWS_2_NAME = "article-timeline-2";
        public static final String TYPE_TIMELINE_NEWS_3_NAME = "article-timeline-3";
        public static final String TYPE_TIMELINE_NEWS_4_NAME = "article-timeline-4";
        public static final String TYPE_TIMELINE_NEWS_5_NAME = "article-timeline-5";

        public static final int TYPE_COMMON_HORIZONTAL_LIVE = 5;
        public static final String TYPE_COMMON_LIVE_HORIZONTAL_DETAIL_NAME = "widget_live_horizontal";

        public static final int TYPE_COMMON_VERTICAL_LIVE = 6;
        public static final String TYPE_COMMON_LIVE_VERTICAL_DETAIL_NAME = "widget_live_vertical";

        public static final int TYPE_REPORTER = 7;
        public static final String TYPE_REPORTER_NAME = "reporter";


        public static final int TYPE_PAIKE = 10;
        public static final String TYPE_PAIKE_NAME = "paike";

        public static final int TYPE_WIDGET_BULLETIN = 14;
        public static final String TYPE_WIDGET_BULLETIN_NAME = "widget_bulletin";

        public static final int TYPE_TIMELINE_NEWS_DATE = 42;
        public static final String TYPE_TIMELINE_NEWS_DATE_NAME = "widget_day";


        public static final int TYPE_QUANZI = 47;
        public static final String TYPE_QUANZI_NAME = "circle";

        public static final int TYPE_EDU = 48;
        public static final String TYPE_EDU_NAME = "widget_edu_classify";

        /**
         * The lowest view type here. Widget types span 3 up to 48, article types 100 to 107, and
         * the timeline type is 1100.
         */
        public static final int TYPE_AD = 3;
        public static final String TYPE_AD_NAME = "ad";


        public static final int TYPE_SNAPSHOT = 9;
        public static final String TYPE_SNAPSHOT_NAME = "snapshot";

        public static final int TYPE_LEFT_IAMGE_NEWS = 46;
        /**
         * The string reads like a subjects-group variant, but CommonNewsBean maps it to 46, not to
         * TYPE_WIDGET_SUBJECTS_GROUP (21).
         */
        public static final String TYPE_LEFT_IAMGE_NAME = "widget_subjects_groupext";

        public static final int TYPE_IMG_AD = 39;
        public static final String TYPE_IMG_AD_NAME = "img_ad";
}
