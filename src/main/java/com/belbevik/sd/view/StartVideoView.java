package com.belbevik.sd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The launch video, filling the screen; its background shows until the first frame.
 */
public class StartVideoView extends VideoView {

    public StartVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
