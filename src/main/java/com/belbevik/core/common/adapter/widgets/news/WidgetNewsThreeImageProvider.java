/*
 * Article row of view type TYPE_THREE_IAMGE_NEWS. An imageCount() of 3 lets images() pass up to
 * three thumbnails, or fewer if the article has fewer.
 */
package com.belbevik.core.common.adapter.widgets.news;

import com.belbevik.core.common.adapter.CommonNewsType;

/**
 * An article with three pictures.
 */
public class WidgetNewsThreeImageProvider extends NewsProvider {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_THREE_IAMGE_NEWS;
    }

    @Override
    protected int imageCount() {
        return 3;
    }
}
