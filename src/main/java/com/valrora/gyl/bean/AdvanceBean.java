/*
 * Holds one company record as plain fields with paired accessors and no validation; int fields
 * read 0 and String fields read null until set. It is Serializable without a declared
 * serialVersionUID, so its stream identity comes from the class shape, and any field change stops
 * older serialized copies from being read.
 */
package com.valrora.gyl.bean;

import java.io.Serializable;

public class AdvanceBean implements Serializable {

  public int getIf_appraise() {
    return if_appraise;
  }

  public void setIf_appraise(int if_appraise) {
    this.if_appraise = if_appraise;
  }

  /**
   * advanceId is a String while company_id and ID are ints. AdvanceDetailBean and AdvanceListBean
   * hold company_id as a String, so comparing or copying it across these beans needs an explicit
   * conversion.
   */
  private String advanceId;
  private String company_descript;
  private String company_legal_person;
  private int company_id;
  private String company_name;
  private String company_telphone;
  private int ID;
  private String company_address;
  private int if_appraise;

  /**
   * checked has package-private access, so classes in this package can write it directly without
   * setChecked. It starts false and, not being transient, is serialized with the rest.
   */
  boolean checked;
  private int check_state;

  public String getAdvanceId() {
    return advanceId;
  }

  public void setAdvanceId(String advanceId) {
    this.advanceId = advanceId;
  }

  public int getCheck_state() {
    return check_state;
  }

  public void setCheck_state(int check_state) {
    this.check_state = check_state;
  }

  public String getCompany_descript() {
    return company_descript;
  }

  public void setCompany_descript(String company_descript) {
    this.company_descript = company_descript;
  }


  public String getCompany_legal_person() {
    return company_legal_person;
  }

  public void setCompany_legal_person(String company_legal_person) {
    this.company_legal_person = company_legal_person;
  }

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

  public String getCompany_telphone() {
    return company_telphone;
  }

  public void setCompany_telphone(String company_telphone) {
    this.company_telphone = company_telphone;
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

  public boolean isChecked() {
    return checked;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }
}
