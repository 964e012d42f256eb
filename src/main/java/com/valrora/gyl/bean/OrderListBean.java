/*
 * Carries one order in list form: totals, contract and file strings, ids, status ints and the
 * order's item records, all read and written through plain accessors with no checks. The bean and
 * its nested item class both implement Serializable. An instance can therefore go through Java
 * serialization, as long as the list stored in orderList is itself serializable. Amounts stay
 * strings and status values stay ints, and any int that was never set reads as 0. The nested class
 * also supplies a toString that prints its fields as name=value pairs.
 */
package com.valrora.gyl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping a field changes that value, and bytes written under the earlier shape then fail to
 * read back with InvalidClassException.
 */
public class OrderListBean implements Serializable {
    private String sum_deposit;
    /**
     * contract_file_url, djpz_file and tailpz_file are plain strings. Nothing here checks their
     * form, and each is null until set.
     */
    private String contract_file_url;
    private String sum_money;
    private String contract_id;
    /**
     * gys_dzsq_state, if_appraise, order_state and cargo_status are ints with no range check, so
     * any int is accepted and an unset one reads as 0.
     */
    private int gys_dzsq_state;
    private String company_name;
    private int if_appraise;
    private String dz_id;
    private String sum_tail_money;
    private String gys_dz_id;
    private int order_state;
    private String sum_yun_fee;
    private int cargo_status;
    private String pk_invoice;
    private String order_gys_id;
    /**
     * This list is serialized along with the bean, so the List implementation stored here must
     * itself be Serializable, or writing the bean throws NotSerializableException. A null list
     * serializes without error.
     */
    private List<OrderListDetailRespons> orderList;
    private String djpz_file;
    private String tailpz_file;

    public String getDjpz_file() {
        return djpz_file;
    }

    public void setDjpz_file(String djpz_file) {
        this.djpz_file = djpz_file;
    }

    public int getCargo_status() {
        return cargo_status;
    }

    public void setCargo_status(int cargo_status) {
        this.cargo_status = cargo_status;
    }

    public String getSum_tail_money() {
        return sum_tail_money;
    }

    public void setSum_tail_money(String sum_tail_money) {
        this.sum_tail_money = sum_tail_money;
    }

    public String getSum_deposit() {
        return sum_deposit;
    }

    public void setSum_deposit(String sum_deposit) {
        this.sum_deposit = sum_deposit;
    }

    public String getSum_money() {
        return sum_money;
    }

    public void setSum_money(String sum_money) {
        this.sum_money = sum_money;
    }

    public String getSum_yun_fee() {
        return sum_yun_fee;
    }

