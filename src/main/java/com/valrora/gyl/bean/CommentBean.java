/*
 * Holds one comment record as plain fields, each with a getter and setter and no logic; the class
 * does not implement Serializable. The level fields, pj_type and pj_id are ints that read 0 until
 * set. The name, time, content, image and token fields are Strings that read null until set.
 */
package com.valrora.gyl.bean;

public class CommentBean {

  private String user_name;
  private String user_head_img;
  private String company_name;
  private String company_name_ID;
  /**
   * pj_fw_level, pk_zl_level and pj_zt_level are three separate int fields; setting one does not
   * touch the others.
   */
  private int pj_fw_level;
  private int pj_type;
  /**
   * pj_time is kept as an unparsed String, so sorting or formatting by time is left to the caller.
   */
  private String pj_time;
  private String content;
  private int pk_zl_level;
  /**
   * pj_img_path is held as one String; any splitting into several entries is up to the caller.
   */
  private String pj_img_path;
  /**
   * token and token_ID are independent String fields; setting one leaves the other as it was.
   */
  private String token_ID;
  private String token;
  private int pj_zt_level;
  private int pj_id;

  public String getUser_name() {
    return user_name;
  }

  public void setUser_name(String user_name) {
    this.user_name = user_name;
  }

  public String getUser_head_img() {
    return user_head_img;
  }

  public void setUser_head_img(String user_head_img) {
    this.user_head_img = user_head_img;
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

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public int getPk_zl_level() {
    return pk_zl_level;
  }

  public void setPk_zl_level(int pk_zl_level) {
    this.pk_zl_level = pk_zl_level;
  }

  public int getPj_type() {
    return pj_type;
  }

  public void setPj_type(int pj_type) {
    this.pj_type = pj_type;
  }

  public String getToken_ID() {
    return token_ID;
  }

  public void setToken_ID(String token_ID) {
    this.token_ID = token_ID;
  }

  public String getCompany_name() {
    return company_name;
  }

  public void setCompany_name(String company_name) {
    this.company_name = company_name;
  }

  public String getPj_img_path() {
    return pj_img_path;
  }

  public void setPj_img_path(String pj_img_path) {
    this.pj_img_path = pj_img_path;
  }

  public int getPj_zt_level() {
    return pj_zt_level;
  }

  public void setPj_zt_level(int pj_zt_level) {
    this.pj_zt_level = pj_zt_level;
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
}
