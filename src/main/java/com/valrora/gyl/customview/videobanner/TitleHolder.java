/*
 * Holds a banner item layout that must contain a view with id bannerTitle; if the layout lacks it,
 * title is null.
 */
package com.valrora.gyl.customview.videobanner;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrora.gyl.R;

// 标题对应的holder
public class TitleHolder extends RecyclerView.ViewHolder {

    public TextView title;

    public TitleHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.bannerTitle);

    }
}
