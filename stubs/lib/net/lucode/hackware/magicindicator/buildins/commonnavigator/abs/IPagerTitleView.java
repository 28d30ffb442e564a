package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for MagicIndicator's title view (see MagicIndicator): the view of one item's slot.
 */
public interface IPagerTitleView {
}
