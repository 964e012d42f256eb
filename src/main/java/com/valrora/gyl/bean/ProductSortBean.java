/*
 * Holds one sort option: its name, a checkd flag that starts false, and a direction that can be
 * true, false or null.
 */
package com.valrora.gyl.bean;

/**
 * 商品排序规则 Bean
 */
public class ProductSortBean {
    private String sortName;
    private boolean checkd;
    /**
     * This is a boxed Boolean, so it reads null until it is set, and unboxing it to boolean while
     * it is null throws NullPointerException.
     */
    private Boolean arrowdDirection;

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public boolean isCheckd() {
        return checkd;
    }

    public void setCheckd(boolean checkd) {
        this.checkd = checkd;
    }

    public Boolean getArrowdDirection() {
        return arrowdDirection;
    }

    public void setArrowdDirection(Boolean arrowdDirection) {
        this.arrowdDirection = arrowdDirection;
    }
}
