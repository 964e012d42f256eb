/*
 * Pairs an int company_id with a company_name, through getters and setters.
 */
package com.valrora.gyl.bean;

public class LogisticsInfoBean {
    /**
     * An int, so it reads 0 when never set.
     */
    private int company_id;
    private String company_name;

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
}
