/*
 * Holds one delivery address and a list of earlier order lines. Each line carries its product
 * data, the spec entries it can take, spec groups with choosable children, and a selected flag.
 * The outer class only stores references, and the nested classes are field holders whose getters
 * and setters read and write fields directly. Two flags hold selection state: each order line
 * starts selected and each child spec starts unchecked, and both change only through their
 * setters.
 */
package com.valrora.gyl.bean;

import java.util.List;

public class OrderAgainListBean {

    /**
     * user_address and order_list start null until set. The getter returns the stored list itself,
     * so edits made through it change this object.
     */
    private UserAddressDetailRespons user_address;
    private List<OrderListDetailRespons> order_list;

    public UserAddressDetailRespons getUser_address() {
        return user_address;
    }

    public void setUser_address(UserAddressDetailRespons user_address) {
        this.user_address = user_address;
    }

    public List<OrderListDetailRespons> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListDetailRespons> order_list) {
        this.order_list = order_list;
    }

    /**
     * Address holder with six fields. It has no DIC_4_if_default field, unlike the address class
     * in ConfirmOrderBean, so the two cannot be swapped for one another.
     */
    public static class UserAddressDetailRespons {

        /**
         * xx_address and xx_address_detail are kept as two strings and never combined here.
         */
        private String xx_address;
        private String xx_address_detail;
        private String user_name;
        private int if_default;
        private String user_phone;
        private int ID;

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

        public String getXx_address() {
            return xx_address;
        }

        public void setXx_address(String xx_address) {
            this.xx_address = xx_address;
        }

    }

    /**
     * One order line. Money values and most ids are text here, including product_id, which is an
     * int in the home and confirm-order product classes, so comparing across them needs a
     * conversion.
     */
    public static class OrderListDetailRespons {

        private String product_descript;
        private String collection_id;
        /**
         * product_money and order_money are separate strings, and product_num is an int defaulting
         * to 0. Nothing here derives order_money from the others: product_money "5" and
         * product_num 3 do not yield 15 by themselves.
         */
        private String product_money;
        private String product_img;
        private String product_name;
        private String order_number;
        private String product_spec_name;
        private String order_money;
        private int product_num;
        /**
         * order_id, order_number and collection_id are distinct strings; none is derived from
         * another here.
         */
        private String order_id;
        private String product_id;
        private String ps_id;
        private String product_state;
        /**
         * product_spec lists spec entries with their count, weight and prices, and
         * product_specChoose lists spec groups with their child options. Both start null, and the
         * class does not link one list to the other.
         */
        private List<ProductSpecDetailRespons> product_spec;
        private List<ProductSpecChooseDetailRespons> product_specChoose;
        /**
         * Starts true, so every line reads as selected until setSelected(false) runs; a line built
         * without that call counts as chosen.
         */
        private boolean selected = true;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getProduct_descript() {
            return product_descript;
        }

        public void setProduct_descript(String product_descript) {
            this.product_descript = product_descript;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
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

        public int getProduct_num() {
            return product_num;
        }

        public void setProduct_num(int product_num) {
            this.product_num = product_num;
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

        public String getCollection_id() {
            return collection_id;
        }

        public void setCollection_id(String collection_id) {
            this.collection_id = collection_id;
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

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getPs_id() {
            return ps_id;
        }

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }

        public String getProduct_state() {
            return product_state;
        }

        public void setProduct_state(String product_state) {
            this.product_state = product_state;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public List<ProductSpecChooseDetailRespons> getProduct_specChoose() {
            return product_specChoose;
        }

        public void setProduct_specChoose(List<ProductSpecChooseDetailRespons> product_specChoose) {
            this.product_specChoose = product_specChoose;
        }

        public List<ProductSpecDetailRespons> getProduct_spec() {
            return product_spec;
        }

        public void setProduct_spec(List<ProductSpecDetailRespons> product_spec) {
            this.product_spec = product_spec;
        }

        /**
         * A spec entry: spec_id is an int while spec_ids is a separate String, and both prices are
         * text.
         */
        public static class ProductSpecDetailRespons {

            /**
             * spec_epertory_num is an int defaulting to 0; this class neither decrements it nor
             * checks it against product_num.
             */
            private int spec_epertory_num;
            private int spec_id;
            private String weight;
            /**
             * spec_selling_price and spec_original_price are independent strings; neither is
             * checked against the other.
             */
            private String spec_selling_price;
            private String spec_original_price;
            private int ID;
            private String spec_name;
            private String spec_ids;

            public int getSpec_epertory_num() {
                return spec_epertory_num;
            }

            public void setSpec_epertory_num(int spec_epertory_num) {
                this.spec_epertory_num = spec_epertory_num;
            }

            public int getSpec_id() {
                return spec_id;
            }

            public void setSpec_id(int spec_id) {
                this.spec_id = spec_id;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public void setSpec_selling_price(String spec_selling_price) {
                this.spec_selling_price = spec_selling_price;
            }

            public void setSpec_original_price(String spec_original_price) {
                this.spec_original_price = spec_original_price;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public String getSpec_ids() {
                return spec_ids;
            }

            public void setSpec_ids(String spec_ids) {
                this.spec_ids = spec_ids;
            }

            public String getSpec_selling_price() {
                return spec_selling_price;
            }

            public String getSpec_original_price() {
                return spec_original_price;
            }
        }

        /**
         * A spec group. Its own spec_id is a String, unlike ProductSpecDetailRespons where spec_id
         * is an int, and childSpec holds the options under it.
         */
        public static class ProductSpecChooseDetailRespons {

            private String spec_name;
            /**
             * childSpec starts null, so a caller iterating it must check for null first.
             */
            private List<ChildSpecDetailRespons> childSpec;
            private String spec_id;

            public String getSpec_id() {
                return spec_id;
            }

            public void setSpec_id(String spec_id) {
                this.spec_id = spec_id;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public List<ChildSpecDetailRespons> getChildSpec() {
                return childSpec;
            }

            public void setChildSpec(List<ChildSpecDetailRespons> childSpec) {
                this.childSpec = childSpec;
            }

            /**
             * One option in a group. checked starts false, and the class does not clear other
             * options when one is checked, so keeping at most one checked per group is up to the
             * caller.
             */
            public static class ChildSpecDetailRespons {

                private String spec_name;
                private String spec_id;
                private boolean checked;

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public String getSpec_id() {
                    return spec_id;
                }

                public void setSpec_id(String spec_id) {
                    this.spec_id = spec_id;
                }

                public String getSpec_name() {
                    return spec_name;
                }

                public void setSpec_name(String spec_name) {
                    this.spec_name = spec_name;
                }
            }
        }
    }
}
