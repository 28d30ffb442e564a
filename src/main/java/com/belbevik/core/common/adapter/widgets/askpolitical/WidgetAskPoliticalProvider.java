package com.belbevik.core.common.adapter.widgets.askpolitical;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.CommonListBean;

/**
 * Inquiry entries, one a line; also every type the app doesn't know.
 */
public class WidgetAskPoliticalProvider extends BaseWidgetProvider<CommonListBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_OSPS_GOVASK;
    }
}
