/*
 * A single channel list chosen by the "type" argument: TVColumnType.RADIO picks the "radio" feed,
 * and any other value picks "tv".
 */
package com.belbevik.sd.component.main;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.core.common.TVColumnType;
import com.belbevik.sd.component.main.news.ChannelFragment;
import com.belbevik.sd.component.main.news.ChannelPager;

/**
 * The TV or the radio channels, by the "type" argument.
 */
@Route(path = "/tv_radio/list")
public class TvRadioListFragment extends ChannelFragment {
    @Override
    protected ChannelData channel() {
        // A missing "type" gives null, which is not RADIO, so it falls through to the TV channel.
        return TVColumnType.RADIO == requireArguments().getSerializable("type") ? ChannelPager.channel("广播", "radio") : ChannelPager.channel("电视", "tv");
    }
}
