/*
 * The TV and radio tab: two fixed list channels, the "tv" and "radio" feeds, shown as ChannelPager
 * pages in that order, with no request to build the tabs.
 */
package com.belbevik.sd.component.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.belbevik.sd.component.main.news.ChannelPager;
import com.belbevik.sd.component.main.news.ChannelPagerFragment;

import java.util.Arrays;

/**
 * The TV and radio tab.
 */
public class TVFragment extends ChannelPagerFragment {
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        ChannelPager.show(this, view, Arrays.asList(ChannelPager.channel("电视", "tv"), ChannelPager.channel("广播", "radio")));
    }
}
