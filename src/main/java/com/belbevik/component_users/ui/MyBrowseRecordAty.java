package com.belbevik.component_users.ui;

import com.belbevik.core.util.AtyIntent;

/**
 * The signed-in user's browse records; a tap opens the record's page.
 */
public class MyBrowseRecordAty extends MeListAty {

    @Override
    protected void init() {
        super.init();
        show("title");
        adapter.setOnItemClickListener((a, view, position) -> AtyIntent.jumpTo(rows.get(position).toString()));
        usersViewModel.getList("history");
    }
}
