/*
 * Holds the content of a home screen as four lists: adverts, product categories, banners and
 * products, each a list of a nested holder class. The outer class only stores and returns those
 * list references. The nested classes are plain field holders with getters and setters and no
 * logic. HomeBean wraps the product and advert entries to build a mixed list of grid and advert
 * rows.
 */
package com.valrora.gyl.bean;

import java.util.List;

public class HomeIndexBean {

    /**
     * Every list starts null, not empty, until its setter runs, so callers must check for null
     * before iterating. The getters return the stored list itself, so changes made through a
     * returned list show up in this object.
     */
    private List<AdvertsDetailRespons> adverts;
    private List<ProductTypesDetailRespons> product_types;
    private List<BannersDetailRespons> banners;
    private List<ProductsDetailRespons> products;

    public List<AdvertsDetailRespons> getAdverts() {
        return adverts;
    }

    public void setAdverts(List<AdvertsDetailRespons> adverts) {
        this.adverts = adverts;
    }

    public List<ProductTypesDetailRespons> getProduct_types() {
        return product_types;
    }

    public void setProduct_types(List<ProductTypesDetailRespons> product_types) {
        this.product_types = product_types;
    }

    public List<BannersDetailRespons> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersDetailRespons> banners) {
        this.banners = banners;
    }

    public List<ProductsDetailRespons> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsDetailRespons> products) {
        this.products = products;
    }

    /**
     * A product entry. Counts and ids are ints, while both prices and the three label values are
     * text, so comparing prices needs parsing first.
     */
    public static class ProductsDetailRespons {

        /**
         * The label name, text color and background color are separate strings; the class does not
         * check the color format.
         */
        private String product_label_name;
        private String product_label_bgcolor;
        /**
         * product_img_ID is an int kept apart from the product_img string; setting one does not
         * update the other.
         */
        private int product_img_ID;
        private String product_type;
        /**
         * add_num, sale_num and visit_num are separate counters with default 0; none is derived
         * from another here.
         */
        private int add_num;
        /**
         * ID and product_id are distinct fields; the class keeps no link between them.
         */
        private int ID;
        private int visit_num;
        private String product_label_color;
        /**
         * current_selling_price and lineation_price are independent strings; nothing here checks
         * that one is lower than the other.
         */
        private String current_selling_price;
        private String product_img;
        private int product_id;
        private String lineation_price;
        private int sale_num;
        private String product_name;
        private String product_descript;

        public String getProduct_descript() {
            return product_descript;
        }

        public void setProduct_descript(String product_descript) {
            this.product_descript = product_descript;
        }

        public int getSale_num() {
            return sale_num;
        }

        public void setSale_num(int sale_num) {
            this.sale_num = sale_num;
        }

        public int getAdd_num() {
            return add_num;
        }

        public void setAdd_num(int add_num) {
            this.add_num = add_num;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_img() {
            return product_img;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

        public String getProduct_label_color() {
            return product_label_color;
        }

        public void setProduct_label_color(String product_label_color) {
            this.product_label_color = product_label_color;
        }

        public String getCurrent_selling_price() {
            return current_selling_price;
        }

        public void setCurrent_selling_price(String current_selling_price) {
            this.current_selling_price = current_selling_price;
        }


        public String getLineation_price() {
            return lineation_price;
        }

        public void setLineation_price(String lineation_price) {
            this.lineation_price = lineation_price;
        }


        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }


        public String getProduct_label_bgcolor() {
            return product_label_bgcolor;
        }

        public void setProduct_label_bgcolor(String product_label_bgcolor) {
            this.product_label_bgcolor = product_label_bgcolor;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public String getProduct_label_name() {
            return product_label_name;
        }

        public void setProduct_label_name(String product_label_name) {
            this.product_label_name = product_label_name;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getVisit_num() {
            return visit_num;
        }

        public void setVisit_num(int visit_num) {
            this.visit_num = visit_num;
        }

        public int getProduct_img_ID() {
            return product_img_ID;
        }

        public void setProduct_img_ID(int product_img_ID) {
            this.product_img_ID = product_img_ID;
        }
    }

    /**
     * Has the same seven fields, names and types as BannersDetailRespons, including bannel_title,
     * but is a separate class. An advert entry cannot be used where a banner entry is expected,
     * and a field change must be made in both.
     */
    public static class AdvertsDetailRespons {

        /**
         * banner_link_path and banner_product are stored only as text; neither is parsed or
         * resolved here.
         */
        private String banner_link_path;
        private String banner_img;
        private String banner_product;
        /**
         * banner_sort is stored only; neither this class nor the outer one sorts any list by it.
         */
        private int banner_sort;
        private int id;
        private String bannel_title;
        /**
         * banner_type is an int with no meaning assigned to its values in this class; it is kept
         * exactly as given.
         */
        private int banner_type;

        public int getBanner_type() {
            return banner_type;
        }

        public void setBanner_type(int banner_type) {
            this.banner_type = banner_type;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }

        public int getBanner_sort() {
            return banner_sort;
        }

        public void setBanner_sort(int banner_sort) {
            this.banner_sort = banner_sort;
        }

        public String getBannel_title() {
            return bannel_title;
        }

        public void setBannel_title(String bannel_title) {
            this.bannel_title = bannel_title;
        }

        public String getBanner_link_path() {
            return banner_link_path;
        }

        public void setBanner_link_path(String banner_link_path) {
            this.banner_link_path = banner_link_path;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBanner_product() {
            return banner_product;
        }

        public void setBanner_product(String banner_product) {
            this.banner_product = banner_product;
        }
    }

    /**
     * A product category entry with a text name and image plus three int fields; type_id and id
     * are stored apart and never tied together.
     */
    public static class ProductTypesDetailRespons {

        private String type_name;
        private int type_id;
        private int id;
        private String type_img;
        /**
         * type_sort is only stored; the product_types list keeps whatever order it was given.
         */
        private int type_sort;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public int getType_sort() {
            return type_sort;
        }

        public void setType_sort(int type_sort) {
            this.type_sort = type_sort;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType_img() {
            return type_img;
        }

        public void setType_img(String type_img) {
            this.type_img = type_img;
        }
    }

    /**
     * A banner entry with the same shape as AdvertsDetailRespons. The two classes share no code,
     * so a change to one does not reach the other.
     */
    public static class BannersDetailRespons {

        private String banner_link_path;
        private String banner_img;
        private String banner_product;
        private int banner_sort;
        private int id;
        private String bannel_title;
        private int banner_type;

        public int getBanner_type() {
            return banner_type;
        }

        public void setBanner_type(int banner_type) {
            this.banner_type = banner_type;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }

        public int getBanner_sort() {
            return banner_sort;
        }

        public void setBanner_sort(int banner_sort) {
            this.banner_sort = banner_sort;
        }

        public String getBannel_title() {
            return bannel_title;
        }

        public void setBannel_title(String bannel_title) {
            this.bannel_title = bannel_title;
        }

        public String getBanner_link_path() {
            return banner_link_path;
        }

        public String getBanner_product() {
            return banner_product;
        }

        public void setBanner_product(String banner_product) {
            this.banner_product = banner_product;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setBanner_link_path(String banner_link_path) {
            this.banner_link_path = banner_link_path;
        }
    }
}
