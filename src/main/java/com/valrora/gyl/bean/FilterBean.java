package com.valrora.gyl.bean;

import java.util.List;

/**
 * One group of the product filter; built on the client.
 */
public class FilterBean {
    private String title;
    /**
     * 1 category, 2 area, 3 stock, 4 deposit.
     */
    private int type;
    private List<FilterItemBean> contentList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<FilterItemBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<FilterItemBean> contentList) {
        this.contentList = contentList;
    }
}
