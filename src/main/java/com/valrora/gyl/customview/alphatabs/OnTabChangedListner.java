package com.valrora.gyl.customview.alphatabs;

/**
 * Told the position of the tab that became selected.
 */
public interface OnTabChangedListner {
    void onTabSelected(int position);
}
