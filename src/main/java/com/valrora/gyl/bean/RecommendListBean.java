/*
 * Holds one company record as flat fields with getters and setters and no logic; unset ints read 0
 * and unset Strings read null.
 */
package com.valrora.gyl.bean;

public class RecommendListBean {

    private String company_telphone;
    private String company_descript;
    private String company_user;
    /**
     * company_type and DIC_27_company_type are two independent ints, and setting one leaves the
     * other unchanged.
     */
    private int company_type;
    /**
     * tj_time and cooperation_year are Strings, so ordering by them compares text unless they are
     * parsed first.
     */
    private String tj_time;
    /**
     * company_id and ID are separate ints that both default to 0, so a 0 does not show whether
     * either was set.
     */
    private int company_id;
    private String token_ID;
    private String cooperation_year;
    private String company_name;
    private int DIC_27_company_type;
    private int ID;
    private String company_address;
    /**
     * token is a plain String kept next to token_ID, and getToken returns it unchanged; nothing
     * here derives one from the other.
     */
    private String token;

    public String getCompany_telphone() {
        return company_telphone;
    }

    public void setCompany_telphone(String company_telphone) {
        this.company_telphone = company_telphone;
    }

    public String getCompany_descript() {
        return company_descript;
    }

    public void setCompany_descript(String company_descript) {
        this.company_descript = company_descript;
    }

    public String getCompany_user() {
        return company_user;
    }

    public void setCompany_user(String company_user) {
        this.company_user = company_user;
    }

    public int getCompany_type() {
        return company_type;
    }

    public void setCompany_type(int company_type) {
        this.company_type = company_type;
    }

    public String getTj_time() {
        return tj_time;
    }

    public void setTj_time(String tj_time) {
        this.tj_time = tj_time;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getToken_ID() {
        return token_ID;
    }

    public void setToken_ID(String token_ID) {
        this.token_ID = token_ID;
    }

    public String getCooperation_year() {
        return cooperation_year;
    }

    public void setCooperation_year(String cooperation_year) {
        this.cooperation_year = cooperation_year;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getDIC_27_company_type() {
        return DIC_27_company_type;
    }

    public void setDIC_27_company_type(int DIC_27_company_type) {
        this.DIC_27_company_type = DIC_27_company_type;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
