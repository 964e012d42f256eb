/*
 * Carries one entry's company name, product name, dzsq_time and dz_money, all Strings with getters
 * and setters.
 */
package com.valrora.gyl.bean;

public class ToBeRetrunBean {
    private String company_name;
    private String product_name;
    /**
     * Kept as received, not parsed.
     */
    private String dzsq_time;
    /**
     * Text, so parse it before adding entries up.
     */
    private String dz_money;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getDzsq_time() {
        return dzsq_time;
    }

    public void setDzsq_time(String dzsq_time) {
        this.dzsq_time = dzsq_time;
    }

    public String getDz_money() {
        return dz_money;
    }

    public void setDz_money(String dz_money) {
        this.dz_money = dz_money;
    }
}
