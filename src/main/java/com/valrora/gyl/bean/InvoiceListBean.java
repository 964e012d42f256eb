/*
 * Carries the ID, title and fp_code of one invoice entry through getters and setters.
 */
package com.valrora.gyl.bean;

public class InvoiceListBean {
    /**
     * A String, because it travels as the "invoice_id" String extra.
     */
    private String ID;
    /**
     * Only ID, title and fp_code live here; the other invoice fields appear in InvoiceDetailBean.
     */
    private String invoice_title;
    private String fp_code;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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
}
