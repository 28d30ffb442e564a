package com.belbevik.core.common.adapter.widgets.politics;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.politics.bean.JournaTopBean;

/**
 * A discussion's head: its title and topics in one scrolling line.
 */
public class WidgetJournaFireProvider extends BaseWidgetProvider<JournaTopBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_JOURNA_FIRE;
    }

    @Override
    protected int spanCount() {
        return 0;
    }
}
