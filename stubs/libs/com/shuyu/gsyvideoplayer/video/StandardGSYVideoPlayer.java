// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by any registry here: only the members
// this app calls. It is a plain stand-in for a video player that can't run here (there is no video decoder):
// it keeps the URL and shows the thumbnail with a back and a fullscreen button; nothing plays.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final FrameLayout mThumbContainer;
    private final TextView mBackButton;
    private final TextView mFullscreenButton;
    private String mUrl;
    private boolean mIfCurrentIsFullscreen;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#333333"));
        mThumbContainer = new FrameLayout(context);
        addView(mThumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBackButton = button(context, "返回", Gravity.TOP | Gravity.START);
        mFullscreenButton = button(context, "全屏", Gravity.BOTTOM | Gravity.END);
    }

    private TextView button(Context context, String text, int gravity) {
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.parseColor("#99000000"));
        button.setPadding(padding, padding, padding, padding);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    /**
     * The cacheWithPlay flag and title are ignored and only the URL is kept, while the library
     * shows the title in its title text and caches the video while playing when the flag is set.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        return true;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setThumbImageView(View view) {
        mThumbContainer.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mThumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** Puts a copy of this player over the activity content; back or its fullscreen button closes it. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The actionBar and statusBar flags are ignored here, while GSYVideoPlayer uses them to
        // hide the action bar and status bar in fullscreen.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        final Activity activity = (Activity) context;
        StandardGSYVideoPlayer player = new StandardGSYVideoPlayer(activity);
        player.setUp(mUrl, true, null);
        player.mIfCurrentIsFullscreen = true;
        player.setBackgroundColor(Color.BLACK);
        player.setClickable(true);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.backFromWindowFull(activity);
            }
        };
        player.mBackButton.setOnClickListener(close);
        player.mFullscreenButton.setOnClickListener(close);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return player;
    }

    public void onVideoReset() {
    }
}
