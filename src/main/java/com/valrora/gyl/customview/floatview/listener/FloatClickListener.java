package com.valrora.gyl.customview.floatview.listener;

import com.valrora.gyl.customview.floatview.FloatRootView;

/**
 * Told when the floating button is tapped (not dragged).
 */
public interface FloatClickListener {
    void onClick(FloatRootView targetView);
}
