/*
 * Static helpers that open third-party pickers from a screen. Each helper configures a
 * PictureSelector gallery that loads thumbnails with GlideEngine and compresses the chosen images,
 * or it starts a MaterialFilePicker. The caller gets the selection asynchronously. The
 * single-picture variants deliver it to the caller's onActivityResult under
 * PictureConfig.CHOOSE_REQUEST. The multi-select variant delivers it to the supplied listener. The
 * file picker delivers it to onActivityResult under the request code it is given.
 */
package com.valrora.gyl.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

import com.valrora.gyl.view.adapter.GridImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.nbsp.materialfilepicker.MaterialFilePicker;

import java.util.regex.Pattern;

/**
 * Every method is static and only launches a picker. Nothing is returned here, and no state is
 * kept between calls.
 */
public class PictureFileUtil {


    /**
     * 不裁剪图片选取单张
     *
     * @param activity
     * @param code
     */
    public static void selectSinglePictureFromActivityWithNoCrop(Activity activity,
                                                                 int code) {
        // The result comes back with request code CHOOSE_REQUEST. Single selection without cropping, for
        // images only.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)// 列表动画效果
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表动画效果
                .minimumCompressSize(100)
                .synOrAsy(true)//同步true或异步false 压缩
                .compress(true)
                .compressQuality(80)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 裁剪图片选取单张
     *
     * @param activity
     * @param code
     */
    public static void selectSinglePictureFromActivity(Activity activity,
                                                       int code) {
        // Unlike the other single-pick helpers, this gallery offers all media types (ofAll).
        // Images are cropped to a 1:1 ratio. Free-style crop still lets the crop box be resized. A
        // circular dimmed mask is drawn, with no crop frame or grid, and the crop frame can be
        // dragged. Rotation is off and scaling is on. After cropping, images are compressed at
        // quality 80, and files under the 100 threshold are skipped. The result arrives in
        // onActivityResult with request code CHOOSE_REQUEST.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)// 列表动画效果
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表动画效果
                .minimumCompressSize(100)
                .synOrAsy(true)//同步true或异步false 压缩
                .enableCrop(true)
                .compress(true)
                .compressQuality(80)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .isDragFrame(true)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 裁剪图片选取单张
     *
     * @param fragment
     * @param code
     */
    public static void selectSinglePictureFromFragment(Fragment fragment,
                                                       int code) {
        // Same crop settings as the activity variant, but opened from a Fragment and limited to
        // images. The result arrives with request code CHOOSE_REQUEST.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)// 列表动画效果
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表动画效果
                .minimumCompressSize(100)
                .synOrAsy(true)//同步true或异步false 压缩
                .enableCrop(true)
                .compress(true)
                .compressQuality(80)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .isDragFrame(true)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 多选
     *
     * @param activity
     * @param onResultCallbackListener
     * @param adapter                  展示的RecycleViewAdapter
     * @param selectLimit              限制可选择的数量
     */
    public static void selectMultiplePicture(Activity activity,
                                              OnResultCallbackListener onResultCallbackListener,
                                              GridImageAdapter adapter, int selectLimit) {
        // The selection must hold between 1 and selectLimit images. Passing adapter.getData()
        // preselects the images the grid already shows, so reopening the picker continues the
        // earlier choice. The result goes to onResultCallbackListener rather than to
        // onActivityResult, so the caller needs no request code. Compression uses quality 80 and
        // the 100 minimum-size threshold, and it runs synchronously.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)// 列表动画效果
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(selectLimit)
                .minSelectNum(1)
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表动画效果
                .selectionMedia(adapter.getData())// 传入已选图片
                .minimumCompressSize(100)
                .synOrAsy(true)//同步true或异步false 压缩
                .compress(true)
                .compressQuality(80)
                .forResult(onResultCallbackListener);
    }

    /**
     * 打开本地文件
     *
     * @param activity
     * @param code
     */
    public static void openFile(Activity activity, int code) {
        // The regular expression accepts names ending in ".pdf" exactly as written, so a file
        // named "A.PDF" does not match. Hidden files and folders are listed. The picked path comes
        // back to the activity's onActivityResult under the given code.
        new MaterialFilePicker()
                        .withActivity(activity)
                        .withRequestCode(code)
                        .withFilter(Pattern.compile(".*\\.pdf$"))
                        .withFilterDirectories(true)
                        .withHiddenFiles(true) // Show hidden files and folders
                        .start();
    }
}
