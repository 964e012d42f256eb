/*
 * Carries one img_path string through a getter and setter.
 */
package com.valrora.gyl.bean;

public class PosterBean {
    private String img_path;

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }
}
