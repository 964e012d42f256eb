/*
 * Carries one collection_id as a String; FavoriteBean holds the same-named field as an int.
 */
package com.valrora.gyl.bean;

public class CollectionBean {
    private String collection_id;

    public String getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }
}
