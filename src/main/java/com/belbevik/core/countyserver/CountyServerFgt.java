/*
 * A ChannelFragment whose channel comes from ChannelPager.channel with the label "服务" and the key
 * "service". Everything else is the fragment's inherited behaviour.
 */
package com.belbevik.core.countyserver;

import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.sd.component.main.news.ChannelFragment;
import com.belbevik.sd.component.main.news.ChannelPager;

/**
 * The county services tab.
 */
public class CountyServerFgt extends ChannelFragment {
    @Override
    protected ChannelData channel() {
        return ChannelPager.channel("服务", "service");
    }
}
