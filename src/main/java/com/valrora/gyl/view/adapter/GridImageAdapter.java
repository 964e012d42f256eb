/*
 * Shows the picked media as a grid of thumbnails, followed by one extra "add" cell while fewer
 * than selectMax items are held. getItemCount adds that extra slot, and getItemViewType marks the
 * slot at index list.size() as TYPE_CAMERA. onBindViewHolder then binds either the add image or a
 * thumbnail with a delete icon, a duration badge and an optional item click. setList keeps the
 * caller's list object rather than a copy, so deletions made here change that list. Only delete
 * and the delete icon notify the RecyclerView; remove and setList leave notifying to the caller.
 */
package com.valrora.gyl.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valrora.gyl.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder>{
    public final static String TAG = "PictureSelector";

    /**
     * Upper bound that hides the add cell. With the default of 9, eight items give nine cells
     * (eight thumbnails plus the add cell), and nine items also give nine cells with no add cell.
     */
    private int selectMax = 9;
    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    /**
     * Drawable resource id from the constructor, drawn in the add cell.
     */
    private final int defaultAddImg;
    /**
     * Only stored and returned by the accessors below; nothing else in this class reads it.
     */
    private HashMap<String,String> imgMap = new HashMap<>();

    public HashMap<String, String> getImgMap() {
        return imgMap;
    }

    public void setImgMap(HashMap<String, String> imgMap) {
        this.imgMap = imgMap;
    }

    /**
     * Removes the item and notifies the RecyclerView. The range change rebinds every row from the
     * removed index onward, so the add cell can come back once the count drops below selectMax.
     * Any exception is caught and printed.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener,int defaultAddImg) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.defaultAddImg = defaultAddImg;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Unlike delete, this changes only the data and sends no notification, so the caller must
     * refresh the view afterwards.
     */
    public void remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // Worked example with selectMax 9: 3 items give 4 cells (index 3 is the add cell), and 9
        // items give 9 cells.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        android.view.View view = mInflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(android.view.View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }


    /**
     * The ternary gives list.size() in both branches. Index list.size() exists only when
     * getItemCount added the extra slot, so this is true only for the add cell.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(defaultAddImg);
            // The add cell hands every tap to the listener passed to the constructor.
            holder.mImg.setOnClickListener(view -> mOnAddPicClickListener.onAddPicClick());
            holder.mIvDel.setVisibility(android.view.View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(android.view.View.VISIBLE);
            holder.mIvDel.setOnClickListener(view -> {
                // The position is read when the tap happens, not taken from the bound position,
                // because earlier deletions may have moved this row.
                int index = holder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size());
                }
            });
            LocalMedia media = list.get(position);
            // A missing item or an empty path returns before any thumbnail, badge or item click is
            // bound for this row.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            //展示的图片
            int chooseModel = media.getChooseModel();
            String path;
            // Picks the file to display. A cut but uncompressed item uses the cut path, any
            // compressed item uses the compressed path, and all other items use the original path.
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                path = media.getCompressPath();
            } else {
                //原图
                path = media.getPath();
            }
            Log.i(TAG, "原图地址::" + media.getPath());

            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                // The compressed file size is shown in whole KiB through integer division, so 1500
                // bytes log as 1k.
                Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                Log.i(TAG, "Android Q特有地址::" + media.getAndroidQToPath());
            }
            if (media.isOriginal()) Log.i(TAG, "是否开启原图功能::" + true);
            if (media.isOriginal()) Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());

            long duration = media.getDuration();
            boolean isHasVideo = PictureMimeType.isHasVideo(media.getMimeType());
            // The badge shows only for video MIME types. Audio items force it visible below and
            // swap in the audio icon.
            holder.tvDuration.setVisibility(isHasVideo ? android.view.View.VISIBLE : android.view.View.GONE);
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(android.view.View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
            }
            // The duration is formatted even when the badge is hidden, so a reused holder never
            // keeps an older text.
            holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.gray_hint2)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .apply(options)
                        .into(holder.mImg);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
