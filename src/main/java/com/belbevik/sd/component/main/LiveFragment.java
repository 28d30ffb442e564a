/*
 * The live tab: ChannelFragment shows a single TopFragment over the channel built here, whose rows
 * are the server's feed named "live".
 */
package com.belbevik.sd.component.main;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.sd.component.main.news.ChannelFragment;
import com.belbevik.sd.component.main.news.ChannelPager;

/**
 * The live tab.
 */
@Route(path = "/live/LiveFragment")
public class LiveFragment extends ChannelFragment {
    @Override
    protected ChannelData channel() {
        return ChannelPager.channel("直播", "live");
    }
}
