/*
 * Holds a banner item whose root view must itself be an ImageView, because the constructor casts
 * that root and fails otherwise.
 */
package com.valrora.gyl.customview.videobanner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

// 图片对应的holder
public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        this.imageView = (ImageView) view;

    }
}
