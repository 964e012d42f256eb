/*
 * One entry of a list grouped by company: an int collection_id, the company name, and that entry's
 * orders as nested CollectionOrderDetailRespons items. Each item carries an order's id and number,
 * the product image, name and spec name, the amount and the quantity. Everything is plain getters
 * and setters, with no derived values.
 */
package com.valrora.gyl.bean;

import java.util.List;

public class FavoriteBean {
    /**
     * An int here while CollectionBean keeps collection_id as a String, so values passed between
     * the two need converting.
     */
    private int collection_id;
    private String company_name;
    /**
     * Null until set, so check it before iterating.
     */
    private List<CollectionOrderDetailRespons> collection_order;

    public int getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(int collection_id) {
        this.collection_id = collection_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public List<CollectionOrderDetailRespons> getCollection_order() {
        return collection_order;
    }

    public void setCollection_order(List<CollectionOrderDetailRespons> collection_order) {
        this.collection_order = collection_order;
    }

    /**
     * Static nested, so it can be created without a FavoriteBean instance.
     */
    public static class CollectionOrderDetailRespons {
        /**
         * order_id and order_number are separate strings; neither is derived from the other here.
         */
        private String order_id;
        private String order_number;
        private String product_img;
        private String product_name;
        private String product_spec_name;
        /**
         * The amount is a String and the quantity an int; nothing here multiplies or formats them.
         */
        private String order_money;
        /**
         * Reads 0 when never set.
         */
        private int product_num;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getProduct_img() {
            return product_img;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_spec_name() {
            return product_spec_name;
        }

        public void setProduct_spec_name(String product_spec_name) {
            this.product_spec_name = product_spec_name;
        }

        public String getOrder_money() {
            return order_money;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public int getProduct_num() {
            return product_num;
        }

        public void setProduct_num(int product_num) {
            this.product_num = product_num;
        }
    }
}
