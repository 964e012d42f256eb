/*
 * Feeds a banner carousel. Each page is inflated from item_home_banner, loads the banner image
 * with Glide and shows the banner title underneath.
 */
package com.valrora.gyl.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.HomeIndexBean;
import com.valrora.gyl.utils.CommonUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<HomeIndexBean.BannersDetailRespons, RecyclerView.ViewHolder> {

    private final Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the context given to the constructor to inflate, not the parent's context.
        return new ImageTitleHolder(LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false));
    }

    public HomeBannerAdapter(List<HomeIndexBean.BannersDetailRespons> list, Context context) {
        super(list);
        this.context = context;
    }

    @Override
    public void onBindView(@NonNull RecyclerView.ViewHolder holder, HomeIndexBean.BannersDetailRespons data, int position, int size) {
        // This cast holds because onCreateHolder only ever creates an ImageTitleHolder.
        ImageTitleHolder imageTitleHolder = (ImageTitleHolder) holder;
        Glide.with(context)
                .load(data.getBanner_img())
                .into(imageTitleHolder.imageView);
        // The title is passed through CommonUtils.getString before it is shown.
        imageTitleHolder.textView.setText(CommonUtils.getString(data.getBannel_title()));
    }

    public static class ImageTitleHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public ImageTitleHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.image);
            this.textView = view.findViewById(R.id.tv_tip);
        }
    }
}
