package net.lucode.hackware.magicindicator.abs;

/**
 * Stand-in for MagicIndicator's navigator (see MagicIndicator): receives the pager's page events.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
