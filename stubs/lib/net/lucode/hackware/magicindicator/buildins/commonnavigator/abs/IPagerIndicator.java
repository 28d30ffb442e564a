package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import java.util.List;

/**
 * Stand-in for MagicIndicator's indicator (see MagicIndicator): follows the page events over the
 * title slots it is given.
 */
public interface IPagerIndicator extends IPagerNavigator {
    void onPositionDataProvide(List<Rect> titles);
}
