/*
 * Holds one entry of a company application list as plain fields, with one getter and one setter
 * each and no logic. It is Serializable without a declared serialVersionUID, so its serialized
 * form is tied to the exact set and types of fields.
 */
package com.valrora.gyl.bean;

import java.io.Serializable;

public class AdvanceListBean implements Serializable {

  public int getIf_appraise() {
    return if_appraise;
  }

  public void setIf_appraise(int if_appraise) {
    this.if_appraise = if_appraise;
  }

  /**
   * check_state is a String here but an int in AdvanceBean and ApplayAdvanceCompanyBean, so moving
   * the value between these beans needs a parse or a String conversion.
   */
  private String check_state;
  private String company_descript;
  private String company_id;
  private String company_legal_person;
  private String company_name;
  private String company_telphone;
  private String dz_id;
  private String message;
  /**
   * state and if_appraise are the only int fields and read 0 when never set; every other field is
   * a String that reads null.
   */
  private int state;
  /**
   * sq_date is stored as an unparsed String, so any date ordering or formatting is up to the
   * caller.
   */
  private String sq_date;
  private String dz_apply_id;
  private int if_appraise;

  public String getDz_apply_id() {
    return dz_apply_id;
  }

  public void setDz_apply_id(String dz_apply_id) {
    this.dz_apply_id = dz_apply_id;
  }

  public String getCheck_state() {
    return check_state;
  }

  public void setCheck_state(String check_state) {
    this.check_state = check_state;
  }

  public String getCompany_descript() {
    return company_descript;
  }

  public void setCompany_descript(String company_descript) {
    this.company_descript = company_descript;
  }

  public String getCompany_id() {
    return company_id;
  }

  public void setCompany_id(String company_id) {
    this.company_id = company_id;
  }

  public String getCompany_legal_person() {
    return company_legal_person;
  }

  public void setCompany_legal_person(String company_legal_person) {
    this.company_legal_person = company_legal_person;
  }

  public String getCompany_name() {
    return company_name;
  }

  public void setCompany_name(String company_name) {
    this.company_name = company_name;
  }

  public String getCompany_telphone() {
    return company_telphone;
  }

  public void setCompany_telphone(String company_telphone) {
    this.company_telphone = company_telphone;
  }

  public String getDz_id() {
    return dz_id;
  }

  public void setDz_id(String dz_id) {
    this.dz_id = dz_id;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
  }

  public String getSq_date() {
    return sq_date;
  }

  public void setSq_date(String sq_date) {
    this.sq_date = sq_date;
  }
}
