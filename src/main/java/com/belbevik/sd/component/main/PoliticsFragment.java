/*
 * The politics tab: each politics setting tab given at construction becomes a list channel named
 * by its param and is shown as one page of ChannelPager.
 */
package com.belbevik.sd.component.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsSettingBean;
import com.belbevik.sd.component.main.news.ChannelPager;
import com.belbevik.sd.component.main.news.ChannelPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The politics tab: a tab per politics setting, each the list its param names.
 */
public class PoliticsFragment extends ChannelPagerFragment {
    private final List<PoliticsSettingBean.TabBean> tabs;

    /**
     * The list is kept as given and only read in onViewCreated, so it must be filled before the
     * view is made.
     */
    public PoliticsFragment(List<PoliticsSettingBean.TabBean> tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        List<ChannelData> channels = new ArrayList<>();
        // Order is kept: the i-th setting becomes the i-th page and tab, and an empty list gives a
        // pager with no pages.
        for (PoliticsSettingBean.TabBean tab : tabs) {
            channels.add(ChannelPager.channel(tab.getTitle(), tab.getParam()));
        }
        ChannelPager.show(this, view, channels);
    }
}
