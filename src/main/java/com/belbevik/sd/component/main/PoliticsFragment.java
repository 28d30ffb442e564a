package com.belbevik.sd.component.main;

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

    public PoliticsFragment(List<PoliticsSettingBean.TabBean> tabs) {
        this.tabs = tabs;
    }

    @Override
    protected List<ChannelData> channels() {
        List<ChannelData> channels = new ArrayList<>();
        for (PoliticsSettingBean.TabBean tab : tabs) {
            channels.add(ChannelPager.channel(tab.getTitle(), tab.getParam()));
        }
        return channels;
    }
}
