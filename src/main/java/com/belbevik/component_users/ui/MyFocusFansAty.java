/*
 * Lists the accounts the signed-in user follows and its fans, a tab for each. Selecting a tab
 * recolours both tabs and requests that list. The shared LiveData then replaces the rows with the
 * nickname of each entry.
 */
package com.belbevik.component_users.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belbevik.component_users.R;

/**
 * Whom the signed-in user follows, and its fans, a tab each.
 */
public class MyFocusFansAty extends MeListAty {

    @Override
    protected void init() {
        super.init();
        show("nickname");
        // The tab bar is hidden in the shared layout and shown only by this screen.
        findViewById(R.id.layout_tabs).setVisibility(View.VISIBLE);
        TextView follows = findViewById(R.id.txt_follows);
        TextView fans = findViewById(R.id.txt_fans);
        follows.setOnClickListener(v -> select(follows, fans, "follows"));
        fans.setOnClickListener(v -> select(fans, follows, "fans"));
        // Opens on the follows tab.
        select(follows, fans, "follows");
    }

    /**
     * Taps in quick succession each send a request, and whichever answer arrives last fills the
     * list.
     */
    private void select(TextView tab, TextView other, String list) {
        tab.setTextColor(ContextCompat.getColor(this, R.color.primary));
        other.setTextColor(ContextCompat.getColor(this, R.color.black_999));
        usersViewModel.getList(list);
    }
}
