/*
 * Holds one product comment as plain mutable fields with direct accessors: text, image strings,
 * names, three int levels and two int ids. It implements Serializable, so every stored value,
 * including whatever object is put in nickname, must be serializable for an instance to be written
 * out.
 */
package com.valrora.gyl.bean;

import java.io.Serializable;

/**
 * As with OrderListBean, no serialVersionUID is declared, so any field change alters the derived
 * value and stops previously written instances from reading back.
 */
public class ProductCommentBean implements Serializable {
    private String user_name;
    private String user_name_ID;
    private String company_name_ID;
    /**
     * pj_fw_level, pk_zl_level and pj_zt_level are ints with no range check, so any int is
     * accepted and an unset level reads as 0.
     */
    private int pj_fw_level;
    private String content;
    private int pk_zl_level;
    private String user_head_img_ID;
    private String pj_imgs;
    private String pj_imgs_ID;
    private String nickname_ID;
    private String company_name;
    /**
     * Typed Object rather than String, so callers must check the runtime type before casting. A
     * value that is not Serializable makes writing the bean fail.
     */
    private Object nickname;
    private int pj_zt_level;
    /**
     * Under JavaBean naming, getID maps to the property ID, not iD, because the first two letters
     * after get are both capitals. getPj_id maps to pj_id.
     */
    private int ID;
    private int pj_id;
    private String user_head_img;
    private String pj_time;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_name_ID() {
        return user_name_ID;
    }

    public void setUser_name_ID(String user_name_ID) {
        this.user_name_ID = user_name_ID;
    }

    public String getCompany_name_ID() {
        return company_name_ID;
    }

    public void setCompany_name_ID(String company_name_ID) {
        this.company_name_ID = company_name_ID;
    }

    public int getPj_fw_level() {
        return pj_fw_level;
    }

    public void setPj_fw_level(int pj_fw_level) {
        this.pj_fw_level = pj_fw_level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPk_zl_level() {
        return pk_zl_level;
    }

    public void setPk_zl_level(int pk_zl_level) {
        this.pk_zl_level = pk_zl_level;
    }

    public String getUser_head_img_ID() {
        return user_head_img_ID;
    }

    public void setUser_head_img_ID(String user_head_img_ID) {
        this.user_head_img_ID = user_head_img_ID;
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

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    /**
     * Returns whatever object was stored, possibly null. Casting it to String throws
     * ClassCastException if some other type was set.
     */
    public Object getNickname() {
        return nickname;
    }

    public void setNickname(Object nickname) {
        this.nickname = nickname;
    }

    public int getPj_zt_level() {
        return pj_zt_level;
    }

    public void setPj_zt_level(int pj_zt_level) {
        this.pj_zt_level = pj_zt_level;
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

    public String getUser_head_img() {
        return user_head_img;
    }

    public void setUser_head_img(String user_head_img) {
        this.user_head_img = user_head_img;
    }

    public String getPj_time() {
        return pj_time;
    }

    public void setPj_time(String pj_time) {
        this.pj_time = pj_time;
    }
}
