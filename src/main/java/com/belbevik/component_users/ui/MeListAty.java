/*
 * Base for the me tab's list screens. init binds the title from the activity label, attaches the
 * shared text adapter and fetches UsersViewModel. Subclasses then call show with the JSON key to
 * display and request a list. The raw rows are kept so that tap handlers can map a position back
 * to its source object.
 */
package com.belbevik.component_users.ui;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.component_users.R;
import com.belbevik.component_users.UsersViewModel;
import com.belbevik.core.base.BaseAty;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A list screen of the me tab: its label as the title, then rows of text.
 */
abstract class MeListAty extends BaseAty {
    /**
     * Shared by subclasses, which add their own tap handlers after super.init.
     */
    protected final BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_me_config) {
        @Override
        protected void convert(@NonNull BaseViewHolder holder, String item) {
            holder.setText(R.id.txt_title, item);
        }
    };
    protected UsersViewModel usersViewModel;
    /**
     * Set on each answer, in the same order as the adapter's texts.
     */
    protected List<JsonObject> rows;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_me_list;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.txt_title)).setText(getTitle());
        // The title above is the activity's own label, which is why subclasses need no title code.
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Subclasses must call super.init before show, because show needs this view model.
        usersViewModel = getAtyScopeVM(UsersViewModel.class);
    }

    /** Shows each row's value under key. */
    protected void show(String key) {
        // Each call adds another observer, so show should be called once per screen.
        usersViewModel.listLiveData.observe(this, rows -> {
            this.rows = rows;
            List<String> texts = new ArrayList<>();
            // A null answer yields an empty list.
            for (int i = 0; rows != null && i < rows.size(); i++) {
                // Every row must hold key as a primitive value, otherwise get returns null or
                // getAsString throws.
                texts.add(rows.get(i).get(key).getAsString());
            }
            adapter.setList(texts);
        });
    }
}
