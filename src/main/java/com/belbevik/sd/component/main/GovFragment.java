/*
 * The government accounts tab: ChannelFragment shows a single TopFragment over the channel built
 * here, whose rows are the server's feed named "ga".
 */
package com.belbevik.sd.component.main;

import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.sd.component.main.news.ChannelFragment;
import com.belbevik.sd.component.main.news.ChannelPager;

/**
 * The government accounts tab.
 */
public class GovFragment extends ChannelFragment {
    @Override
    protected ChannelData channel() {
        return ChannelPager.channel("政务号", "ga");
    }
}
