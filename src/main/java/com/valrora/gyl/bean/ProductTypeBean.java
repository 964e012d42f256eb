/*
 * A category node with an id, name, image and an optional list of child nodes of the same type,
 * forming a tree, plus an enable flag.
 */
package com.valrora.gyl.bean;

import java.util.List;

public class ProductTypeBean {
    /**
     * An int, so it reads 0 when unset.
     */
    private int type_id;
    private String type_name;
    private String type_img;
    /**
     * Sub-categories of a parent type; empty or absent for a leaf.
     */
    private List<ProductTypeBean> children;
    /**
     * Selected row of the category list; set on the client.
     */
    private boolean enable;

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType_img() {
        return type_img;
    }

    public void setType_img(String type_img) {
        this.type_img = type_img;
    }

    /**
     * May return null as well as an empty list, so check both before descending.
     */
    public List<ProductTypeBean> getChildren() {
        return children;
    }

    public void setChildren(List<ProductTypeBean> children) {
        this.children = children;
    }

    /**
     * Starts false; setting it on one row does not unset the others.
     */
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
