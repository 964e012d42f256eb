package com.valrora.gyl.bean;

/**
 * One page of the product detail banner. The fields are public because the banner adapter reads
 * them directly.
 */
public class BannerBean {
    public String imageUrl;
    /**
     * 1 image, 2 video.
     */
    public int viewType;

    public BannerBean(String imageUrl, int viewType) {
        this.imageUrl = imageUrl;
        this.viewType = viewType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getViewType() {
        return viewType;
    }
}
