package com.valrora.gyl.jobs;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valrora.gyl.R;
import com.valrora.gyl.bean.AddressBean;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.activity.AddressDetailActivity;
import com.valrora.gyl.view.activity.AddressManagerActivity;
import com.valrora.gyl.view.activity.CompanyManagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressJobTest extends JobTest {

    private static List<AddressBean> serverAddresses() {
        return RetrofitManager.getInstance().getService().getAddressList(Ui.json("token", UserManager.getUserToken(),
                "page_index", 0, "page_count", 100).toString()).blockingFirst().getData();
    }

    private static AddressManagerActivity openAddresses() {
        Activity main = MineJobsTest.openMine("13800000003");
        Ui.tap(main, R.id.ll_my_company_manager);
        CompanyManagerActivity company = Ui.next(main, CompanyManagerActivity.class);
        Ui.tap(company, R.id.ll_company_address);
        AddressManagerActivity list = Ui.next(company, AddressManagerActivity.class);
        until(() -> screenText(Ui.decor(list)).contains("周工"));
        return list;
    }

    /** Hands the detail screen's result back to the list, as the system does when it closes. */
    private static void back(AddressManagerActivity list, AddressDetailActivity detail) {
        assertTrue(detail.isFinishing());
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(detail).getResultCode(), null);
    }

    @Test
    public void addEditAndDeleteAddressesWithTheDefaultFirst() {
        AddressManagerActivity list = openAddresses();
        Ui.tap(list, R.id.btn_enter_add);
        AddressDetailActivity add = Ui.next(list, AddressDetailActivity.class);
        ((EditText) add.findViewById(R.id.edt_user_name)).setText("孙七");
        ((EditText) add.findViewById(R.id.edt_user_phone)).setText("13912345678");
        Ui.tap(add, R.id.tv_select_address);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Ui.pick(0, 0, 4);
        assertEquals("北京市北京市海淀区", Ui.text(Ui.decor(add), "北京市北京市海淀区").getText().toString());
        ((EditText) add.findViewById(R.id.edt_address)).setText("中关村大街1号");
        Ui.click(add.findViewById(R.id.swc_default));
        Ui.tap(add, R.id.btn_save_address);
        until(add::isFinishing);
        back(list, add);
        until(() -> screenText(Ui.decor(list)).contains("孙七"));
        List<AddressBean> saved = serverAddresses();
        assertEquals(3, saved.size());
        assertEquals("孙七", saved.get(0).getUser_name());
        assertEquals(1, saved.get(0).getIf_default());
        assertEquals(110108, saved.get(0).getDistrict_id());
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rcv_address)).getAdapter().getItemCount());

        // Edit the new one: the form comes filled; the default is taken off.
        Ui.click(Ui.row(list.findViewById(R.id.rcv_address), 0).findViewById(R.id.img_address_edit));
        AddressDetailActivity edit = Ui.next(list, AddressDetailActivity.class);
        EditText name = edit.findViewById(R.id.edt_user_name);
        until(() -> "孙七".contentEquals(name.getText()));
        assertTrue(((CheckBox) edit.findViewById(R.id.swc_default)).isChecked());
        name.setText("孙八");
        Ui.click(edit.findViewById(R.id.swc_default));
        Ui.tap(edit, R.id.btn_save_address);
        until(edit::isFinishing);
        back(list, edit);
        until(() -> screenText(Ui.decor(list)).contains("孙八"));
        saved = serverAddresses();
        assertEquals("孙八", saved.get(2).getUser_name());
        assertEquals(0, saved.get(2).getIf_default());
        assertEquals("中关村大街1号", saved.get(2).getXx_address());

        // Delete 周工's address.
        Ui.click(Ui.row(list.findViewById(R.id.rcv_address), 1).findViewById(R.id.img_address_edit));
        AddressDetailActivity delete = Ui.next(list, AddressDetailActivity.class);
        until(() -> "周工".contentEquals(((EditText) delete.findViewById(R.id.edt_user_name)).getText()));
        Ui.tap(delete, R.id.tv_delete);
        until(delete::isFinishing);
        back(list, delete);
        until(() -> ((RecyclerView) list.findViewById(R.id.rcv_address)).getAdapter().getItemCount() == 2);
        assertFalse(screenText(Ui.decor(list)).contains("周工"));
        assertEquals(2, serverAddresses().size());
    }

    @Test
    public void addingChecksRegionNamePhoneAndDetailInOrder() {
        loginAs("13800000003");
        AddressDetailActivity add = launch(AddressDetailActivity.class,
                new android.content.Intent().putExtra("type", "add"));
        Ui.tap(add, R.id.btn_save_address);
        assertEquals("请选择地址", toast());
        Ui.tap(add, R.id.tv_select_address);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Ui.pick(1, 0, 0);
        Ui.tap(add, R.id.btn_save_address);
        assertEquals("请输入收货人名称", toast());
        ((EditText) add.findViewById(R.id.edt_user_name)).setText("孙七");
        Ui.tap(add, R.id.btn_save_address);
        assertEquals("请输入收货人电话", toast());
        ((EditText) add.findViewById(R.id.edt_user_phone)).setText("1391234");
        Ui.tap(add, R.id.btn_save_address);
        assertEquals("请输入正确的手机号码", toast());
        ((EditText) add.findViewById(R.id.edt_user_phone)).setText("13912345678");
        Ui.tap(add, R.id.btn_save_address);
        assertEquals("请输入收货详细地址", toast());
        assertFalse(add.isFinishing());
        assertEquals(2, serverAddresses().size());
    }

    @Test
    public void suppliersAndFinanciersHaveNoDeliveryAddresses() {
        loginAs("13800000002");
        CompanyManagerActivity supplier = launch(CompanyManagerActivity.class);
        assertEquals(android.view.View.GONE, supplier.findViewById(R.id.ll_company_address).getVisibility());
        loginAs("13800000004");
        CompanyManagerActivity financier = launch(CompanyManagerActivity.class);
        assertEquals(android.view.View.GONE, financier.findViewById(R.id.ll_company_address).getVisibility());
    }
}
