/*
 * Turns an ADBean widget into a looping image carousel inside a list. initWidget sizes the cell
 * first. convert then reads the bean's style, indicator and speed and installs a new adapter on
 * the Banner. The inner adapter inflates one page per WidgetBannerBean and loads its image with
 * Glide. It formats a title overlay whose alignment comes from the parent ADBean's title field,
 * not from the item's own title. A tap on a page serializes that item to JSON and hands it to
 * AtyIntent.jumpTo. The same view holder can be rebound to another bean, so each branch in convert
 * sets padding and indicator state explicitly.
 */
package com.belbevik.core.common.adapter.widgets.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbevik.core.R;
import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.ad.ADBean;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.NoDoubleClickListener;
import com.belbevik.core.util.SDTypeFaces;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

/**
 * Renders an ADBean's items as an image carousel, with the indicator style and title placement
 * taken from the ADBean. This provider is registered under view type TYPE_WIDGET_SLIDE_IMG.
 */
public class WidgetBannerProvider extends BaseWidgetProvider<ADBean> {

    @Override
    public int getLayoutId() {
        return R.layout.core_layout_widget_banner;
    }

    @Override
    protected void initWidget(BaseViewHolder baseViewHolder, ADBean item) {
        // A zero or negative height falls back to 202 before sizing. For example, height 0 becomes
        // 202 and height 300 stays 300.
        int height = item.getHeight();
        if (height <= 0) {
            height = 202;
        }
        initWidgetSize(baseViewHolder, height);
    }

    @Override
    public void convert(BaseViewHolder holder, ADBean bean) {
        super.convert(holder, bean);
        // A new adapter is built from these items on every bind, so the pages always come from the
        // current bean.
        List<WidgetBannerBean> data = bean.getItems(WidgetBannerBean.class);
        Banner banner = holder.findView(R.id.banner);
        // Only the exact string "flat" gives 10 px side padding. Any other style, including null,
        // resets the padding to zero, so a reused view does not keep padding from an earlier bind.
        if ("flat".equals(bean.getStyle())) {
            holder.itemView.setPadding(10, 0, 10, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }
        banner.setAdapter(new MyTextBanner(data, getContext(), bean));
        //设置指示器显示哪种样式
        String indicator = bean.getIndicator();
        // Each indicator value is compared with a constant first, so a null value is fine. Unknown
        // or null values reach the final branch, which gives the same centred circle indicator as
        // "dot".
        if ("dot".equals(indicator)) {
            banner.setIndicator(new CircleIndicator(getContext()));
            banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            banner.setIndicatorNormalColor(getContext().getResources().getColor(R.color.common_gray));
            banner.setIndicatorSelectedColor(getContext().getResources().getColor(R.color.white));
        } else if ("line".equals(indicator)) {
            banner.setIndicator(new RectangleIndicator(getContext()));
            banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            banner.setIndicatorNormalColor(getContext().getResources().getColor(R.color.common_gray));
            banner.setIndicatorSelectedColor(getContext().getResources().getColor(R.color.white));
        } else if ("none".equals(indicator)) {
            // A recycled banner may still hold the indicator of the widget it showed before.
            banner.removeIndicator();
        } else {
            banner.setIndicator(new CircleIndicator(getContext()));
            banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            banner.setIndicatorNormalColor(getContext().getResources().getColor(R.color.common_gray));
            banner.setIndicatorSelectedColor(getContext().getResources().getColor(R.color.white));
        }
        //设置图片轮播的速度 (ms a page; none set: the banner's default)
        banner.setLoopTime(bean.getSpeed() > 0 ? bean.getSpeed() : BannerConfig.LOOP_TIME);
    }


    /**
     * Keeps the parent ADBean so each page can read the title alignment shared by the whole
     * carousel. mContext is the provider's context, passed in from convert.
     */
    private class MyTextBanner extends BannerAdapter<WidgetBannerBean, BaseViewHolder> {

        private Context mContext;
        private ADBean adBean;

        public MyTextBanner(List<WidgetBannerBean> data, Context context, ADBean adBean) {
            super(data);
            mContext = context;
            this.adBean = adBean;
        }

        @Override
        public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false keeps the item layout's params, and
            // the banner attaches the view itself.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.politics_banner_item, parent, false);
            return new BaseViewHolder(itemView);
        }

        @Override
        public void onBindView(BaseViewHolder holder, WidgetBannerBean bean, int position, int size) {
            ImageView imageView = holder.getView(R.id.politics_banner_item_icon);
            String title = bean.getTitle();
            TextView tvTitle = holder.getView(R.id.politics_banner_item_title);
            // A non-empty title is shown at the bottom over the cover_head_title background, in
            // the title typeface. An empty or null title hides the text view.
            if (!TextUtils.isEmpty(title)) {
                holder.setGone(R.id.politics_banner_item_title, false);
                holder.setText(R.id.politics_banner_item_title, title);
                tvTitle.setGravity(Gravity.BOTTOM);
                tvTitle.setPadding(13, 0, 13, 50);
                SDTypeFaces.setTitleTypeface(tvTitle);
                tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.cover_head_title));
            } else {
                holder.setGone(R.id.politics_banner_item_title, true);
            }
            // Alignment set here replaces the plain BOTTOM gravity set above. With "none" the
            // title is hidden even when the item has text. Any other value keeps BOTTOM.
            String titlePosition = adBean.getTitle();
            if (!TextUtils.isEmpty(titlePosition)) {
                switch (titlePosition) {
                    case "left":
                        //靠左
                        tvTitle.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                        break;
                    case "right":
                        //靠右边
                        tvTitle.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                        break;
                    case "center":
                        //居中
                        tvTitle.setGravity(Gravity.CENTER | Gravity.BOTTOM);
                        break;
                    case "none":
                        tvTitle.setVisibility(View.GONE);
                        break;
                }
            }

            Glide.with(mContext).load(bean.getImage())
                    .into(imageView);
            // The content description follows the item title, so an image without a title gets no
            // description.
            imageView.setContentDescription(bean.getTitle());
            // NoDoubleClickListener filters repeated taps. The listener captures the bean bound to
            // this page, and the whole item is serialized as JSON for the jump.
            imageView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    AtyIntent.jumpTo(GsonUtils.toJson(bean));
                }
            });
        }
    }


    @Override
    public int getItemViewType() {
        // This value must differ from the other providers' view types.
        return CommonNewsType.TYPE_WIDGET_SLIDE_IMG;
    }

}
