/*
 * Wraps a pay_info object whose nested class carries the fields for starting a payment: appId,
 * partnerid, prepayid, nonceStr, timeStamp, package and sign, plus the Alipay pay_str. Gson fills
 * each field by its own name, and only packageX needs @SerializedName.
 */
package com.valrora.gyl.bean;

import com.google.gson.annotations.SerializedName;

public class PayInfoBean {
    /**
     * Null until set, so check it before reading the nested fields.
     */
    private PayInfoDetailRespons pay_info;

    public PayInfoDetailRespons getPay_info() {
        return pay_info;
    }

    public void setPay_info(PayInfoDetailRespons pay_info) {
        this.pay_info = pay_info;
    }

    /**
     * Static, so it can be built without an enclosing PayInfoBean.
     */
    public static class PayInfoDetailRespons {
        /**
         * The names mix camelCase and lowercase (appId, partnerid), and Gson matches them exactly,
         * so renaming a field changes which JSON key fills it.
         */
        private String appId;
        private String partnerid;
        private String prepayid;
        private String nonceStr;
        /**
         * Kept as a String, so no numeric parsing or overflow happens here.
         */
        private String timeStamp;
        /**
         * JSON key "package", a Java keyword.
         */
        @SerializedName("package")
        private String packageX;
        /**
         * Used as received; nothing here recomputes it.
         */
        private String sign;
        /**
         * Alipay order string.
         */
        private String pay_str;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        /**
         * The accessors keep the Java name packageX, while the JSON key stays "package".
         */
        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getPay_str() {
            return pay_str;
        }

        public void setPay_str(String pay_str) {
            this.pay_str = pay_str;
        }
    }
}
