package com.valrora.gyl.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide shortcuts for loading a URL into an ImageView.
 */
public class GlideUtils {

    public static void with(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The placeholder also stands in when loading fails, so an empty URL ends on it.
     */
    public static void with(Context context, String url, int placeholderRes, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }
}
