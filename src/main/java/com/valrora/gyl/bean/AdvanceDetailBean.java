/*
 * Holds one company detail record as String fields plus one int, each with a getter and setter
 * that only read or write the field. Unlike AdvanceBean it does not implement Serializable, so it
 * cannot go through Java object serialization as it stands. Its company_id is a String rather than
 * an int.
 */
package com.valrora.gyl.bean;

public class AdvanceDetailBean {

  private String company_address;
  private String company_descript;
  private String company_id;
  private String company_legal_person;
  private String company_name;
  private String company_telphone;
  private String contract_file;
  private String dz_bzj;
  /**
   * if_appraise is the only int field and reads 0 until set, so an absent value cannot be told
   * apart from an explicit 0.
   */
  private int if_appraise;

  public int getIf_appraise() {
    return if_appraise;
  }

  public void setIf_appraise(int if_appraise) {
    this.if_appraise = if_appraise;
  }

  public String getCompany_address() {
    return company_address;
  }

  public void setCompany_address(String company_address) {
    this.company_address = company_address;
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

  public String getContract_file() {
    return contract_file;
  }

  public void setContract_file(String contract_file) {
    this.contract_file = contract_file;
  }

  /**
   * Returns dz_bzj as the raw String; any numeric use needs parsing by the caller.
   */
  public String getDz_bzj() {
    return dz_bzj;
  }

  public void setDz_bzj(String dz_bzj) {
    this.dz_bzj = dz_bzj;
  }
}
