/*
 * Inquiry row over PoliticsListBeanNew under TYPE_POLITICS_NET, whose info text joins the
 * department and the status.
 */
package com.belbevik.core.common.adapter.widgets.politics;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsListBeanNew;

/**
 * An inquiry: its title, department and state.
 */
public class WidgetPoliticsNetProvider extends BaseWidgetProvider<PoliticsListBeanNew> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_POLITICS_NET;
    }

    @Override
    protected String info(PoliticsListBeanNew item) {
        // Two spaces separate the parts. A null field appears as the text "null", as in "Housing
        // null".
        return item.getDepartment() + "  " + item.getStatus();
    }
}
