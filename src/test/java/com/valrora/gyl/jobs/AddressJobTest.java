/*
 * Drives the delivery-address screens as a user would: from the mine tab through company
 * management to the address list, then adding, editing and deleting through the detail form. Each
 * change is checked in the list shown and in the server's own list, read back through the API. The
 * list opens the form for a result. After the form finishes, returnResult hands that result back
 * and the list reloads. Other tests check the form's validation order, and that two roles see no
 * address entry.
 */
package com.valrora.gyl.jobs;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.AddressBean;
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

public class AddressJobTest extends AppTest {

    private static List<AddressBean> serverAddresses() {
        // A page of 100 holds every address these tests create in one call, so an index into the
        // result is a position in the server's order.
        return api().getAddressList(json("token", UserManager.getUserToken(), "page_index", 0, "page_count", 100))
                .blockingFirst().getData();
    }

    private static void pickRegion(Activity form, int... rows) {
        tap(form, R.id.tv_select_address);
        // The picker dialog may show after the tap returns; pick would fail on a missing dialog,
        // so wait until it is showing.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick(rows);
    }

    /** Taps a row's edit icon and opens the address it names, once its form is filled. */
    private static AddressDetailActivity edit(AddressManagerActivity list, int row, String name) {
        click(row(list.findViewById(R.id.rcv_address), row).findViewById(R.id.img_address_edit));
        AddressDetailActivity edit = next(list, AddressDetailActivity.class);
        // The form fills in after it opens, so wait for the expected name instead of reading a
        // blank form.
        until(() -> name.contentEquals(((EditText) edit.findViewById(R.id.edt_user_name)).getText()));
        return edit;
    }

    private static void save(AddressManagerActivity list, AddressDetailActivity form, int button, int rows) {
        tap(form, button);
        // Waiting for finish lets the save request complete first. returnResult then gives the
        // list the form's result, and the list's reload is awaited by its row count.
        until(form::isFinishing);
        returnResult(list, form);
        until(() -> ((RecyclerView) list.findViewById(R.id.rcv_address)).getAdapter().getItemCount() == rows);
    }

    @Test
    public void addEditAndDeleteAddressesWithTheDefaultFirst() {
        Activity main = MineJobsTest.openMine("13800000003");
        tap(main, R.id.ll_my_company_manager);
        CompanyManagerActivity company = next(main, CompanyManagerActivity.class);
        tap(company, R.id.ll_company_address);
        AddressManagerActivity list = next(company, AddressManagerActivity.class);
        // 周工 is one of this user's two seed addresses; one add makes the 3 rows awaited below.
        until(() -> shows(list, "周工"));

        tap(list, R.id.btn_enter_add);
        AddressDetailActivity add = next(list, AddressDetailActivity.class);
        type(add, R.id.edt_user_name, "孙七");
        type(add, R.id.edt_user_phone, "13912345678");
        // Rows 0, 0 and 4 of the three picker lists give 北京市, 北京市, 海淀区, which the form shows
        // joined.
        pickRegion(add, 0, 0, 4);
        assertTrue(shows(add, "北京市北京市海淀区"));
        type(add, R.id.edt_address, "中关村大街1号");
        tap(add, R.id.swc_default);
        save(list, add, R.id.btn_save_address, 3);
        // Added last but marked default, the new address is shown as row 0.
        assertTrue(shows(row(list.findViewById(R.id.rcv_address), 0), "孙七\n13912345678\n默认\n北京市北京市海淀区中关村大街1号"));
        AddressBean saved = serverAddresses().get(0);
        assertEquals(1, saved.getIf_default());
        // The server keeps the picked district as a number, not its name.
        assertEquals(110108, saved.getDistrict_id());

        // Edit it: the form comes filled; the default is taken off.
        AddressDetailActivity edit = edit(list, 0, "孙七");
        assertTrue(((CheckBox) edit.findViewById(R.id.swc_default)).isChecked());
        type(edit, R.id.edt_user_name, "孙八");
        tap(edit, R.id.swc_default);
        save(list, edit, R.id.btn_save_address, 3);
        until(() -> shows(list, "孙八"));
        // With its default taken off, the edited address is last in the server's list, index 2 of
        // 3.
        saved = serverAddresses().get(2);
        assertEquals("孙八", saved.getUser_name());
        assertEquals(0, saved.getIf_default());

        // 周工 is row 1 at this point. The form's delete button ends the same way as a save, leaving
        // 2 rows.
        save(list, edit(list, 1, "周工"), R.id.tv_delete, 2);
        assertFalse(shows(list, "周工"));
        assertEquals(2, serverAddresses().size());
    }

    @Test
    public void addingChecksRegionNamePhoneAndDetailInOrder() {
        loginAs("13800000003");
        // Opened directly with the add extra, so sign in first to give the form a user.
        AddressDetailActivity add = launch(AddressDetailActivity.class, "type", "add");
        tap(add, R.id.btn_save_address);
        // Each save below is refused for the first empty or wrong field, in the order region,
        // name, phone, phone format, detail.
        assertEquals("请选择地址", toast());
        pickRegion(add, 1, 0, 0);
        tap(add, R.id.btn_save_address);
        assertEquals("请输入收货人名称", toast());
        type(add, R.id.edt_user_name, "孙七");
        tap(add, R.id.btn_save_address);
        assertEquals("请输入收货人电话", toast());
        // Seven digits pass the empty check but fail the phone-number format check.
        type(add, R.id.edt_user_phone, "1391234");
        tap(add, R.id.btn_save_address);
        assertEquals("请输入正确的手机号码", toast());
        type(add, R.id.edt_user_phone, "13912345678");
        tap(add, R.id.btn_save_address);
        assertEquals("请输入收货详细地址", toast());
        assertFalse(add.isFinishing());
        // No refused save reached the server, which still has only the two seed addresses.
        assertEquals(2, serverAddresses().size());
    }

    @Test
    public void suppliersAndFinanciersHaveNoDeliveryAddresses() {
        for (String phone : new String[]{"13800000002", "13800000004"}) {
            loginAs(phone);
            // Both accounts, one supplier and one financier, get a company screen with the address
            // entry gone, not just hidden.
            assertEquals(View.GONE, launch(CompanyManagerActivity.class).findViewById(R.id.ll_company_address).getVisibility());
        }
    }
}
