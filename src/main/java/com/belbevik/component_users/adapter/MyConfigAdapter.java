/*
 * Draws each me-tab row by its type string. Headers switch between a sign-in prompt and the user's
 * name. Invite and config rows share one layout and differ only by extra views. A list row nests a
 * two-column grid of functions, and banners load an image.
 */
package com.belbevik.component_users.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.component_users.R;
import com.belbevik.component_users.entity.UserConfigEntity;
import com.belbevik.core.common.adapter.widgets.nav.FunctionBean;
import com.belbevik.core.util.AtyIntent;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The me tab's rows, each drawn by its type.
 */
public class MyConfigAdapter extends BaseMultiItemQuickAdapter<UserConfigEntity, BaseViewHolder> {
    /**
     * Indexed by item type, which is the position of the row's type in UserConfigEntity.TYPES, so
     * the two lists must stay in the same order: header and login_header both use item_me_header,
     * and invite and config both use item_me_config.
     */
    private static final int[] LAYOUTS = {R.layout.item_me_header, R.layout.item_me_header, R.layout.item_me_config,
            R.layout.item_me_config, R.layout.item_me_divider, R.layout.item_me_list, R.layout.item_me_banner};

    public MyConfigAdapter() {
        for (int type = 0; type < LAYOUTS.length; type++) {
            addItemType(type, LAYOUTS[type]);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserConfigEntity item) {
        switch (item.getType()) {
            case "header":
            case "login_header":
                // A login_header puts the title in txt_username and hides the prompt. A plain
                // header puts it in txt_login and hides the user block.
                boolean user = "login_header".equals(item.getType());
                holder.setText(user ? R.id.txt_username : R.id.txt_login, item.getTitle())
                        .setGone(R.id.txt_login, user)
                        .setGone(R.id.layout_user, !user);
                load(holder, R.id.img_bg, item.getAdUrl());
                break;
            case "invite":
            case "config":
                // Only invite rows show the code and submit views; config rows hide them.
                boolean invite = "invite".equals(item.getType());
                holder.setText(R.id.txt_title, item.getTitle())
                        .setImageResource(R.id.img_icon, item.getIcon())
                        .setGone(R.id.txt_code, !invite)
                        .setGone(R.id.txt_submit, !invite);
                break;
            case "list":
                RecyclerView functions = holder.getView(R.id.rv_functions);
                // A new layout manager and adapter are built on every bind of this row, so a
                // recycled holder drops its previous grid.
                functions.setLayoutManager(new GridLayoutManager(getContext(), 2));
                BaseQuickAdapter<FunctionBean, BaseViewHolder> adapter = new BaseQuickAdapter<FunctionBean, BaseViewHolder>(
                        R.layout.item_me_config, item.getFunctionsList().getItems(FunctionBean.class)) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder function, FunctionBean bean) {
                        function.setText(R.id.txt_title, bean.getTitle());
                        load(function, R.id.img_icon, bean.getImage());
                    }
                };
                // The tapped FunctionBean is serialized to JSON, and AtyIntent.jumpTo decides from
                // that JSON where to go.
                adapter.setOnItemClickListener((a, view, position) -> AtyIntent.jumpTo(GsonUtils.toJson(a.getItem(position))));
                functions.setAdapter(adapter);
                break;
            // Divider rows have no case and get no binding beyond their layout.
            case "banner":
                load(holder, R.id.img_banner, item.getAdUrl());
                break;
        }
    }

    /**
     * Glide is tied to the view's lifecycle, so a load ends with the screen holding the view.
     */
    private static void load(BaseViewHolder holder, int id, String url) {
        ImageView view = holder.getView(id);
        Glide.with(view).load(url).into(view);
    }
}
