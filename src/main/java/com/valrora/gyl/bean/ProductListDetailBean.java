/*
 * Holds one product row as flat fields with getters and setters only; nothing is computed or
 * validated. Many names and types match ProductDetailBean, including the prices, counters, if_dj,
 * if_recommend, district_name and yun_fee, while labels come here as three single Strings instead
 * of a list. Unset ints read 0 and unset Strings read null.
 */
package com.valrora.gyl.bean;

public class ProductListDetailBean {

    /**
     * current_selling_price and lineation_price are Strings, so arithmetic or numeric sorting
     * needs parsing first; as text, "100" sorts before "20" because '1' is less than '2'.
     */
    private String current_selling_price;
    /**
     * district_id is a String while product_id below is an int, so comparing or joining on them
     * needs a conversion.
     */
    private String district_id;
    private String district_name;
    /**
     * if_dj and if_recommend are ints with no range check, and any value set is stored as given.
     */
    private int if_dj;
    private int if_recommend;
    private String lineation_price;
    private String product_descript;
    private int product_id;
    private String product_img;
    /**
     * The three label fields are single Strings, whereas ProductDetailBean keeps a list of label
     * records, each with its own *_ID fields.
     */
    private String product_label_bgcolor;
    private String product_label_color;
    private String product_label_name;
    private String product_name;
    /**
     * product_num, sale_num and visit_num are ints, so an unset count reads 0.
     */
    private int product_num;
    private int sale_num;
    private String shop_name;
    /**
     * shop_name_ID is a String paired with shop_name, and nothing keeps the two consistent.
     */
    private String shop_name_ID;
    private int visit_num;
    private String yun_fee;

    public String getProduct_img() {
        return product_img;
    }

    public void setProduct_img(String product_img) {
        this.product_img = product_img;
    }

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

    public int getIf_recommend() {
        return if_recommend;
    }

    public void setIf_recommend(int if_recommend) {
        this.if_recommend = if_recommend;
    }

    public int getProduct_num() {
        return product_num;
    }

    public void setProduct_num(int product_num) {
        this.product_num = product_num;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_label_color() {
        return product_label_color;
    }

    public void setProduct_label_color(String product_label_color) {
        this.product_label_color = product_label_color;
    }

    public String getYun_fee() {
        return yun_fee;
    }

    public void setYun_fee(String yun_fee) {
        this.yun_fee = yun_fee;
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

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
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

    public String getShop_name_ID() {
        return shop_name_ID;
    }

    public void setShop_name_ID(String shop_name_ID) {
        this.shop_name_ID = shop_name_ID;
    }

    public String getProduct_label_name() {
        return product_label_name;
    }

    public void setProduct_label_name(String product_label_name) {
        this.product_label_name = product_label_name;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public int getVisit_num() {
        return visit_num;
    }

    public void setVisit_num(int visit_num) {
        this.visit_num = visit_num;
    }

    public int getIf_dj() {
        return if_dj;
    }

    public void setIf_dj(int if_dj) {
        this.if_dj = if_dj;
    }
}
