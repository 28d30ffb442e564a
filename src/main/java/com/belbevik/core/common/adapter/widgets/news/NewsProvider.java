/*
 * Base for article rows: subclasses set the view type and may change imageCount(), and the source
 * becomes the info text.
 */
package com.belbevik.core.common.adapter.widgets.news;

import com.belbevik.core.common.adapter.BaseWidgetProvider;

import java.util.List;

/**
 * An article row: title, up to imageCount() thumbnails and the source.
 */
abstract class NewsProvider extends BaseWidgetProvider<NewsBean> {

    protected int imageCount() {
        return 1;
    }

    @Override
    protected List<String> images(NewsBean item) {
        List<String> images = item.getThumbnails();
        // A null list stays null. Otherwise this returns a view of the first min(cap, size) items,
        // so 5 thumbnails with a cap of 3 give 3.
        return images == null ? null : images.subList(0, Math.min(imageCount(), images.size()));
    }

    @Override
    protected String info(NewsBean item) {
        return item.getSource();
    }
}
