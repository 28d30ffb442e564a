/*
 * Makes a MagicIndicator follow a Banner by forwarding the banner's three page-change callbacks
 * (scrolled, selected and scroll state) to the indicator unchanged.
 */
package com.belbevik.core.util;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * MagicIndicator's pager binding for a Banner: its page events (real positions) reach the indicator.
 */
public class CustomVPHelper {

    public static void bind(MagicIndicator indicator, Banner<?, ?> banner) {
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The indicator takes the banner's position as its tab index, so it needs as many
                // tabs as the banner has pages.
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}
