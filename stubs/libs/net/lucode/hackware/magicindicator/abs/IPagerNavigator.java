// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by any registry here:
// only the members this app calls.
package net.lucode.hackware.magicindicator.abs;

/** A view that follows a pager; MagicIndicator hands it the pager's events. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
