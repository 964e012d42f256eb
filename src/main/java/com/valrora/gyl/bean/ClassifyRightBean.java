/*
 * Describes one row of a multi-type list for the BaseRecyclerViewAdapterHelper library, whose
 * multi-item adapters call getItemType to choose each row's layout; the other fields are plain
 * data with accessors.
 */
package com.valrora.gyl.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ClassifyRightBean implements MultiItemEntity {

  private int itemType;
  private int parentType;
  private String childName;
  private String childImg;
  private int typeId;
  /**
   * advert_product is a free String; this class checks none of the codes listed in its comment.
   */
  private String advert_product;//点击图片广告切换 1:商品类型 2 广告 3:分类
  public static final int IMG = 0;
  public static final int TITLE = 1;
  public static final int IMG_TEXT = 2;

  public String getAdvert_product() {
    return advert_product;
  }

  public void setAdvert_product(String advert_product) {
    this.advert_product = advert_product;
  }

  public int getParentType() {
    return parentType;
  }

  public void setParentType(int parentType) {
    this.parentType = parentType;
  }

  public String getChildName() {
    return childName;
  }

  public void setChildName(String childName) {
    this.childName = childName;
  }

  public String getChildImg() {
    return childImg;
  }

  public void setChildImg(String childImg) {
    this.childImg = childImg;
  }

  public int getTypeId() {
    return typeId;
  }

  public void setTypeId(int typeId) {
    this.typeId = typeId;
  }

  public void setItemType(int itemType) {
    this.itemType = itemType;
  }

  @Override
  public int getItemType() {
    // Normalizes the stored type: 0, 1 and 2 map to themselves and any other value falls back to
    // IMG. For example, setItemType(7) still yields 0, so an adapter never receives an unknown
    // type from this bean.
    int type;
    switch (itemType) {
      case IMG:
        type = IMG;
        break;
      case TITLE:
        type = TITLE;
        break;
      case IMG_TEXT:
        type = IMG_TEXT;
        break;
      default:
        type = IMG;
        break;

    }
    return type;
  }
}
