/*
 * Wraps either a home product or a home advert as one row of a multi-type list and reports the row
 * kind through MultiItemEntity. Setting one of product or advert does not clear the other.
 */
package com.valrora.gyl.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeBean implements MultiItemEntity {
    public static final int GRIDITEM = 0;
    public static final int ADITEM = 1;

    public HomeIndexBean.ProductsDetailRespons product;
    public HomeIndexBean.AdvertsDetailRespons advert;

    public HomeIndexBean.ProductsDetailRespons getProduct() {
        return product;
    }

    public void setProduct(HomeIndexBean.ProductsDetailRespons product) {
        this.product = product;
    }

    public HomeIndexBean.AdvertsDetailRespons getAdvert() {
        return advert;
    }

    public void setAdvert(HomeIndexBean.AdvertsDetailRespons advert) {
        this.advert = advert;
    }

    public int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Folds any itemType other than GRIDITEM into ADITEM, so the adapter only ever sees 0 or 1:
     * itemType 0 gives 0, while 1, 5 or -1 give 1. An unset itemType is 0, so such a row counts as
     * a grid item.
     */
    @Override
    public int getItemType() {
        return itemType == GRIDITEM ? GRIDITEM : ADITEM;
    }
}
