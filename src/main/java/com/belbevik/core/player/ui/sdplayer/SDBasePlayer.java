package com.belbevik.core.player.ui.sdplayer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A player goes full screen by laying its view over the activity's content with the tag
 * FULL_SCREEN.
 */
public class SDBasePlayer {
    public static final String FULL_SCREEN = "sd_player_full_screen";

    /**
     * true while a full-screen player covers the screen; it then leaves full screen, as back does.
     */
    public static boolean isFullScreen(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View player = content.findViewWithTag(FULL_SCREEN);
        if (player == null) {
            return false;
        }
        content.removeView(player);
        return true;
    }
}
