/*
 * Carries a single cg_contract_file string through a getter and setter.
 */
package com.valrora.gyl.bean;

public class TempletBean {
    private String cg_contract_file;

    public String getCg_contract_file() {
        return cg_contract_file;
    }

    public void setCg_contract_file(String cg_contract_file) {
        this.cg_contract_file = cg_contract_file;
    }
}
