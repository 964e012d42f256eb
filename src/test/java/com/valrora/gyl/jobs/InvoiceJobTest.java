/*
 * Drives the supplier's invoice-header screens end to end and checks each result against the
 * server as well as the screen. fill sets the invoice type through its popup, then the person or
 * company choice, then the title. submit waits for the form to finish, hands its result back to
 * the list and waits for the list to show the expected text. The server reads go first through the
 * list and then through the saved id, so an edit can be proven to change the same record.
 */
package com.valrora.gyl.jobs;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.InvoiceDetailBean;
import com.valrora.gyl.bean.InvoiceListBean;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.activity.AddorEditInvoiceActivity;
import com.valrora.gyl.view.activity.CompanyManagerActivity;
import com.valrora.gyl.view.activity.InvoiceManagerActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InvoiceJobTest extends AppTest {

    /**
     * Reads the signed-in user's invoice headers straight from the server; blockingFirst makes the
     * call synchronous, so the assertions see stored data rather than what the screen shows.
     */
    private static List<InvoiceListBean> serverInvoices() {
        return api().getInvoiceList(json("token", UserManager.getUserToken())).blockingFirst().getData();
    }

    private static InvoiceDetailBean serverInvoice(String id) {
        return api().getInvoiceDetailById(json("invoice_id", id)).blockingFirst().getData();
    }

    /** Picks the type in the popup, then person or company, then the title. */
    private static void fill(AddorEditInvoiceActivity form, int type, int person, String title) {
        tap(form, R.id.tv_invoice_type);
        tap(form, type);
        tap(form, person);
        type(form, R.id.edt_invoice_header, title);
    }

    /**
     * The order matters: the result reaches the list only after the form has finished, and the
     * list is then polled for the shown text, so later server checks run after the save has shown
     * up.
     */
    private static void submit(InvoiceManagerActivity list, AddorEditInvoiceActivity form, String shown) {
        tap(form, R.id.btn_message_submit);
        until(form::isFinishing);
        returnResult(list, form);
        until(() -> shows(list, shown));
    }

    @Test
    public void supplierAddsACompanyInvoiceHeaderAfterTheRequiredFieldsThenMakesItPersonal() {
        Activity main = MineJobsTest.openMine("13800000002");
        tap(main, R.id.ll_my_company_manager);
        CompanyManagerActivity company = next(main, CompanyManagerActivity.class);
        tap(company, R.id.ll_company_invoice);
        InvoiceManagerActivity list = next(company, InvoiceManagerActivity.class);
        settle();
        tap(list, R.id.btn_add_invoice);
        AddorEditInvoiceActivity add = next(list, AddorEditInvoiceActivity.class);
        // An empty form must only raise the title-required toast.
        tap(add, R.id.btn_message_submit);
        assertEquals("发票抬头不能为空", toast());
        // Person is chosen first so that switching to company afterwards proves the company block
        // goes from hidden to shown.
        fill(add, R.id.ll_dedicated_invoice, R.id.rb_person, "深圳市华钢供应链有限公司");
        assertTrue(shows(add, "增值税专用发票"));
        assertEquals(View.GONE, add.findViewById(R.id.ll_company_info).getVisibility());
        tap(add, R.id.rb_enterprise);
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_company_info).getVisibility());
        // With company chosen the tax number becomes required, and the still-empty server list
        // proves that this refused submit saved nothing.
        tap(add, R.id.btn_message_submit);
        assertEquals("发票税号不能为空", toast());
        assertTrue(serverInvoices().isEmpty());
        type(add, R.id.edt_invoice_num, "91440300MA5F000009");
        type(add, R.id.edt_bank_name, "招商银行科技园支行");
        submit(list, add, "91440300MA5F000009");
        // Once one header exists the add button is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.btn_add_invoice).getVisibility());
        String id = serverInvoices().get(0).getID();
        InvoiceDetailBean saved = serverInvoice(id);
        // A dedicated invoice for a company is stored as fp_type 2 and invoice_type 2, joined here
        // as 2/2 followed by the bank name.
        assertEquals("2/2/招商银行科技园支行", saved.getFp_type() + "/" + saved.getInvoice_type() + "/" + saved.getBank_name());

        // Tapping the first row opens the same form in edit mode; the wait on the title field lets
        // the saved data load before the form is refilled.
        click(row(list.findViewById(R.id.rcv_invoice), 0));
        AddorEditInvoiceActivity edit = next(list, AddorEditInvoiceActivity.class);
        until(() -> "深圳市华钢供应链有限公司".contentEquals(((EditText) edit.findViewById(R.id.edt_invoice_header)).getText()));
        assertTrue(shows(edit, "增值税专用发票"));
        fill(edit, R.id.ll_nomal_invoice, R.id.rb_person, "王建国");
        submit(list, edit, "王建国");
        // The edit keeps a single record under the same id, and a normal invoice for a person
        // gives 1/1 with the new title.
        assertEquals(1, serverInvoices().size());
        saved = serverInvoice(id);
        assertEquals("1/1/王建国", saved.getFp_type() + "/" + saved.getInvoice_type() + "/" + saved.getInvoice_title());
    }
}
