/*
 * Pairs each share-panel action's integer code with its Chinese display label. With SOURCE
 * retention the annotation is discarded after compilation; its fields are implicitly public static
 * final constants.
 */
package com.belbevik.core.share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareItemType {

    int WX = 1;
    String WEIXIN = "微信";

    int WX_MOMENT = 2;
    String WEIMOMENT = "朋友圈";

    int QQ = 3;
    String QQ_NAME = "QQ";

    int WB = 4;
    String WEIBO = "微博";

    int DY = 5;
    String DOUYIN = "抖音";

    int SHORT_CUT = 6;
    String SHORT_CUT_STR = "添加到桌面";

    /**
     * Codes jump from 6 to 11, so they are not contiguous and cannot index an array directly.
     */
    int CARD_SHARE = 11;
    String CARD = "卡片分享";

    int REPORT = 12;
    String REPORT_NAME = "举报";

    int COPY_LINK = 13;
    String COPY_LINK_NAME = "复制链接";

    int COLLECT = 14;
    String COLLECT_NAME = "收藏";

    int FONT_SIZE = 15;
    String FONT_SIZE_NAME = "调整字号";

    int NIGHT_MODEL = 16;
    String NIGHT_MODEL_NAME = "夜间模式";

    int DAY_MODEL = 17;
    String DAY_MODEL_NAME = "日间模式";

    int DOWNLOAD = 18;
    String DOWNLOAD_NAME = "下载";

    int CLEAR_SCREEN = 19;
    String CLEAR_SCREEN_NAME = "清屏";

}
