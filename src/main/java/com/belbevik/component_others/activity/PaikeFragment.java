package com.belbevik.component_others.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.sd.component.main.news.ChannelFragment;
import com.belbevik.sd.component.main.news.ChannelPager;

/**
 * The snapshot (拍客) tab: the readers' photo and video works.
 */
@Route(path = "/other/ac/PaikeFragment")
public class PaikeFragment extends ChannelFragment {
    @Override
    protected ChannelData channel() {
        return ChannelPager.channel("拍客", "snapshot");
    }
}
