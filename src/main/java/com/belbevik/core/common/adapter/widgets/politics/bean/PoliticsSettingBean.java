package com.belbevik.core.common.adapter.widgets.politics.bean;

import com.belbevik.core.common.adapter.CommonWidgetBean;

import java.util.List;

/**
 * The politics section's settings: its tabs.
 */
public class PoliticsSettingBean {
    private List<TabBean> tab;

    public List<TabBean> getTab() {
        return tab;
    }

    /** A tab: its title and the list its param names. */
    public static class TabBean extends CommonWidgetBean {
    }
}
