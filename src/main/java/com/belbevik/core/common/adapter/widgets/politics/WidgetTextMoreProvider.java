/*
 * Binds TextMoreBean rows under TYPE_TEXT_MORE. With only the view type overridden, click handling
 * and binding come entirely from BaseWidgetProvider.
 */
package com.belbevik.core.common.adapter.widgets.politics;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.politics.bean.TextMoreBean;

/**
 * A "more" line: a tap opens its list.
 */
public class WidgetTextMoreProvider extends BaseWidgetProvider<TextMoreBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_TEXT_MORE;
    }
}
