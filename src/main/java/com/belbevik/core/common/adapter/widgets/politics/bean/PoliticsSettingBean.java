package com.belbevik.core.common.adapter.widgets.politics.bean;

import java.util.List;

/**
 * The politics section's settings: its tabs.
 */
public class PoliticsSettingBean {
    private List<TabBean> tab;

    public List<TabBean> getTab() {
        return tab;
    }

    public static class TabBean {
        private String title;
        private String opentype;
        private String param;

        public String getTitle() {
            return title;
        }

        public String getOpentype() {
            return opentype;
        }

        public String getParam() {
            return param;
        }
    }
}
