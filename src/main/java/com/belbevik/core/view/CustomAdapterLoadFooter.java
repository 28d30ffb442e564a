/*
 * Supplies the load-more row for the adapter library's load-more feature. It is one layout with a
 * view per state, and BaseLoadMoreView shows one of them at a time as loading starts, succeeds,
 * fails or reaches the end.
 */
package com.belbevik.core.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbevik.core.R;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The feed's load-more line: loading, failed (a tap retries) or the end.
 */
public class CustomAdapterLoadFooter extends BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        // attachToRoot is false because the adapter adds the row to the list itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.core_load_footer, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.load_loading);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_complete);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_end);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_fail);
    }
}
