/*
 * Shows one WidgetBannerBean as a cropped picture with a title strip. The title helpers here are
 * shared with the video page, so both kinds of page look alike. setData must come before a tap, as
 * the tap sends the bean given last.
 */
package com.belbevik.core.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbevik.core.R;
import com.belbevik.core.common.adapter.widgets.banner.WidgetBannerBean;
import com.belbevik.core.util.AtyIntent;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;

/**
 * A picture page of the video carousel: the picture with its title over the bottom; a tap opens
 * the page's target.
 */
public class Top4SImgView extends FrameLayout {
    private final ImageView image;
    private final TextView title;
    private WidgetBannerBean bean;

    public Top4SImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the picture, so the FrameLayout draws the title over it.
        title = addTitle(this);
        // The bean is read at tap time, so a tap targets the latest setData.
        setOnClickListener(v -> AtyIntent.jumpTo(GsonUtils.toJson(bean)));
    }

    public TextView getVideoTitle() {
        return title;
    }

    public void setData(WidgetBannerBean bean) {
        this.bean = bean;
        showTitle(title, bean);
        Glide.with(image).load(bean.getImage()).into(image);
    }

    static TextView addTitle(FrameLayout parent) {
        TextView title = new TextView(parent.getContext());
        title.setTextColor(Color.WHITE);
        title.setBackgroundResource(R.drawable.cover_head_title);
        // Padding is in pixels, not dp.
        title.setPadding(20, 10, 20, 10);
        parent.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return title;
    }

    /** show_title "false" hides the title. */
    static void showTitle(TextView title, WidgetBannerBean bean) {
        title.setText(bean.getTitle());
        // Only the exact text "false" hides it; null, "False" or any other value shows it.
        title.setVisibility("false".equals(bean.getShow_title()) ? GONE : VISIBLE);
    }
}
