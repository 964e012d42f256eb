/*
 * Carries every field of one invoice record: its id, two type codes, the title and fp_code, the
 * company address and phone, the bank name and account, and fp_remark. Each is a String with a
 * getter and setter, and nothing is validated or derived.
 */
package com.valrora.gyl.bean;

public class InvoiceDetailBean {
    private String invoice_id;
    /**
     * "1" ordinary, "2" special invoice.
     */
    private String fp_type;
    /**
     * "1" person, "2" enterprise.
     */
    private String invoice_type;
    private String invoice_title;
    /**
     * Kept as a String, so any leading zeros survive.
     */
    private String fp_code;
    /**
     * The company and bank fields are not checked against invoice_type here; any of them may be
     * null when unset.
     */
    private String company_address;
    private String company_tel;
    private String bank_name;
    /**
     * Stored as text rather than a number, so long digit strings neither overflow nor lose leading
     * zeros.
     */
    private String bank_account;
    private String fp_remark;

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    /**
     * Both type codes are Strings, so compare them with equals against "1" or "2"; an unset field
     * gives null, which matches neither.
     */
    public String getFp_type() {
        return fp_type;
    }

    public void setFp_type(String fp_type) {
        this.fp_type = fp_type;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getFp_code() {
        return fp_code;
    }

    public void setFp_code(String fp_code) {
        this.fp_code = fp_code;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getCompany_tel() {
        return company_tel;
    }

    public void setCompany_tel(String company_tel) {
        this.company_tel = company_tel;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getFp_remark() {
        return fp_remark;
    }

    public void setFp_remark(String fp_remark) {
        this.fp_remark = fp_remark;
    }
}
