package com.belbevik.sd.component.main;

import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.sd.component.main.news.ChannelPager;
import com.belbevik.sd.component.main.news.ChannelPagerFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The TV and radio tab.
 */
public class TVFragment extends ChannelPagerFragment {
    @Override
    protected List<ChannelData> channels() {
        return Arrays.asList(ChannelPager.channel("电视", "tv"), ChannelPager.channel("广播", "radio"));
    }
}
