// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by any registry here:
// only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** Drawn behind the titles; it reads the title views' positions to mark the selected one. */
public interface IPagerIndicator {
    void onTitleViewsProvide(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
