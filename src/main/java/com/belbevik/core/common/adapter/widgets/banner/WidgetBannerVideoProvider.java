/*
 * Shows a VideoBean's items as a swipeable pager, with a line indicator under it; each page shows
 * either a video or an image. convert starts downloads of the items' video files into the cache
 * directory and configures the Banner. It also copies the bean's play and show_title settings onto
 * each item, installs a ViedoAdapter and sets the parent's height from the screen width. When play
 * is "auto", a finished video or a five-second timer on an image page moves the banner on one
 * page. The provider keeps the last bound Banner in mView, which the mute observer reads. It keeps
 * the autoplay flag in isAutoPlay, which every adapter reads when binding and when a video
 * completes.
 */
package com.belbevik.core.common.adapter.widgets.banner;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbevik.core.R;
import com.belbevik.core.base.BaseVMProvider;
import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.util.CacheUtils;
import com.belbevik.core.util.CustomVPHelper;
import com.belbevik.core.view.Top4SImgView;
import com.belbevik.core.view.VideoView;
import com.belbevik.core.vm.DownloadViewModel;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.io.File;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

public class WidgetBannerVideoProvider extends BaseWidgetProvider<VideoBean> {
    /**
     * Overwritten by each convert, so it always refers to the banner bound most recently.
     */
    private Banner<WidgetBannerBean, ViedoAdapter> mView;
    private boolean isAutoPlay;
    private DownloadViewModel downloadViewModel;
    private VideoModel videoModel;
    /**
     * Counts started downloads for logging only. It is never reset.
     */
    int downloadCount=0;
    @Override
    public int getLayoutId() {
        // The app-scoped view models are fetched here. convert and downVideos use them, so they
        // depend on getLayoutId having been called first.
        downloadViewModel = BaseVMProvider.getAppVM(DownloadViewModel.class);
        videoModel = BaseVMProvider.getAppVM(VideoModel.class);
        return R.layout.core_layout_widget_banner_video;
    }

