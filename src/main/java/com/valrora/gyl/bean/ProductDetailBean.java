/*
 * Holds one product's detail as plain mutable fields plus six lists of nested records for labels,
 * pj entries, images, tj products, selectable spec groups and spec rows. Each nested type is a
 * static class, so it can be built without an outer instance, and it is reached through the outer
 * bean's list getters and setters. No method computes or checks anything: every getter returns the
 * stored value and every setter overwrites it, so values are kept exactly as supplied. Unset int
 * fields read 0, and unset String or List fields read null.
 */
package com.valrora.gyl.bean;

import java.util.List;

/**
 * Setters keep the List reference they are passed and getters hand that same reference back, so a
 * caller that adds to or clears a returned list also changes this bean's contents.
 */
public class ProductDetailBean {

    /**
     * product_img is a single String, while the product_imgs list below holds separate
     * ProductImgsDetailRespons records, each with its own product_img; the two are independent and
     * nothing keeps them in sync.
     */
    private String product_img;
    private String kf_telphone;
    private String product_descript;
    private String product_number;
    private String district_name;
    /**
     * product_id is an int, so an unset value cannot be told apart from a real 0; the same holds
     * for the other int counters and flags below.
     */
    private int product_id;
    private int visit_num;
    /**
     * if_dj, if_recommend and if_cash_on_delivery are ints rather than booleans; this class gives
     * their values no meaning and accepts any int.
     */
    private int if_dj;
    private int sale_num;
    /**
     * yun_fee_type is an int kept next to the String yun_fee; nothing here ties one to the other,
     * so code that shows the fee has to read both.
     */
    private int yun_fee_type;
    private int if_recommend;
    private int product_num;
    private String yun_fee;
    private String product_name;
    /**
     * Both prices are Strings, so any sum, comparison or discount needs parsing first, and a null
     * or non-numeric value reaches that parse unchanged. For example, "9.90" sorts after "19.90"
     * as text, because '9' is greater than '1', so the two compare correctly only after conversion
     * to numbers.
     */
    private String current_selling_price;
    private String lineation_price;
    private String company_name;
    private int if_cash_on_delivery;
    /**
     * deposit is also a String and needs the same parsing as the prices before any arithmetic.
     */
    private String deposit;
    private String vedio_path;
    /**
     * The six list fields stay null until they are set, and an unset list is not an empty one, so
     * check for null before iterating.
     */
    private List<ProductLabelsDetailRespons> product_labels;
    private List<PjListDetailRespons> pj_list;
    private List<ProductImgsDetailRespons> product_imgs;
    private List<TjProductsDetailRespons> tj_products;
    private List<ProductSpecChooseDetailRespons> product_specChoose;
    private List<ProductSpecDetailRespons> product_spec;

    public String getProduct_img() {
        return product_img;
    }

    public void setProduct_img(String product_img) {
        this.product_img = product_img;
    }

    public String getKf_telphone() {
        return kf_telphone;
    }

    public void setKf_telphone(String kf_telphone) {
        this.kf_telphone = kf_telphone;
    }

    public String getProduct_descript() {
        return product_descript;
    }

    public void setProduct_descript(String product_descript) {
        this.product_descript = product_descript;
    }

    public String getProduct_number() {
        return product_number;
    }

