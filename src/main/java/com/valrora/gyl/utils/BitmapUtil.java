/*
 * Computes a display size for a bitmap, capped at 400 pixels on the long side, with a 150-pixel
 * minimum applied to the short side when the source's short side is under 150. getImageSize
 * re-encodes the bitmap to JPEG in memory and reads back only the encoded dimensions. It then
 * scales them into an ImageSize holder, returning null for a null or recycled bitmap.
 */
package com.valrora.gyl.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtil {

    public static ImageSize getImageSize(Bitmap bitmap) {
        ImageSize imageSize = new ImageSize();
        // This check must come before compress, which cannot work on a missing or recycled bitmap;
        // callers get null instead of an ImageSize.
        if (null == bitmap || bitmap.isRecycled()) {
            return null;
        }
        int width;
        int height;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        byte[] bytes = os.toByteArray();
        try {
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeByteArray allocates no pixels and only fills outWidth
        // and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        width = options.outWidth;
        height = options.outHeight;

        // A wider than tall bitmap is fitted by its width, any other by its height. For example,
        // 500x450 becomes 400x360.
        if (width > height) {
            if (width >= 400) {
                imageSize.setWidth(400);
                imageSize.setHeight((400 * height) / width);
            }
            else{
                imageSize.setWidth(width);
                imageSize.setHeight(height);
            }

            // The 150 floor tests the source height, not the scaled one. So 1000x100 becomes
            // 400x40 and then 400x150, because 150*1000/100 = 1500 is capped at 400. Meanwhile
            // 1000x300 stays at 400x120.
            if(height<150){
                imageSize.setHeight(150);
                if(((150 * width) / height)>400){
                    imageSize.setWidth(400);
                }
                else{
                    imageSize.setWidth((150 * width) / height);
                }
            }
        } else {
            // Equal sides land here, so 1000x1000 gives 400x400. 100x800 first scales to 50x400;
            // the width floor then sets the width to 150, and 150*800/100 = 1200 caps the height
            // at 400, giving 150x400.
            if (height >= 400) {
                imageSize.setHeight(400);
                imageSize.setWidth((400 * width) / height);
            }
            else{
                imageSize.setHeight(height);
                imageSize.setWidth(width);
            }

            if(width<150){
                imageSize.setWidth(150);
                if(((150 * height) / width)>400){
                    imageSize.setHeight(400);
                }
                else{
                    imageSize.setHeight((150 * height) / width);
                }
            }
        }
        return imageSize;
    }
}
