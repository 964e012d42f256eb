package com.valrora.gyl.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valrora.gyl.R;
import com.valrora.gyl.bean.InvoiceDetailBean;
import com.valrora.gyl.bean.InvoiceListBean;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.activity.AddorEditInvoiceActivity;
import com.valrora.gyl.view.activity.CompanyManagerActivity;
import com.valrora.gyl.view.activity.InvoiceManagerActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InvoiceJobTest extends JobTest {

    private static List<InvoiceListBean> serverInvoices() {
        return RetrofitManager.getInstance().getService().getInvoiceList(Ui.json("token", UserManager.getUserToken()).toString())
                .blockingFirst().getData();
    }

    private static InvoiceDetailBean serverInvoice(String id) {
        return RetrofitManager.getInstance().getService().getInvoiceDetailById(Ui.json("invoice_id", id).toString())
                .blockingFirst().getData();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void back(InvoiceManagerActivity list, AddorEditInvoiceActivity form) {
        until(form::isFinishing);
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, shadowOf(form).getResultCode(), null);
    }

    @Test
    public void supplierAddsACompanyInvoiceHeaderThenEditsItToAPersonalOne() {
        Activity main = MineJobsTest.openMine("13800000002");
        Ui.tap(main, R.id.ll_my_company_manager);
        CompanyManagerActivity company = Ui.next(main, CompanyManagerActivity.class);
        Ui.tap(company, R.id.ll_company_invoice);
        InvoiceManagerActivity list = Ui.next(company, InvoiceManagerActivity.class);
        settle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_add_invoice).getVisibility());

        Ui.tap(list, R.id.btn_add_invoice);
        AddorEditInvoiceActivity add = Ui.next(list, AddorEditInvoiceActivity.class);
        Ui.tap(add, R.id.tv_invoice_type);
        Ui.click(add.findViewById(R.id.ll_dedicated_invoice));
        assertEquals("增值税专用发票", Ui.text(Ui.decor(add), "增值税专用发票").getText().toString());
        Ui.click(add.findViewById(R.id.rb_person));
        assertEquals(View.GONE, add.findViewById(R.id.ll_company_info).getVisibility());
        Ui.click(add.findViewById(R.id.rb_enterprise));
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_company_info).getVisibility());
        type(add, R.id.edt_invoice_header, "深圳市华钢供应链有限公司");
        type(add, R.id.edt_invoice_num, "91440300MA5F000009");
        type(add, R.id.edt_enterprise_address, "深圳市南山区科技园1号");
        type(add, R.id.edt_enterprise_phone, "0755-86001234");
        type(add, R.id.edt_bank_name, "招商银行科技园支行");
        type(add, R.id.edt_bank_num, "6225880000000001");
        Ui.tap(add, R.id.btn_message_submit);
        back(list, add);
        until(() -> screenText(Ui.decor(list)).contains("91440300MA5F000009"));
        assertEquals(View.GONE, list.findViewById(R.id.btn_add_invoice).getVisibility());
        String id = serverInvoices().get(0).getID();
        InvoiceDetailBean saved = serverInvoice(id);
        assertEquals("2", saved.getFp_type());
        assertEquals("2", saved.getInvoice_type());
        assertEquals("招商银行科技园支行", saved.getBank_name());

        Ui.click(Ui.row(list.findViewById(R.id.rcv_invoice), 0));
        AddorEditInvoiceActivity edit = Ui.next(list, AddorEditInvoiceActivity.class);
        until(() -> "深圳市华钢供应链有限公司".contentEquals(((EditText) edit.findViewById(R.id.edt_invoice_header)).getText()));
        assertTrue(screenText(Ui.decor(edit)).contains("增值税专用发票"));
        Ui.tap(edit, R.id.tv_invoice_type);
        Ui.click(edit.findViewById(R.id.ll_nomal_invoice));
        Ui.click(edit.findViewById(R.id.rb_person));
        type(edit, R.id.edt_invoice_header, "王建国");
        Ui.tap(edit, R.id.btn_message_submit);
        back(list, edit);
        until(() -> screenText(Ui.decor(list)).contains("王建国"));
        assertEquals(1, serverInvoices().size());
        saved = serverInvoice(id);
        assertEquals("1", saved.getFp_type());
        assertEquals("1", saved.getInvoice_type());
        assertEquals("王建国", saved.getInvoice_title());
    }

    @Test
    public void headerAndTaxNumberAreRequired() {
        loginAs("13800000002");
        AddorEditInvoiceActivity add = launch(AddorEditInvoiceActivity.class, new Intent());
        Ui.tap(add, R.id.btn_message_submit);
        assertEquals("发票抬头不能为空", toast());
        type(add, R.id.edt_invoice_header, "王建国");
        Ui.tap(add, R.id.btn_message_submit);
        assertEquals("发票税号不能为空", toast());
        assertFalse(add.isFinishing());
        assertTrue(serverInvoices().isEmpty());
    }
}
