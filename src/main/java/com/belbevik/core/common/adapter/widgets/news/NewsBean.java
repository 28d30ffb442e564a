/*
 * Extends CommonNewsBean with a thumbnail list and a source string. NewsProvider trims the list to
 * imageCount() entries and shows the source as the info text.
 */
package com.belbevik.core.common.adapter.widgets.news;

import com.belbevik.core.common.adapter.CommonNewsBean;

import java.util.List;

/**
 * An article row: its thumbnails and source.
 */
public class NewsBean extends CommonNewsBean {
    private List<String> thumbnails;
    private String source;

    public List<String> getThumbnails() {
        return thumbnails;
    }

    public String getSource() {
        return source;
    }
}
