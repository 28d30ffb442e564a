package com.belbevik.sd.component.main.news;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.sd.R;
import com.belbevik.sd.component.main.top.TopFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * Channels as tabs over pages of TopFragments, in a view made from layout channel_pager. The pages
 * are children of host (a TopFragment reads its cache only when host is the NewsFragment).
 */
public class ChannelPager {

    public static void show(Fragment host, View root, List<ChannelData> channels) {
        ViewPager2 pager = root.findViewById(R.id.channel_pager);
        pager.setAdapter(new FragmentStateAdapter(host) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return new TopFragment(channels.get(position));
            }

            @Override
            public int getItemCount() {
                return channels.size();
            }
        });
        TabLayout tabs = root.findViewById(R.id.channel_tabs);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(channels.get(position).getCatename())).attach();
    }

    /** A list channel: its rows are the server's feed named param. */
    public static ChannelData channel(String title, String param) {
        ChannelData data = new ChannelData(1, title);
        data.setType("article");
        data.setParam(param);
        data.setId(param);
        return data;
    }
}
