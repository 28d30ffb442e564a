/*
 * Wraps the platform VideoView with a title strip. setBannerBean picks the cached file or the url
 * and may start playback. The MediaPlayer handed over on prepare is kept for muting, and pause and
 * the completion hook pass straight to the inner view.
 */
package com.belbevik.core.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belbevik.core.common.adapter.widgets.banner.WidgetBannerBean;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.CacheUtils;
import com.blankj.utilcode.util.GsonUtils;

import java.io.File;

/**
 * A video page of the video carousel: plays the page's video (the cached copy when there is one),
 * by itself when play is "auto", with its title over the bottom; a tap opens the page's target.
 */
public class VideoView extends FrameLayout {
    private final android.widget.VideoView video;
    private final TextView title;
    /**
     * Null until the current video is prepared; cleared when a new bean arrives.
     */
    private MediaPlayer player;
    private WidgetBannerBean bean;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new android.widget.VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = Top4SImgView.addTitle(this);
        video.setOnPreparedListener(mp -> player = mp);
        setOnClickListener(v -> AtyIntent.jumpTo(GsonUtils.toJson(bean)));
    }

    public TextView getVideoTitle() {
        return title;
    }

    public View getVideoTextureView() {
        return video;
    }

    public void setMuteVolume() {
        // Has no effect before prepare or while paused.
        if (player != null && video.isPlaying()) player.setVolume(0, 0);
    }

    public void pause() {
        video.pause();
    }

    public void setBannerBean(WidgetBannerBean bean) {
        this.bean = bean;
        player = null;
        Top4SImgView.showTitle(title, bean);
        // Looks in the video cache folder by the url's last path part: a url ending in
        // "/clips/intro.mp4" looks for "intro.mp4".
        File cached = new File(CacheUtils.getVideoDir(getContext()) + new File(bean.getVideo()).getName());
        video.setVideoPath(cached.exists() ? cached.getPath() : bean.getVideo());
        if ("auto".equals(bean.getPlay())) video.start();
    }

    public void setOnPlayerCompletionListener(OnPlayerCompletionListener listener) {
        // The inner view keeps one completion listener, so this replaces any earlier one.
        video.setOnCompletionListener(mp -> listener.onComplete());
    }

    public interface OnPlayerCompletionListener {
        void onComplete();
    }
}
