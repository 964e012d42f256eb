/*
 * Serves banner pages of two kinds from BannerBean items: viewType 1 shows an image and viewType 2
 * shows a video player. getItemViewType reads each bean's type, and onCreateHolder inflates the
 * matching holder. onBindView then casts the holder back by that same type before filling it, so
 * all three must agree on the numbers.
 */
package com.valrora.gyl.customview.videobanner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MultipleTypesAdapter extends BannerAdapter<BannerBean, RecyclerView.ViewHolder> {

    private Context context;

    public MultipleTypesAdapter(Context context,List<BannerBean> datas) {
        super(datas);
        this.context = context;
    }

    //根据类型创建对应的ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
            case 2:
                return new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video));

        }
        // Unknown viewTypes also get the image layout, but onBindView fills only types 1 and 2.
        return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
    }

    //根据位置返回对应的类型
    @Override
    public int getItemViewType(int position) {
        // The banner's adapter position is first mapped back to an index in mDatas, so the type
        // read here matches the bean that gets bound.
        return mDatas.get(getRealPosition(position)).viewType;
    }

    //对ViewHolder绑定数据
    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerBean data, int position, int size) {
        switch (holder.getItemViewType()) {
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                Glide.with(context).load(data.imageUrl).into(imageHolder.imageView);
                break;
            case 2:
                final VideoHolder videoHolder = (VideoHolder) holder;
                // For video beans imageUrl carries the video address, and it feeds both the player
                // and the thumbnail load below.
                videoHolder.player.setUp(data.imageUrl,true,null);
                videoHolder.player.getBackButton().setVisibility(View.GONE);
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each bind builds a new thumbnail view. Glide's frame option is in microseconds,
                // so 40 * 1000 takes the frame at 40 ms, center-cropped.
                Glide.with(context)
                        .setDefaultRequestOptions(
                                new RequestOptions()
                                        .frame(40 * 1000)
                                        .centerCrop()
                        )
                        .load(data.imageUrl)
                        .into(imageView);
                videoHolder.player.setThumbImageView(imageView);
                    // setOnClickListener replaces any earlier listener, so a recycled holder keeps
                    // a single handler, which opens window fullscreen from the adapter's context.
                    videoHolder.player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            videoHolder.player.startWindowFullscreen(context, false, false);
                        }
                    });

                break;
        }
    }


}
