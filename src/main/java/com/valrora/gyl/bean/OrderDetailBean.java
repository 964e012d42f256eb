/*
 * Holds one order's detail as plain mutable state: a header of totals, payment, invoice and status
 * values, plus a list of per-item records in the nested class. Every accessor reads or writes its
 * field directly, with no validation, conversion or defensive copy, so a later caller gets back
 * exactly what an earlier caller set. Amounts and times are kept as strings and the status-like
 * values as ints, and nothing here parses or checks them. The accessor names keep the fields'
 * underscores, so under JavaBean naming getSum_money maps to the property sum_money.
 */
package com.valrora.gyl.bean;

import java.util.List;

/**
 * This class does not implement Serializable, unlike OrderListBean, so writing an instance with
 * ObjectOutputStream throws NotSerializableException.
 */
public class OrderDetailBean {
    private String order_gys_id;
    /**
     * sum_deposit, sum_money, sum_yun_fee and sum_tail_money are strings. Nothing here adds them
     * up or checks that they agree, so a caller that needs arithmetic must parse them, and any
     * total left unset is null rather than zero.
     */
    private String sum_deposit;
    private String tail_pay_style;
    private String dj_pay_style;
    private String sum_money;
    private String sum_yun_fee;
    private String company_name;
    /**
     * Holds whatever list reference was set, and stays null until setOrderList is called.
     */
    private List<OrderListDetailRespons> orderList;
    private String concat_time;
    /**
     * order_state, collection_state and cargo_status are ints, so a value that was never set reads
     * as 0 and cannot be told apart from an explicit 0.
     */
    private int order_state;
    private String invoice_title;
    private String contract_id;
    private String fp_type;
    private String dj_time;
    private String fp_code;
    private int collection_state;
    private String fp_content;
    private String sum_tail_money;
    private String collection_id;
    private String tail_time;
    private int cargo_status;

    public String getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    public String getFp_code() {
        return fp_code;
    }

    public void setFp_code(String fp_code) {
        this.fp_code = fp_code;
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

    public String getTail_time() {
        return tail_time;
    }

    public void setTail_time(String tail_time) {
        this.tail_time = tail_time;
    }

    public String getFp_type() {
        return fp_type;
    }

    public void setFp_type(String fp_type) {
        this.fp_type = fp_type;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getDj_time() {
        return dj_time;
    }

    public void setDj_time(String dj_time) {
        this.dj_time = dj_time;
    }

    public int getCollection_state() {
        return collection_state;
    }

    public void setCollection_state(int collection_state) {
        this.collection_state = collection_state;
    }

    public String getOrder_gys_id() {
        return order_gys_id;
    }

    public void setOrder_gys_id(String order_gys_id) {
        this.order_gys_id = order_gys_id;
    }

    public String getSum_deposit() {
        return sum_deposit;
    }

    public void setSum_deposit(String sum_deposit) {
        this.sum_deposit = sum_deposit;
    }

    public String getTail_pay_style() {
        return tail_pay_style;
    }

    public void setTail_pay_style(String tail_pay_style) {
        this.tail_pay_style = tail_pay_style;
    }

    public String getDj_pay_style() {
        return dj_pay_style;
    }

    public void setDj_pay_style(String dj_pay_style) {
        this.dj_pay_style = dj_pay_style;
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

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getConcat_time() {
        return concat_time;
    }

    public void setConcat_time(String concat_time) {
        this.concat_time = concat_time;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public String getFp_content() {
        return fp_content;
    }

    public void setFp_content(String fp_content) {
        this.fp_content = fp_content;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result also changes this
     * bean's items.
     */
    public List<OrderListDetailRespons> getOrderList() {
        return orderList;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes the caller makes to that list
     * show up here.
     */
    public void setOrderList(List<OrderListDetailRespons> orderList) {
        this.orderList = orderList;
    }

    /**
     * Per-item record for this detail bean. It shares its simple name with
     * OrderListBean.OrderListDetailRespons but is a separate class, so an instance of one cannot
     * be assigned to the other. Its product_num is a String, where the other class uses an int.
     */
    public static class OrderListDetailRespons {
        private String receiving_address;
        private String receiving_phone;
        private String order_dj;
        private String order_number;
        private String order_spec_name;
        /**
         * order_money, yun_fee, tail_money and product_money are strings, like the header totals,
         * and nothing here ties them to sum_money, sum_yun_fee or sum_tail_money of the enclosing
         * bean.
         */
        private String order_money;
        /**
         * Because this is a String, a count of 3 is held as "3" and must be parsed before it can
         * be added or compared as a number.
         */
        private String product_num;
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
         * if_appraise is the only int field in this class, so an item whose value was never set
         * reads as 0.
         */
        private int if_appraise;

        public int getIf_appraise() {
            return if_appraise;
        }

        public void setIf_appraise(int if_appraise) {
            this.if_appraise = if_appraise;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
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

        public String getOrder_dj() {
            return order_dj;
        }

        public void setOrder_dj(String order_dj) {
            this.order_dj = order_dj;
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

        public String getOrder_money() {
            return order_money;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public String getProduct_num() {
            return product_num;
        }

        public void setProduct_num(String product_num) {
            this.product_num = product_num;
        }

        public String getYun_fee() {
            return yun_fee;
        }

        public void setYun_fee(String yun_fee) {
            this.yun_fee = yun_fee;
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

        public String getPk_user_address() {
            return pk_user_address;
        }

        public void setPk_user_address(String pk_user_address) {
            this.pk_user_address = pk_user_address;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
