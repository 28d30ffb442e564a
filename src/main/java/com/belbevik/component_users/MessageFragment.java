/*
 * A message list for one category, shown through the shared channel fragment. Its channel key is
 * built from the category, so category 3 uses message_3.
 */
package com.belbevik.component_users;

import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.sd.component.main.news.ChannelFragment;
import com.belbevik.sd.component.main.news.ChannelPager;

/**
 * The messages of one category.
 */
public class MessageFragment extends ChannelFragment {
    private final int category;

    public MessageFragment(int category) {
        this.category = category;
    }

    @Override
    protected ChannelData channel() {
        return ChannelPager.channel("消息", "message_" + category);
    }
}