    public void setProduct_number(String product_number) {
        this.product_number = product_number;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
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

    public int getSale_num() {
        return sale_num;
    }

    public void setSale_num(int sale_num) {
        this.sale_num = sale_num;
    }

    public int getYun_fee_type() {
        return yun_fee_type;
    }

    public void setYun_fee_type(int yun_fee_type) {
        this.yun_fee_type = yun_fee_type;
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

    public String getYun_fee() {
        return yun_fee;
    }

    public void setYun_fee(String yun_fee) {
        this.yun_fee = yun_fee;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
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

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getIf_cash_on_delivery() {
        return if_cash_on_delivery;
    }

    public void setIf_cash_on_delivery(int if_cash_on_delivery) {
        this.if_cash_on_delivery = if_cash_on_delivery;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getVedio_path() {
        return vedio_path;
    }

    public void setVedio_path(String vedio_path) {
        this.vedio_path = vedio_path;
    }

    public List<ProductLabelsDetailRespons> getProduct_labels() {
        return product_labels;
    }

    public void setProduct_labels(List<ProductLabelsDetailRespons> product_labels) {
        this.product_labels = product_labels;
    }

    public List<PjListDetailRespons> getPj_list() {
        return pj_list;
    }

    public void setPj_list(List<PjListDetailRespons> pj_list) {
        this.pj_list = pj_list;
    }

    public List<ProductImgsDetailRespons> getProduct_imgs() {
        return product_imgs;
    }

    public void setProduct_imgs(List<ProductImgsDetailRespons> product_imgs) {
        this.product_imgs = product_imgs;
    }

    public List<TjProductsDetailRespons> getTj_products() {
        return tj_products;
    }

    public void setTj_products(List<TjProductsDetailRespons> tj_products) {
        this.tj_products = tj_products;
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
     * ProductLabelsDetailRespons pairs each String attribute (color, bgcolor and name) with an int
     * *_ID field and also has its own ID; no pair is checked against the other.
     */
    public static class ProductLabelsDetailRespons {

        private String product_label_color;
        /**
         * ID is separate from the three *_ID fields, and all four default to 0.
         */
        private int ID;
        private int product_label_color_ID;
        private String product_label_bgcolor;
        private int product_label_bgcolor_ID;
        private String product_label_name;
        private int product_label_name_ID;

        public String getProduct_label_color() {
            return product_label_color;
        }

        public void setProduct_label_color(String product_label_color) {
            this.product_label_color = product_label_color;
        }

        public int getProduct_label_color_ID() {
            return product_label_color_ID;
        }

        public void setProduct_label_color_ID(int product_label_color_ID) {
            this.product_label_color_ID = product_label_color_ID;
        }

        public String getProduct_label_bgcolor() {
            return product_label_bgcolor;
        }

        public void setProduct_label_bgcolor(String product_label_bgcolor) {
            this.product_label_bgcolor = product_label_bgcolor;
        }

        public int getProduct_label_bgcolor_ID() {
            return product_label_bgcolor_ID;
        }

        public void setProduct_label_bgcolor_ID(int product_label_bgcolor_ID) {
            this.product_label_bgcolor_ID = product_label_bgcolor_ID;
        }

        public String getProduct_label_name() {
            return product_label_name;
        }

        public void setProduct_label_name(String product_label_name) {
            this.product_label_name = product_label_name;
        }

        public int getProduct_label_name_ID() {
            return product_label_name_ID;
        }

        public void setProduct_label_name_ID(int product_label_name_ID) {
            this.product_label_name_ID = product_label_name_ID;
        }

        /**
         * getID and setID come after the other accessors but read and write the ID field declared
         * near the top.
         */
        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }
    }

    /**
     * PjListDetailRespons is one entry of pj_list; unlike the label type, its *_ID companions
     * (pj_user_name_ID, pj_user_img_ID, pj_imgs_ID and nickname_ID) are Strings, not ints.
     */
    public static class PjListDetailRespons {

        private String pj_company_name;
        private String pj_user_name_ID;
        /**
         * pj_level is an int with no range check, so any value a caller sets is stored.
         */
        private int pj_level;
        private String pj_content;
        private String pj_user_img;
        private String pj_user_img_ID;
        /**
         * pj_imgs is held as one String, not a list, and this class does not split or parse it.
         */
        private String pj_imgs;
        private String pj_imgs_ID;
        private String nickname_ID;
        private String nickname;
        /**
         * Two integer identifiers, ID and pj_id, are kept side by side, and no link between them
         * is enforced.
         */
        private int ID;
        private int pj_id;
        /**
         * pj_time is a String, so ordering entries by it compares text rather than time unless the
         * caller parses it.
         */
        private String pj_time;
        private String pj_user_name;

        public String getPj_company_name() {
            return pj_company_name;
        }

        public void setPj_company_name(String pj_company_name) {
            this.pj_company_name = pj_company_name;
        }

        public String getPj_user_name_ID() {
            return pj_user_name_ID;
        }

        public void setPj_user_name_ID(String pj_user_name_ID) {
            this.pj_user_name_ID = pj_user_name_ID;
        }

        public int getPj_level() {
            return pj_level;
        }

        public void setPj_level(int pj_level) {
            this.pj_level = pj_level;
        }

        public String getPj_content() {
            return pj_content;
        }

        public void setPj_content(String pj_content) {
            this.pj_content = pj_content;
        }

        public String getPj_user_img() {
            return pj_user_img;
        }

        public void setPj_user_img(String pj_user_img) {
            this.pj_user_img = pj_user_img;
        }

        public String getPj_user_img_ID() {
            return pj_user_img_ID;
        }

        public void setPj_user_img_ID(String pj_user_img_ID) {
            this.pj_user_img_ID = pj_user_img_ID;
        }

        public String getPj_imgs() {
            return pj_imgs;
        }

        public void setPj_imgs(String pj_imgs) {
            this.pj_imgs = pj_imgs;
        }

        public String getPj_imgs_ID() {
            return pj_imgs_ID;
        }

        public void setPj_imgs_ID(String pj_imgs_ID) {
            this.pj_imgs_ID = pj_imgs_ID;
        }

        public String getNickname_ID() {
            return nickname_ID;
        }

        public void setNickname_ID(String nickname_ID) {
            this.nickname_ID = nickname_ID;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getPj_id() {
            return pj_id;
        }

        public void setPj_id(int pj_id) {
            this.pj_id = pj_id;
        }

        public String getPj_time() {
            return pj_time;
        }

        public void setPj_time(String pj_time) {
            this.pj_time = pj_time;
        }

        public String getPj_user_name() {
            return pj_user_name;
        }

        public void setPj_user_name(String pj_user_name) {
            this.pj_user_name = pj_user_name;
        }
    }

    /**
     * ProductImgsDetailRespons is one element of product_imgs; pro_img_type is an int whose values
     * this class does not interpret.
     */
    public static class ProductImgsDetailRespons {

        private int ID;
        private int pro_img_type;
        /**
         * product_img_ID is an int, while the product_img it accompanies is a String.
         */
        private int product_img_ID;
        private String product_img;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getPro_img_type() {
            return pro_img_type;
        }

        public void setPro_img_type(int pro_img_type) {
            this.pro_img_type = pro_img_type;
        }

        public int getProduct_img_ID() {
            return product_img_ID;
        }

        public void setProduct_img_ID(int product_img_ID) {
            this.product_img_ID = product_img_ID;
        }

        public String getProduct_img() {
            return product_img;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }
    }

    /**
     * TjProductsDetailRespons repeats the outer bean's product_id, product_name, lineation_price,
     * current_selling_price and product_img with the same types, so code written for those outer
     * fields can read these in the same way.
     */
    public static class TjProductsDetailRespons {

        private int product_id;
        /**
         * ID is distinct from product_id, and both default to 0.
         */
        private int ID;
        private String product_name;
        private String lineation_price;
        private String current_selling_price;
        private String product_img;

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getLineation_price() {
            return lineation_price;
        }

        public void setLineation_price(String lineation_price) {
            this.lineation_price = lineation_price;
        }

        public String getCurrent_selling_price() {
            return current_selling_price;
        }

        public void setCurrent_selling_price(String current_selling_price) {
            this.current_selling_price = current_selling_price;
        }

        public String getProduct_img() {
            return product_img;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }
    }

    /**
     * ProductSpecChooseDetailRespons is one group in product_specChoose, with its own id and name
     * and a nested childSpec list that, like the outer lists, is null until set.
     */
    public static class ProductSpecChooseDetailRespons {

        /**
         * spec_id is an int here, but the ChildSpecDetailRespons entries below hold spec_id as a
         * String, so matching a child to a group or to a ProductSpecDetailRespons row needs a
         * conversion such as Integer.parseInt or String.valueOf.
         */
        private int spec_id;
        private String spec_name;
        private List<ChildSpecDetailRespons> childSpec;

        public int getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(int spec_id) {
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
         * ChildSpecDetailRespons is the only type in this file with a mutable boolean, checked,
         * which starts false and changes only through setChecked.
         */
        public static class ChildSpecDetailRespons {

            /**
             * Setting checked on one entry leaves its siblings untouched; nothing in this class
             * limits how many entries in a childSpec list are checked at once.
             */
            private boolean checked;
            private String spec_id;
            private String spec_name;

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

    /**
     * ProductSpecDetailRespons is one row of product_spec and the only type here that overrides
     * toString.
     */
    public static class ProductSpecDetailRespons {
        /**
         * toString prints all eight fields in a fixed order, with ints bare and Strings in single
         * quotes; a null String prints as 'null'. With spec_id 5 and weight "1kg" set and
         * everything else unset, the output is ProductSpecDetailRespons{spec_epertory_num=0,
         * spec_id=5, weight='1kg', ID=0, spec_name='null', spec_ids='null',
         * spec_selling_price='null', spec_original_price='null'}.
         */
        @Override
        public String toString() {
            return "ProductSpecDetailRespons{" +
                    "spec_epertory_num=" + spec_epertory_num +
                    ", spec_id=" + spec_id +
                    ", weight='" + weight + '\'' +
                    ", ID=" + ID +
                    ", spec_name='" + spec_name + '\'' +
                    ", spec_ids='" + spec_ids + '\'' +
                    ", spec_selling_price='" + spec_selling_price + '\'' +
                    ", spec_original_price='" + spec_original_price + '\'' +
                    '}';
        }

        /**
         * spec_epertory_num is an int that defaults to 0, so a row where it was never set reads
         * the same as a row set to 0.
         */
        private int spec_epertory_num;
        private int spec_id;
        private String weight;
        private int ID;
        private String spec_name;
        /**
         * spec_ids is one String, separate from the int spec_id, and this class does not parse it.
         */
        private String spec_ids;
        /**
         * Like the outer prices, both spec prices are Strings and need parsing before any
         * arithmetic.
         */
        private String spec_selling_price;
        private String spec_original_price;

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

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getSpec_selling_price() {
            return spec_selling_price;
        }

        public void setSpec_selling_price(String spec_selling_price) {
            this.spec_selling_price = spec_selling_price;
        }

        public String getSpec_original_price() {
            return spec_original_price;
        }

        public void setSpec_original_price(String spec_original_price) {
            this.spec_original_price = spec_original_price;
        }
    }
}
