/*
 * Holds a banner item layout whose player view, found by id, MultipleTypesAdapter sets up, gives a
 * thumbnail and sends fullscreen.
 */
package com.valrora.gyl.customview.videobanner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrora.gyl.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

// 视频对应的holder
public class VideoHolder extends RecyclerView.ViewHolder {

    public StandardGSYVideoPlayer player;

    public VideoHolder(View view) {
        super(view);
        this.player = view.findViewById(R.id.player);
    }
}