    @Override
    protected void initWidget(BaseViewHolder baseViewHolder, VideoBean item) {
        // The bean height is passed through with no fallback for zero or negative values.
        initWidgetSize(baseViewHolder, item.getHeight());
    }
    /**
     * Holds the last page height computed in convert.
     */
    int height;
    @Override
    public void convert(BaseViewHolder holder, VideoBean bean) {
        super.convert(holder, bean);
        List<WidgetBannerBean> items = bean.getItems(WidgetBannerBean.class);
        // A null item list hides the whole widget and skips all setup. An empty list goes on with
        // zero pages.
        if (items == null) {
            holder.getView(R.id.parent).setVisibility(View.GONE);
            return;
        }
        //下载视频
        downVideos(items);
        mView = holder.getView(R.id.view_pager);
        // getPlay() must not be null, because equals is called on it. Only "auto" turns on
        // autoplay. Auto-loop stays off in both cases, so pages turn only through the completion
        // listener and the image timer.
        if(bean.getPlay().equals("auto")) {
            mView.isAutoLoop(false);
            isAutoPlay = true;
        }else{
            mView.isAutoLoop(false);
            isAutoPlay = false;
        }
        // The context is cast to LifecycleOwner, so the list must be hosted by a lifecycle-aware
        // screen. The banner then follows that lifecycle.
        mView.addBannerLifecycleObserver((LifecycleOwner) getContext());
        mView.setPageTransformer(new DepthPageTransformer());
        MagicIndicator magicIndicator = holder.getView(R.id.indicator);
        setIndicator(items, mView, magicIndicator);
        // Copies the carousel-wide settings onto each item, so each page can read them from its
        // own bean.
        for (WidgetBannerBean item : items) {
            item.setPlay(bean.getPlay());
            item.setShow_title(bean.getShow_title());
        }
        // A single item has its play value set to "false", replacing the value copied just above.
        if (items.size() == 1) {
            items.get(0).setPlay("false");
        }
        ViedoAdapter viedoAdapter = new ViedoAdapter(items, mView);
        mView.setAdapter(viedoAdapter);
        ConstraintLayout parent = holder.getView(R.id.parent);
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        height=bean.getHeight();
        // The height is derived from the screen width: integer division by 3 first, then times 4,
        // plus 6. A 1080 px wide screen gives 1080/3=360, 360*4=1440, +6=1446. The bean height
        // read on the line before is replaced.
        layoutParams.height = height = ScreenUtils.getScreenWidth()/3*4+6;

        parent.setLayoutParams(layoutParams);



        // Each change of changeBannerStateData mutes the first video_view found under the
        // ViewPager2's first child, while the list's screen lives. The emitted value itself is
        // not used.
        videoModel.changeBannerStateData.observe((LifecycleOwner) getContext(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer changePostion) {
                View viewPager2Child = mView.getViewPager2().getChildAt(0);
                if (viewPager2Child != null) {
                    View videoView = viewPager2Child.findViewById(R.id.video_view);

                    if (videoView instanceof VideoView) {
                        ((VideoView) videoView).setMuteVolume();
                    }
                }
            }
        });
    }

    /**
     * mTopTitle is kept between calls. When a page has neither a visible VideoView nor a
     * Top4SImgView, the title found by an earlier call is used again.
     */
    private static class DepthPageTransformer implements ViewPager2.PageTransformer {
        View mTopTitle;

        @Override


        public void transformPage(View page, float position) {
            int pageWidth = page.getWidth();
            View videoView = page.findViewById(R.id.video_view);
            if (videoView instanceof VideoView && videoView.getVisibility() == View.VISIBLE) {
                mTopTitle = ((VideoView) videoView).getVideoTitle();
            }else if(page.findViewById(R.id.video_image) instanceof Top4SImgView){
                Top4SImgView top4SImgView =  page.findViewById(R.id.video_image);
                mTopTitle = top4SImgView.getVideoTitle();
            }

            if (mTopTitle == null) {
                return;
            }

            mTopTitle.setScaleX(0.999f);
            // Each page's content is shifted by 0.75 of its width times position, and the title
            // fades between 0.2 and 1.0. On a 400 px page at position -0.5, scrollX is -150 and
            // alpha is 0.5*0.8+0.2 = 0.6. Beyond ±1 the shift is held at ±300 and alpha stays 0.2.
            if (position < -1) {
                mTopTitle.setAlpha(0.2f);
                page.setScrollX((int) ((pageWidth * 0.75) * -1));
            } else if (position <= 1) {
                if (position < 0) {
                    page.setScrollX((int) ((pageWidth * 0.75) * position));
                    mTopTitle.setAlpha((1 + position) * 0.8F + 0.2f);
                } else {
                    page.setScrollX((int) ((pageWidth * 0.75) * position));
                    mTopTitle.setAlpha((1 - position) * 0.8F + 0.2f);
                }
            } else {
                page.setScrollX((int) ((pageWidth * 0.75)));
                mTopTitle.setAlpha(0.2f);
            }
        }
    }

    /**
     * mBanner is the banner this adapter is installed on. Page changes from video completion and
     * from image timers go through it.
     */
    public class ViedoAdapter extends BannerAdapter<WidgetBannerBean, ViedoAdapter.PagerHolder> {

        Banner mBanner;

        public ViedoAdapter(List<WidgetBannerBean> mDatas, Banner<WidgetBannerBean, ViedoAdapter> banner) {
            super(mDatas);
            this.mBanner = banner;

        }

        @Override
        public PagerHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Inflating without a parent drops the root's layout params. Explicit MATCH_PARENT
            // params are set because ViewPager2 requires each page to fill it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.core_layout_widget_vedioview, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(layoutParams);
            return new PagerHolder(view);
        }
        /**
         * All pages of this adapter share one timer, and each image bind with autoplay cancels the
         * previous timer.
         */
        CountDownTimer timer;


        @Override
        public void onBindView(PagerHolder holder, WidgetBannerBean item, int position, int size) {
            // getMedia_type must not be null. Only the exact value "Video" shows the video view;
            // any other type is treated as an image page.
            if (item.getMedia_type().equals("Video")){
                holder.videoView.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.GONE);
                holder.videoView.setBannerBean(item);
                holder.videoView.getVideoTextureView().setVisibility(View.VISIBLE);
                // On completion any running image timer is cancelled. Then, if autoplay is on, the
                // banner moves to the current item plus one.
                holder.videoView.setOnPlayerCompletionListener(new VideoView.OnPlayerCompletionListener() {
                    @Override
                    public void onComplete() {
                        if (timer!=null) {
                            timer.cancel();
                            timer=null;
                        }
                        int i=mBanner.getCurrentItem();
                            if (isAutoPlay) {
                                Log.i("=========", "onComplete: "+position+"===="+i);
                            //向右滑动
                                mBanner.setCurrentItem(i+1);
                                }

                    }
                });
            }else {
                holder.videoView.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                // The bound position is stored on the image view as its tag.
                holder.imageView.setTag(position);
                holder.imageView.setData(item);
                if (isAutoPlay) {
                    // Image pages wait 5 seconds when autoplay is on, and ticks are ignored. On
                    // finish, the banner moves forward one page and refreshes the page after the
                    // new one, wrapping with modulo. For example, current 2 with count 3 notifies
                    // 0. The page bound last runs the only timer.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new CountDownTimer(5000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            mBanner.setCurrentItem(mBanner.getCurrentItem() + 1);
                            notifyItemChanged((mBanner.getCurrentItem()+1)%getItemCount());
                        }
                    }.start();
                }

            }


        }


        /**
         * Each page layout holds both a VideoView and a Top4SImgView, and onBindView shows one and
         * hides the other.
         */
        class PagerHolder extends RecyclerView.ViewHolder {
            private final VideoView videoView;
            private final Top4SImgView imageView;
            public PagerHolder(View view) {
                super(view);
                videoView = view.findViewById(R.id.video_view);
                imageView = view.findViewById(R.id.video_image);
            }
        }
    }

    /**
     * Builds an indicator with one invisible dummy title per item and a rounded 5-unit line in the
     * primary colour, stretched to the title edges. Adjust mode spreads the titles evenly across
     * the width. CustomVPHelper.bind then ties the indicator to the banner's paging.
     */
    private void setIndicator(List<WidgetBannerBean> items, Banner<WidgetBannerBean, ViedoAdapter> banner, MagicIndicator magicIndicator) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero indicator slots.
                return items == null ? 0 : items.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                return new DummyPagerTitleView(context);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setColors(ContextCompat.getColor(context, R.color.primary));
                indicator.setRoundRadius(3);
                indicator.setLineHeight(5);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        CustomVPHelper.bind(magicIndicator, banner);
    }

    /**
     * Downloads each non-empty video URL whose file name is not already in the video cache
     * directory. Two URLs with the same file name share one cache path. The counter downloadCount
     * keeps counting across calls.
     */
    private void downVideos(List<WidgetBannerBean> items) {
        // The observer uses the context as its lifecycle owner and only logs each file that the
        // download view model publishes.
        downloadViewModel.responseLiveData.observe((LifecycleOwner) context, new Observer<File>() {
            @Override
            public void onChanged(File file) {
                Log.e("qwh", "file:" + file.toString());
                Log.e("qwh", "file:" + file.length());

            }
        });
        for (WidgetBannerBean item : items) {
            if (!TextUtils.isEmpty(item.getVideo())) {
                File videoFile = new File(item.getVideo());
                // Only the last path segment is kept, through File.getName, and it is added to the
                // cache directory. For example, a URL ending in /clips/a.mp4 maps to the video
                // cache directory plus a.mp4.
                String path = CacheUtils.getVideoDir(context) + videoFile.getName();
                Log.e("qwh", "path=========:" + path);
                Log.e("qwh", "downVideos: " + FileUtils.isFileExists(path));
                if (!FileUtils.isFileExists(path)) {
                    downloadViewModel.downloadFile(item.getVideo(), path);
                    downloadCount++;
                    Log.e("qwh", "下载了:" +downloadCount+"次,"+ item.getTitle());

                }
            }

        }
    }

    @Override
    public int getItemViewType() {
        // This value must differ from the other providers' view types.
        return CommonNewsType.TYPE_WIDGET_SLIDE_VIDEO;
    }

}
