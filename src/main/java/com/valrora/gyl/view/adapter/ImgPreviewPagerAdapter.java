/*
 * Pages through a list of image addresses at full screen, one zoomable PhotoView per page.
 * instantiateItem creates the view, loads the image, adds it to the container and returns the view
 * as the page key. destroyItem removes that view again. Tapping any page closes the hosting
 * activity.
 */
package com.valrora.gyl.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.valrora.gyl.R;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.GlideUtils;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class ImgPreviewPagerAdapter extends PagerAdapter {
    private List<String> imgs;
    private Activity mContext;
    private LayoutInflater mInflater;

    public ImgPreviewPagerAdapter(List<String> imgs, Activity context) {
        this.imgs = imgs;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself, so identity comparison is
        // enough here.
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        // An empty address is replaced by "" before loading. R.mipmap.news_load_failed is passed
        // to GlideUtils along with the address.
        GlideUtils.with(mContext, CommonUtils.isEmpty(imgs.get(position)) ? "" : imgs.get(position), R.mipmap.news_load_failed, photoView);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        photoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mContext.finish();
                // Called right after finish(): no enter animation, and R.anim.a3 as the exit
                // animation.
                mContext.overridePendingTransition(0, R.anim.a3);//关闭动画
            }
        });

        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
