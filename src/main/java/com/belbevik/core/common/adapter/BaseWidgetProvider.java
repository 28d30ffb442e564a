/*
 * Draws one widget row. convert casts the bean to T, then initWidget sizes the row, fills the
 * title and info lines, shows images slot by slot and builds a nested list of the items.
 * Subclasses change the output by overriding the hooks title, info, images, imageHeight and
 * spanCount rather than convert.
 */
package com.belbevik.core.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.core.R;
import com.belbevik.core.common.adapter.widgets.nav.FunctionBean;
import com.belbevik.core.util.AtyIntent;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A CommonNewsAdapter row of bean type T. Unless a provider has a layout of its own, the row is
 * core_widget_row: title, info line, up to three images and the items (FunctionBean) in
 * spanCount() columns (0: one scrolling line). A tap on the row or an item opens its target.
 */
public abstract class BaseWidgetProvider<T extends CommonNewsDelegate> extends BaseItemProvider<CommonNewsBean> {

    @Override
    public int getLayoutId() {
        return R.layout.core_widget_row;
    }

    /**
     * T is erased, so this cast never fails here. A wrong bean fails only later, when an override
     * uses it as T.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void convert(@NonNull BaseViewHolder holder, CommonNewsBean item) {
        convert(holder, (T) item);
    }

    public void convert(BaseViewHolder holder, T item) {
        initWidget(holder, item);
    }

    protected void initWidget(BaseViewHolder holder, T item) {
        // T is bounded only by CommonNewsDelegate, so the item is cast back to CommonNewsBean for
        // its height and items.
        CommonNewsBean bean = (CommonNewsBean) item;
        initWidgetSize(holder, bean.getHeight());
        show(holder.getView(R.id.row_title), title(item));
        show(holder.getView(R.id.row_info), info(item));
        List<String> images = images(item);
        LinearLayout row = holder.getView(R.id.row_images);
        row.setVisibility(images == null || images.isEmpty() ? View.GONE : View.VISIBLE);
        // imageHeight() is in dp; for example, 90 dp at density 3 gives 270 px.
        row.getLayoutParams().height = dp(imageHeight());
        // Each ImageView child is one slot, and slot i shows images[i] when it exists. With two
        // urls and three slots, the third slot is hidden; urls beyond the slot count are not
        // shown.
        for (int i = 0; i < row.getChildCount(); i++) {
            ImageView image = (ImageView) row.getChildAt(i);
            image.setVisibility(images != null && i < images.size() ? View.VISIBLE : View.GONE);
            if (image.getVisibility() == View.VISIBLE) Glide.with(image).load(images.get(i)).into(image);
        }
        RecyclerView list = holder.getView(R.id.row_items);
        List<FunctionBean> items = bean.getItems(FunctionBean.class);
        list.setVisibility(items == null || items.isEmpty() ? View.GONE : View.VISIBLE);
        list.setLayoutManager(spanCount() > 0 ? new GridLayoutManager(context, spanCount())
                : new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Grid cells fill their column. Horizontal items get a fixed 120 dp width, which is 360 px
        // at density 3.
        list.setAdapter(new ItemAdapter(items, spanCount() > 0 ? ViewGroup.LayoutParams.MATCH_PARENT : dp(120)));
    }

    /** Sizes the row from the widget's design height (dp on a 375 dp wide screen); 0 or less wraps. */
    protected void initWidgetSize(BaseViewHolder holder, int height) {
        int width = holder.itemView.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // For example, height 200 on a 1080 px wide screen gives 1080*200/375 = 576 px; integer
        // division drops the remainder.
        params.height = height > 0 ? width * height / 375 : ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(params);
    }

    protected String title(T item) {
        return ((CommonNewsBean) item).getTitle();
    }

    protected String info(T item) {
        return null;
    }

    protected List<String> images(T item) {
        return null;
    }

    protected int imageHeight() {
        return 90;
    }

    protected int spanCount() {
        return 1;
    }

    @Override
    public void onClick(@NonNull BaseViewHolder holder, @NonNull View view, CommonNewsBean data, int position) {
        // The whole row bean is serialized, so the target comes from the row's own fields, not an
        // item's.
        AtyIntent.jumpTo(GsonUtils.toJson(data));
    }

    private int dp(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        // Null and empty text both hide the view, so a hook that returns null removes its line.
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static class ItemAdapter extends BaseQuickAdapter<FunctionBean, BaseViewHolder> {
        private final int width;

        ItemAdapter(List<FunctionBean> items, int width) {
            super(R.layout.core_widget_item, items);
            this.width = width;
            // getItem(position) reads this nested adapter, so a tap opens that item rather than
            // the row.
            setOnItemClickListener((adapter, view, position) -> AtyIntent.jumpTo(GsonUtils.toJson(getItem(position))));
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, FunctionBean item) {
            holder.itemView.getLayoutParams().width = width;
            holder.setText(R.id.item_title, item.getTitle());
            ImageView image = holder.getView(R.id.item_image);
            // Only a null image hides the view; an empty string still shows it and is passed to
            // Glide.
            image.setVisibility(item.getImage() == null ? View.GONE : View.VISIBLE);
            Glide.with(image).load(item.getImage()).into(image);
        }
    }
}
