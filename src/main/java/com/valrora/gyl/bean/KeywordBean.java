/*
 * Carries one keyword string through a getter and setter.
 */
package com.valrora.gyl.bean;

public class KeywordBean {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
