/*
 * Lists configured menu entries by name in the config row layout. The display field is not
 * consulted here, so any filtering must happen before the entries are set.
 */
package com.belbevik.component_users.adapter;

import androidx.annotation.NonNull;

import com.belbevik.component_users.R;
import com.belbevik.component_users.entity.UserMenuEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Rows of configured menu entries, by name.
 */
public class MyMenuConfigAdapter extends BaseQuickAdapter<UserMenuEntity, BaseViewHolder> {

    public MyMenuConfigAdapter() {
        // Reuses the me tab's config row layout.
        super(R.layout.item_me_config);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserMenuEntity item) {
        holder.setText(R.id.txt_title, item.getName());
    }
}
