/*
 * Tags a label with an item type for a multi-item list; getItemType returns the stored value,
 * which the library's multi-item adapters read to choose a view type.
 */
package com.valrora.gyl.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecommendBean implements MultiItemEntity {

    public static final int SUPPLY = 2;
    public static final int PURCHASE = 3;
    public static final int ADVANCE = 4;

    private String labelName;
    private int itemType;

    /**
     * Neither the constructor nor the setter checks itemType against SUPPLY, PURCHASE or ADVANCE,
     * so any int is kept.
     */
    public RecommendBean(int itemType, String labelName) {
        this.itemType = itemType;
        this.labelName = labelName;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
