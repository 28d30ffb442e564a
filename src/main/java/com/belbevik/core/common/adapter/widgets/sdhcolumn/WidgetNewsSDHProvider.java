/*
 * Binds CommonListBean rows under TYPE_SUB_LIST and builds the row's pictures from its article
 * items rather than from the row itself.
 */
package com.belbevik.core.common.adapter.widgets.sdhcolumn;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.CommonListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * An account's articles: the first picture of each (up to three) and their titles.
 */
public class WidgetNewsSDHProvider extends BaseWidgetProvider<CommonListBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_SUB_LIST;
    }

    @Override
    protected List<String> images(CommonListBean item) {
        List<String> images = new ArrayList<>();
        // Items are read as WidgetSDHBean. A null list leaves the loop unrun, so the result is
        // empty and never null.
        List<WidgetSDHBean> articles = item.getItems(WidgetSDHBean.class);
        for (int i = 0; articles != null && i < articles.size(); i++) {
            List<String> thumbnails = articles.get(i).getThumbnails();
            // Only the first thumbnail of each article counts, and articles without thumbnails are
            // skipped. Three articles with one lacking pictures therefore give two images.
            if (thumbnails != null && !thumbnails.isEmpty()) images.add(thumbnails.get(0));
        }
        return images;
    }
}
