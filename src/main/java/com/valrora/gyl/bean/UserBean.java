/*
 * Plain data holder for the logged-in user's session and company details, with a getter and setter
 * for each private field. Gson reads and writes fields by their names, so each field name is also
 * the JSON key.
 */
package com.valrora.gyl.bean;

/**
 * The logged-in user, also stored as Gson JSON by UserManager.
 */
public class UserBean {
    private String token;
    /**
     * 2 supplier, 3 buyer, 4 service provider.
     */
    private int user_type;
    /**
     * 0 company info to fill in, 1 account info missing, 2 done.
     */
    private int auth_state;
    /**
     * "0" or empty when the user has no company yet.
     */
    private String company_id;
    /**
     * Renaming any of these fields changes the JSON key Gson expects, so user data stored under
     * the old key would no longer be read.
     */
    private String company_name;
    private String user_name;
    private String head_img_path;
    private String telphone;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * When the JSON has no user_type, Gson leaves the int at 0, which is none of the three listed
     * codes.
     */
    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    /**
     * When the JSON has no auth_state, the int stays 0, which reads as "company info to fill in".
     */
    public int getAuth_state() {
        return auth_state;
    }

    public void setAuth_state(int auth_state) {
        this.auth_state = auth_state;
    }

    /**
     * Null when the key is missing from the JSON, in addition to the "0" and empty cases.
     */
    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_img_path() {
        return head_img_path;
    }

    public void setHead_img_path(String head_img_path) {
        this.head_img_path = head_img_path;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }
}
