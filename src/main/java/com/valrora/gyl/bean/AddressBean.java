/*
 * Holds one address record as plain fields, each with a getter and setter and no logic or checks
 * of its own. Int fields read 0 and String fields read null until set. It implements Serializable
 * with no declared serialVersionUID, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field therefore makes previously serialized instances unreadable.
 */
package com.valrora.gyl.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

  private String district_name;
  private String user_name;
  private int if_default;
  private int user_address_id;
  private String user_phone;
  /**
   * DIC_4_if_default and if_default are separate int fields: setting one leaves the other
   * unchanged, and nothing in this class keeps them in step.
   */
  private int DIC_4_if_default;
  private int ID;
  private int district_id;
  private String xx_address;
  private String xx_address_detail;//详细地址

  public String getDistrict_name() {
    return district_name;
  }

  public void setDistrict_name(String district_name) {
    this.district_name = district_name;
  }

  public String getXx_address_detail() {
    return xx_address_detail;
  }

  public void setXx_address_detail(String xx_address_detail) {
    this.xx_address_detail = xx_address_detail;
  }

  public String getUser_name() {
    return user_name;
  }

  public void setUser_name(String user_name) {
    this.user_name = user_name;
  }

  public int getIf_default() {
    return if_default;
  }

  public void setIf_default(int if_default) {
    this.if_default = if_default;
  }

  public int getUser_address_id() {
    return user_address_id;
  }

  public void setUser_address_id(int user_address_id) {
    this.user_address_id = user_address_id;
  }

  public String getUser_phone() {
    return user_phone;
  }

  public void setUser_phone(String user_phone) {
    this.user_phone = user_phone;
  }

  public int getID() {
    return ID;
  }

  public void setID(int ID) {
    this.ID = ID;
  }

  public int getDistrict_id() {
    return district_id;
  }

  public void setDistrict_id(int district_id) {
    this.district_id = district_id;
  }

  public String getXx_address() {
    return xx_address;
  }

  public void setXx_address(String xx_address) {
    this.xx_address = xx_address;
  }

  public int getDIC_4_if_default() {
    return DIC_4_if_default;
  }

  public void setDIC_4_if_default(int DIC_4_if_default) {
    this.DIC_4_if_default = DIC_4_if_default;
  }
}
