/*
 * Carries one item's int ID, title, content text and image path through plain getters and setters.
 */
package com.valrora.gyl.bean;

public class BullentinBean {
    /**
     * An int, so it reads 0 when never set.
     */
    private int ID;
    private String title;
    private String content;
    /**
     * A path string kept as received; nothing here turns it into a full URL.
     */
    private String img_path;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }
}
