/*
 * Holds one detailed comment record in which every field, ids, levels and price included, is a
 * String. Each field has a getter and setter that only read or write it. Many names come in pairs,
 * such as order_id and order_id_ID, and each is its own field, so setting one never changes its
 * partner. The class does not implement Serializable and defines no equals or hashCode, so two
 * instances with equal fields are still unequal under equals.
 */
package com.valrora.gyl.bean;

public class CommentDetailBean {

  private String product_descript;
  private String user_name;
  private String order_number;
  /**
   * order_id_ID is kept apart from order_id and order_number_ID, and none of these is derived from
   * another.
   */
  private String order_id_ID;
  private String user_name_ID;
  private String content;
  /**
   * spec_price is a String, so arithmetic on it needs parsing by the caller, and the null it holds
   * until set must be handled before that.
   */
  private String spec_price;
  private String nickname_ID;
  private String product_id;
  private String nickname;
  /**
   * pj_zt_level, pj_level and pk_zl_level are Strings here, while CommentBean holds pj_zt_level
   * and pk_zl_level as ints, so moving a value between the two beans needs a conversion.
   */
  private String pj_zt_level;
  /**
   * ID and pj_id are both String fields with no link between them in this class.
   */
  private String ID;
  private String pj_id;
  private String user_head_img;
  private String spec_price_ID;
  private String product_id_ID;
  private String product_name_ID;
  private String pj_level;
  private String product_name;
  private String product_descript_ID;
  private String pk_zl_level;
  private String product_img;
  private String user_head_img_ID;
  /**
   * pj_imgs is a single String; splitting it into separate entries, if needed, is left to the
   * caller.
   */
  private String pj_imgs;
  private String pj_imgs_ID;
  private String spec_name_ID;
  private String spec_name;
  private String order_number_ID;
  private String order_id;
  private String product_img_ID;

  public String getProduct_descript() {
    return product_descript;
  }

  public void setProduct_descript(String product_descript) {
    this.product_descript = product_descript;
  }

  public String getUser_name() {
    return user_name;
  }

  public void setUser_name(String user_name) {
    this.user_name = user_name;
  }

  public String getOrder_number() {
    return order_number;
  }

  public void setOrder_number(String order_number) {
    this.order_number = order_number;
  }

  public String getOrder_id_ID() {
    return order_id_ID;
  }

  public void setOrder_id_ID(String order_id_ID) {
    this.order_id_ID = order_id_ID;
  }

  public String getUser_name_ID() {
    return user_name_ID;
  }

  public void setUser_name_ID(String user_name_ID) {
    this.user_name_ID = user_name_ID;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  /**
   * Returns the unparsed text, so a value such as "12.50" must be parsed before it can be added to
   * another price.
   */
  public String getSpec_price() {
    return spec_price;
  }

  public void setSpec_price(String spec_price) {
    this.spec_price = spec_price;
  }

  public String getNickname_ID() {
    return nickname_ID;
  }

  public void setNickname_ID(String nickname_ID) {
    this.nickname_ID = nickname_ID;
  }

  public String getProduct_id() {
    return product_id;
  }

  public void setProduct_id(String product_id) {
    this.product_id = product_id;
  }

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public String getPj_zt_level() {
    return pj_zt_level;
  }

  public void setPj_zt_level(String pj_zt_level) {
    this.pj_zt_level = pj_zt_level;
  }

  /**
   * Returns the stored String as is; an unset ID reads null rather than 0 because the field is a
   * String.
   */
  public String getID() {
    return ID;
  }

  public void setID(String ID) {
    this.ID = ID;
  }

  public String getPj_id() {
    return pj_id;
  }

  public void setPj_id(String pj_id) {
    this.pj_id = pj_id;
  }

  public String getUser_head_img() {
    return user_head_img;
  }

  public void setUser_head_img(String user_head_img) {
    this.user_head_img = user_head_img;
  }

  public String getSpec_price_ID() {
    return spec_price_ID;
  }

  public void setSpec_price_ID(String spec_price_ID) {
    this.spec_price_ID = spec_price_ID;
  }

  public String getProduct_id_ID() {
    return product_id_ID;
  }

  public void setProduct_id_ID(String product_id_ID) {
    this.product_id_ID = product_id_ID;
  }

  public String getProduct_name_ID() {
    return product_name_ID;
  }

  public void setProduct_name_ID(String product_name_ID) {
    this.product_name_ID = product_name_ID;
  }

  /**
   * Returns the raw String, so a level compared numerically must be parsed first; compared as
   * Strings, "10" sorts before "9".
   */
  public String getPj_level() {
    return pj_level;
  }

  public void setPj_level(String pj_level) {
    this.pj_level = pj_level;
  }

  public String getProduct_name() {
    return product_name;
  }

  public void setProduct_name(String product_name) {
    this.product_name = product_name;
  }

  public String getProduct_descript_ID() {
    return product_descript_ID;
  }

  public void setProduct_descript_ID(String product_descript_ID) {
    this.product_descript_ID = product_descript_ID;
  }

  public String getPk_zl_level() {
    return pk_zl_level;
  }

  public void setPk_zl_level(String pk_zl_level) {
    this.pk_zl_level = pk_zl_level;
  }

  public String getProduct_img() {
    return product_img;
  }

  public void setProduct_img(String product_img) {
    this.product_img = product_img;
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

  public String getSpec_name_ID() {
    return spec_name_ID;
  }

  public void setSpec_name_ID(String spec_name_ID) {
    this.spec_name_ID = spec_name_ID;
  }

  public String getSpec_name() {
    return spec_name;
  }

  public void setSpec_name(String spec_name) {
    this.spec_name = spec_name;
  }

  public String getOrder_number_ID() {
    return order_number_ID;
  }

  public void setOrder_number_ID(String order_number_ID) {
    this.order_number_ID = order_number_ID;
  }

  public String getOrder_id() {
    return order_id;
  }

  public void setOrder_id(String order_id) {
    this.order_id = order_id;
  }

  public String getProduct_img_ID() {
    return product_img_ID;
  }

  public void setProduct_img_ID(String product_img_ID) {
    this.product_img_ID = product_img_ID;
  }
}
