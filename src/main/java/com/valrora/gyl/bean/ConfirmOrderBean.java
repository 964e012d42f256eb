/*
 * Groups the two parts of an order confirmation: one product line with its quantity, prices, fees
 * and deposit, and one delivery address. The outer class only holds references to one nested
 * product object and one nested address object. Each nested class is a plain field holder with
 * getters and setters. All three classes implement Serializable, so the whole object graph can be
 * written as one unit.
 */
package com.valrora.gyl.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field here or in a nested class changes it, and a form serialized before
 * the change will not read back.
 */
public class ConfirmOrderBean implements Serializable{

    /**
     * Both references start null. Serializing writes whichever nested objects are present, and
     * each must itself be Serializable, or writing a non-null one throws NotSerializableException.
     */
    private ProductDetailRespons product;
    private UserAddressRespons user_address;

    public ProductDetailRespons getProduct() {
        return product;
    }

    public void setProduct(ProductDetailRespons product) {
        this.product = product;
    }

    public UserAddressRespons getUser_address() {
        return user_address;
    }

    public void setUser_address(UserAddressRespons user_address) {
        this.user_address = user_address;
    }

    /**
     * A static nested class, so it can be built and serialized without an outer instance.
     */
    public static class ProductDetailRespons implements Serializable{

        private String product_descript;
        /**
         * total_price, yun_fee and price are String while deposit is a double, so arithmetic
         * across them needs parsing first. Nothing here computes total_price from price and
         * number.
         */
        private String total_price;
        private String yun_fee;
        private String product_name;
        private String product_img;
        private int product_spec_id;
        /**
         * number is an int with default 0, so an unset quantity reads as 0.
         */
        private int number;
        private String price;
        private int product_id;
        private double deposit;
        private int ID;
        private String pk_shop;
        /**
         * DIC_4_if_dj and if_dj are independent ints; setting either leaves the other unchanged.
         */
        private int DIC_4_if_dj;
        private int product_img_ID;
        private int if_dj;
        private String product_spec_name;

        public String getProduct_spec_name() {
            return product_spec_name;
        }

        public void setProduct_spec_name(String product_spec_name) {
            this.product_spec_name = product_spec_name;
        }

        public String getProduct_descript() {
            return product_descript;
        }

        public void setProduct_descript(String product_descript) {
            this.product_descript = product_descript;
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

        public int getProduct_spec_id() {
            return product_spec_id;
        }

        public void setProduct_spec_id(int product_spec_id) {
            this.product_spec_id = product_spec_id;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getYun_fee() {
            return yun_fee;
        }

        public void setYun_fee(String yun_fee) {
            this.yun_fee = yun_fee;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getPk_shop() {
            return pk_shop;
        }

        public void setPk_shop(String pk_shop) {
            this.pk_shop = pk_shop;
        }

        public int getDIC_4_if_dj() {
            return DIC_4_if_dj;
        }

        public void setDIC_4_if_dj(int DIC_4_if_dj) {
            this.DIC_4_if_dj = DIC_4_if_dj;
        }

        public int getProduct_img_ID() {
            return product_img_ID;
        }

        public void setProduct_img_ID(int product_img_ID) {
            this.product_img_ID = product_img_ID;
        }

        public int getIf_dj() {
            return if_dj;
        }

        public void setIf_dj(int if_dj) {
            this.if_dj = if_dj;
        }

        /**
         * Builds the text by hand from each field in turn. product_descript, product_name,
         * product_img and pk_shop are wrapped in single quotes, while the price strings and the
         * numbers print bare. For example, product_name "A" and price "9.9" give ",
         * product_name='A'" and later ", price=9.9". Null Strings print as null, and a field added
         * to the class appears here only if it is also added to this chain.
         */
        @Override
        public String toString() {
            return "ProductDetailRespons{" +
                    "product_descript='" + product_descript + '\'' +
                    ", total_price=" + total_price +
                    ", yun_fee=" + yun_fee +
                    ", product_name='" + product_name + '\'' +
                    ", product_img='" + product_img + '\'' +
                    ", product_spec_id=" + product_spec_id +
                    ", number=" + number +
                    ", price=" + price +
                    ", product_id=" + product_id +
                    ", deposit=" + deposit +
                    ", ID=" + ID +
                    ", pk_shop='" + pk_shop + '\'' +
                    ", DIC_4_if_dj=" + DIC_4_if_dj +
                    ", product_img_ID=" + product_img_ID +
                    ", if_dj=" + if_dj +
                    '}';
        }
    }

    /**
     * Delivery address holder, nested the same way. Unlike the product class it has no toString,
     * so printing it gives Object's default class-and-hash text.
     */
    public static class UserAddressRespons implements Serializable{

        private String user_name;
        /**
         * if_default and DIC_4_if_default are separate ints that both default to 0; the class does
         * not tie them together.
         */
        private int if_default;
        private String user_phone;
        private int ID;
        private int DIC_4_if_default;
        /**
         * xx_address and xx_address_detail are two independent strings; joining them for display
         * is left to the caller.
         */
        private String xx_address;
        private String xx_address_detail;

        public String getXx_address() {
            return xx_address;
        }

        public void setXx_address(String xx_address) {
            this.xx_address = xx_address;
        }

        public String getXx_address_detail() {
            return xx_address_detail;
        }

        public void setXx_address_detail(String xx_address_detail) {
            this.xx_address_detail = xx_address_detail;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getIf_default() {
            return if_default;
        }

        public void setIf_default(int if_default) {
            this.if_default = if_default;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getDIC_4_if_default() {
            return DIC_4_if_default;
        }

        public void setDIC_4_if_default(int DIC_4_if_default) {
            this.DIC_4_if_default = DIC_4_if_default;
        }
    }
}
