package com.valrora.gyl.utils;

/**
 * Width and height in pixels, as computed by BitmapUtil.getImageSize.
 */
public class ImageSize {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
