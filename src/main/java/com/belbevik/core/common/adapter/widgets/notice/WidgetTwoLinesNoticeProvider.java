/*
 * Binds the same WidgetNoticeList rows as WidgetNoticeProvider, but under
 * TYPE_WIDGET_BULLETIN_TWO. The view type is the only difference between the two.
 */
package com.belbevik.core.common.adapter.widgets.notice;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;

/**
 * One or two notices, one a line.
 */
public class WidgetTwoLinesNoticeProvider extends BaseWidgetProvider<WidgetNoticeList> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_WIDGET_BULLETIN_TWO;
    }
}
