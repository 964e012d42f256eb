/*
 * Holds an id and display name plus a mutable checked flag.
 */
package com.valrora.gyl.bean;

/**
 * One choice in the product filter; built on the client.
 */
public class FilterItemBean {
    private String id;
    private String name;
    /**
     * Defaults to false until setChecked changes it; setting one item does not clear the others.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
