/*
 * Adds a fixed pixel gap through getItemOffsets. Only the right and bottom edges get it, so items
 * in the first column have no left gap and items in the top row have no top gap.
 */
package com.valrora.gyl.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item the given space (px) on its right and bottom.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.right = space;
        outRect.bottom = space;
    }
}