    public void setSum_yun_fee(String sum_yun_fee) {
        this.sum_yun_fee = sum_yun_fee;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getPk_invoice() {
        return pk_invoice;
    }

    public void setPk_invoice(String pk_invoice) {
        this.pk_invoice = pk_invoice;
    }

    public String getOrder_gys_id() {
        return order_gys_id;
    }

    public void setOrder_gys_id(String order_gys_id) {
        this.order_gys_id = order_gys_id;
    }

    public String getContract_file_url() {
        return contract_file_url;
    }

    public void setContract_file_url(String contract_file_url) {
        this.contract_file_url = contract_file_url;
    }

    public int getGys_dzsq_state() {
        return gys_dzsq_state;
    }

    public void setGys_dzsq_state(int gys_dzsq_state) {
        this.gys_dzsq_state = gys_dzsq_state;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getTailpz_file() {
        return tailpz_file;
    }

    public void setTailpz_file(String tailpz_file) {
        this.tailpz_file = tailpz_file;
    }

    public int getIf_appraise() {
        return if_appraise;
    }

    public void setIf_appraise(int if_appraise) {
        this.if_appraise = if_appraise;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public String getDz_id() {
        return dz_id;
    }

    public void setDz_id(String dz_id) {
        this.dz_id = dz_id;
    }

    public String getGys_dz_id() {
        return gys_dz_id;
    }

    public void setGys_dz_id(String gys_dz_id) {
        this.gys_dz_id = gys_dz_id;
    }

    /**
     * Returns the same list object that was stored, so changes made through the result alter this
     * bean.
     */
    public List<OrderListDetailRespons> getOrderList() {
        return orderList;
    }

    /**
     * Stores the caller's list, not a copy.
     */
    public void setOrderList(List<OrderListDetailRespons> orderList) {
        this.orderList = orderList;
    }

    /**
     * Item record for this list bean. It is a different class from
     * OrderDetailBean.OrderListDetailRespons even though the simple name matches, and its
     * product_num is an int. It implements Serializable so that orderList elements can be written
     * out with the bean.
     */
    public static class OrderListDetailRespons implements Serializable {
        private String receiving_address;
        private String receiving_phone;
        private String order_dj;
        private String order_number;
        private String order_spec_name;
        private String order_money;
        /**
         * This is an int, unlike the String field of the same name in OrderDetailBean's item
         * class, so code moving data between the two must convert. For example, Integer.parseInt
         * turns "3" into 3 but throws NumberFormatException on "3.0" or an empty string.
         */
        private int product_num;
        private String yun_fee;
        private String order_time;
        private String product_name;
        private String receiving_name;
        private String product_img;
        private String tail_money;
        private String product_money;
        private String product_id;
        private String pk_user_address;
        private String order_id;
        /**
         * This field is the one left out of the toString output below.
         */
        private int if_appraise;

        public int getIf_appraise() {
            return if_appraise;
        }

        public void setIf_appraise(int if_appraise) {
            this.if_appraise = if_appraise;
        }

        public String getOrder_dj() {
            return order_dj;
        }

        public void setOrder_dj(String order_dj) {
            this.order_dj = order_dj;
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

        public String getYun_fee() {
            return yun_fee;
        }

        public void setYun_fee(String yun_fee) {
            this.yun_fee = yun_fee;
        }

        public String getTail_money() {
            return tail_money;
        }

        public void setTail_money(String tail_money) {
            this.tail_money = tail_money;
        }

        public String getProduct_money() {
            return product_money;
        }

        public void setProduct_money(String product_money) {
            this.product_money = product_money;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getReceiving_address() {
            return receiving_address;
        }

        public void setReceiving_address(String receiving_address) {
            this.receiving_address = receiving_address;
        }

        public String getReceiving_phone() {
            return receiving_phone;
        }

        public void setReceiving_phone(String receiving_phone) {
            this.receiving_phone = receiving_phone;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getOrder_spec_name() {
            return order_spec_name;
        }

        public void setOrder_spec_name(String order_spec_name) {
            this.order_spec_name = order_spec_name;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getReceiving_name() {
            return receiving_name;
        }

        public void setReceiving_name(String receiving_name) {
            this.receiving_name = receiving_name;
        }

        public String getProduct_img() {
            return product_img;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getPk_user_address() {
            return pk_user_address;
        }

        public void setPk_user_address(String pk_user_address) {
            this.pk_user_address = pk_user_address;
        }

        @Override
        public String toString() {
            // Builds the text by concatenation in field order, with string values wrapped in
            // single quotes and product_num printed bare because it is an int. A null string
            // prints as the word null inside the quotes, for example order_id='null'. Every field
            // except if_appraise appears, so two items that differ only in if_appraise print the
            // same.
            return "OrderListDetailRespons{" +
                    "receiving_address='" + receiving_address + '\'' +
                    ", receiving_phone='" + receiving_phone + '\'' +
                    ", order_dj='" + order_dj + '\'' +
                    ", order_number='" + order_number + '\'' +
                    ", order_spec_name='" + order_spec_name + '\'' +
                    ", order_money='" + order_money + '\'' +
                    ", product_num=" + product_num +
                    ", yun_fee='" + yun_fee + '\'' +
                    ", order_time='" + order_time + '\'' +
                    ", product_name='" + product_name + '\'' +
                    ", receiving_name='" + receiving_name + '\'' +
                    ", product_img='" + product_img + '\'' +
                    ", tail_money='" + tail_money + '\'' +
                    ", product_money='" + product_money + '\'' +
                    ", product_id='" + product_id + '\'' +
                    ", pk_user_address='" + pk_user_address + '\'' +
                    ", order_id='" + order_id + '\'' +
                    '}';
        }
    }
}
