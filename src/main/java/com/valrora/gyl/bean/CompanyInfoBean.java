/*
 * Holds one company's profile as plain mutable fields: identity and contact text, legal-person
 * details, a business licence, bank account data, region ids, two contract file references and two
 * integer state values. Each getter and setter reads or writes its one field directly. There is no
 * check, conversion or shared state, so a caller fills an instance through the setters and reads
 * it back through the getters in any order.
 */
package com.valrora.gyl.bean;

/**
 * Unset fields keep Java defaults: String fields are null and int fields are 0. A reader therefore
 * cannot tell an unset check_state, company_id or ID from a stored 0.
 */
public class CompanyInfoBean {
    /**
     * bank_district and bank_pcd belong to the bank side and are stored apart from company_pcd and
     * the three region ids; nothing here keeps them in step.
     */
    private String bank_district;
    private String bank_name;
    /**
     * Kept as a String, so leading zeros and long digit runs come back exactly as set, which an
     * int or long could lose or overflow.
     */
    private String bank_number;
    private String bank_pcd;
    private String bank_user;
    private String branch_name;
    /**
     * business_license and business_license_id are two separate strings; setting one leaves the
     * other as it was.
     */
    private String business_license;
    private String business_license_id;
    /**
     * cg_contract_file and dz_contract_file are held only as text; the class neither opens nor
     * checks what they name.
     */
    private String cg_contract_file;
    /**
     * check_state and DIC_32_check_state are separate ints; setting one never changes the other.
     */
    private int check_state;
    /**
     * The region ids city_id, district_id and province_id are stored as String, unlike the int ids
     * company_id and ID, so comparisons on them must use equals rather than ==.
     */
    private String city_id;
    private String company_address;
    private String company_descript;
    private String company_email;
    /**
     * company_id and ID are independent ints; neither setter fills the other.
     */
    private int company_id;
    private String company_legal_idcard;
    private String company_legal_person;
    private String company_name;
    private String company_pcd;
    private String company_telphone;
    private String district_id;
    private String dz_contract_file;
    private int ID;
    private String province_id;
    private int DIC_32_check_state;

    public String getDz_contract_file() {
        return dz_contract_file;
    }

    public void setDz_contract_file(String dz_contract_file) {
        this.dz_contract_file = dz_contract_file;
    }

    public String getCg_contract_file() {
        return cg_contract_file;
    }

    public void setCg_contract_file(String cg_contract_file) {
        this.cg_contract_file = cg_contract_file;
    }

    public String getCompany_descript() {
        return company_descript;
    }

    public void setCompany_descript(String company_descript) {
        this.company_descript = company_descript;
    }

    public String getBusiness_license_id() {
        return business_license_id;
    }

    public void setBusiness_license_id(String business_license_id) {
        this.business_license_id = business_license_id;
    }

    public int getDIC_32_check_state() {
        return DIC_32_check_state;
    }

    public void setDIC_32_check_state(int DIC_32_check_state) {
        this.DIC_32_check_state = DIC_32_check_state;
    }

    public String getBank_number() {
        return bank_number;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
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

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getCheck_state() {
        return check_state;
    }

    public void setCheck_state(int check_state) {
        this.check_state = check_state;
    }

    public String getCompany_email() {
        return company_email;
    }

    public void setCompany_email(String company_email) {
        this.company_email = company_email;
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

    public String getBank_user() {
        return bank_user;
    }

    public void setBank_user(String bank_user) {
        this.bank_user = bank_user;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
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

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCompany_pcd() {
        return company_pcd;
    }

    public void setCompany_pcd(String company_pcd) {
        this.company_pcd = company_pcd;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getBank_pcd() {
        return bank_pcd;
    }

    public void setBank_pcd(String bank_pcd) {
        this.bank_pcd = bank_pcd;
    }

    public String getBank_district() {
        return bank_district;
    }

    public void setBank_district(String bank_district) {
        this.bank_district = bank_district;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }
}
