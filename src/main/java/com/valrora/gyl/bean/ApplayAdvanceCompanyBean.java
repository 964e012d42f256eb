/*
 * Holds the fields of one company application form, mostly Strings, with a getter and setter per
 * field that only read or write it. It does not implement Serializable. Nothing here checks that
 * fields are filled, so an unset field reads null, or 0 for check_state.
 */
package com.valrora.gyl.bean;

public class ApplayAdvanceCompanyBean {

  /**
   * The fields ending in _file are separate Strings with no shared handling; each must be set on
   * its own, and an unset one stays null.
   */
  private String bzjpz_file;
  private String other_file;
  private String company_name;
  private String company_telphone;
  private String dz_id;
  private String company_descript;
  private String djpz_file;
  /**
   * company_legal_person and company_legal_idcard are stored exactly as given, with no format or
   * length checking in this class.
   */
  private String company_legal_person;
  private String company_legal_idcard;
  private String dzcontract_file;
  private String dzpz_file;
  private String contract_file;
  /**
   * check_state is the only int field here, while AdvanceListBean stores a field of the same name
   * as a String, so copying between the two needs an explicit conversion.
   */
  private int check_state;
  private String business_license;
  private String company_address;

  public String getCompany_descript() {
    return company_descript;
  }

  public void setCompany_descript(String company_descript) {
    this.company_descript = company_descript;
  }

  public String getDjpz_file() {
    return djpz_file;
  }

  public void setDjpz_file(String djpz_file) {
    this.djpz_file = djpz_file;
  }

  public String getCompany_legal_person() {
    return company_legal_person;
  }

  public void setCompany_legal_person(String company_legal_person) {
    this.company_legal_person = company_legal_person;
  }

  public String getCompany_legal_idcard() {
    return company_legal_idcard;
  }

  public void setCompany_legal_idcard(String company_legal_idcard) {
    this.company_legal_idcard = company_legal_idcard;
  }

  public String getDzcontract_file() {
    return dzcontract_file;
  }

  public void setDzcontract_file(String dzcontract_file) {
    this.dzcontract_file = dzcontract_file;
  }

  public String getDzpz_file() {
    return dzpz_file;
  }

  public void setDzpz_file(String dzpz_file) {
    this.dzpz_file = dzpz_file;
  }

  public String getContract_file() {
    return contract_file;
  }

  public void setContract_file(String contract_file) {
    this.contract_file = contract_file;
  }

  /**
   * Returns 0 both when the state was set to 0 and when it was never set, because the int field
   * defaults to 0.
   */
  public int getCheck_state() {
    return check_state;
  }

  public void setCheck_state(int check_state) {
    this.check_state = check_state;
  }

  public String getBusiness_license() {
    return business_license;
  }

  public void setBusiness_license(String business_license) {
    this.business_license = business_license;
  }

  public String getCompany_address() {
    return company_address;
  }

  public void setCompany_address(String company_address) {
    this.company_address = company_address;
  }

  public String getBzjpz_file() {
    return bzjpz_file;
  }

  public void setBzjpz_file(String bzjpz_file) {
    this.bzjpz_file = bzjpz_file;
  }

  public String getOther_file() {
    return other_file;
  }

  public void setOther_file(String other_file) {
    this.other_file = other_file;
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
}
