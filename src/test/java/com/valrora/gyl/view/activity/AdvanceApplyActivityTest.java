/*
 * Drives the advance application form through Robolectric as the supplier uses it. The first test
 * reaches the form from an order's financier list, fills the company fields, adds photos to three
 * recyclers, picks a PDF contract through the file picker and submits. It then reads back the
 * stored application and its single target. The second test launches the form directly. It walks
 * the validation checks in the order the form applies them, then the storage-permission denial, a
 * server refusal and removing the uploaded contract. fill, grantStorage and pickPdf are
 * package-visible helpers.
 */
package com.valrora.gyl.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;
import com.tbruyelle.rxpermissions2.RxPermissionsFragment;
import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.AdvanceBean;
import com.valrora.gyl.bean.ApplayAdvanceCompanyBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D4: a supplier applies for advance financing on its order. */
public class AdvanceApplyActivityTest extends AppTest {

    @Test
    public void supplierAppliesWithCompanyFieldsImagesAndThePurchaseContract() throws Exception {
        AdvancePendingActivity pending = AdvancePendingActivityTest.fromOrder(6, "申请垫资");
        // Ticks the first financier before tapping the action-bar text; without a tick the list
        // refuses to open the form.
        click(row(pending.findViewById(R.id.rcv_advance), 0).findViewById(R.id.img_checked));
        tap(pending, R.id.action_bar_right_text);
        AdvanceApplyActivity apply = next(pending, AdvanceApplyActivity.class);
        settle();
        // The title line comes first in the rendered text, which confirms the form opened in apply
        // mode.
        assertTrue(text(apply).startsWith("申请垫资\n"));
        // Granted before picking, so tapping the PDF tile goes straight to the picker instead of
        // the denied-permission toast.
        grantStorage();

        fill(apply, "深圳市华钢供应链有限公司", "广东省深圳市南山区科技园1号", "王建国", "440305198001010011", "13800000002");
        type(apply, R.id.edt_company_introduction, "钢材、建材一站式供应");
        // One licence photo, two photos for recycler_dj and one for recycler_other; the later
        // asserts count these as comma-separated URLs.
        pickPhotos(apply, apply.findViewById(R.id.recycler_business_license), 1);
        pickPhotos(apply, apply.findViewById(R.id.recycler_dj), 2);
        pickPhotos(apply, apply.findViewById(R.id.recycler_other), 1);
        pickPdf(apply);
        tap(apply, R.id.btn_enture);
        // Submitting uploads and posts asynchronously; the screen finishes only when the server
        // accepts it.
        until(apply::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        assertTrue("the financier list closes too", pending.isFinishing());
        // The six text fields are joined with "|", so one assert checks every value and its field
        // order.
        ApplayAdvanceCompanyBean sent = advanceApplication(11);
        assertEquals("深圳市华钢供应链有限公司|广东省深圳市南山区科技园1号|王建国|440305198001010011|13800000002|钢材、建材一站式供应",
                sent.getCompany_name() + "|" + sent.getCompany_address() + "|" + sent.getCompany_legal_person() + "|"
                        + sent.getCompany_legal_idcard() + "|" + sent.getCompany_telphone() + "|" + sent.getCompany_descript());
        // Uploaded files come back as URLs under /files/ with a numeric name and the original
        // extension: .png for photos and .pdf for the contract.
        assertTrue(sent.getBusiness_license().matches("http://\\S+/files/\\d+\\.png"));
        // Several images are stored as one comma-joined string, so 2 dj photos split into 2 parts.
        assertEquals(2, sent.getDjpz_file().split(",").length);
        assertEquals(1, sent.getOther_file().split(",").length);
        assertTrue(sent.getContract_file().matches("http://\\S+/files/\\d+\\.pdf"));
        // Only the ticked financier becomes a target: one entry, with company_id 3 and check_state
        // 1.
        List<AdvanceBean> to = advanceTargets(11);
        assertEquals(1, to.size());
        assertEquals(3, to.get(0).getCompany_id());
        assertEquals(1, to.get(0).getCheck_state());
    }

    /** Each check in its order; the storage permission; the server's refusal; deleting the uploaded contract. */
    @Test
    public void checksInOrderThenTheServersRefusal() throws Exception {
        // Launching with company_id and contract_id skips the order list. The server refusal near
        // the end relies on this order already having an application.
        loginAs("13800000002");
        // order 5 already has the supplier's advance application
        AdvanceApplyActivity apply = launch(AdvanceApplyActivity.class, "company_id", "3", "contract_id", "5");
        // Three parallel arrays. Each tap shows the check for the first empty field, and then that
        // field is filled. So the loop proves the checks run name, address, legal person, ID card,
        // in that order.
        String[] fields = {"佛山钢贸", "广东省佛山市", "陈新", "440604199001010044"};
        int[] ids = {R.id.edt_apply_company_name, R.id.edt_apply_company_address, R.id.edt_apply_company_person, R.id.edt_apply_company_person_id};
        String[] checks = {"请输入企业名称", "请输入企业地址", "请输入企业法人", "请输入法人身份证"};
        for (int i = 0; i < ids.length; i++) {
            tap(apply, R.id.btn_enture);
            assertEquals(checks[i], toast());
            type(apply, ids[i], fields[i]);
        }
        // The phone has two checks: empty, then format. A landline such as "0757-83001234" fails
        // the mobile format, and a mobile number then passes.
        tap(apply, R.id.btn_enture);
        assertEquals("请输入法人电话", toast());
        type(apply, R.id.edt_apply_company_person_tell, "0757-83001234");
        tap(apply, R.id.btn_enture);
        assertEquals("请输入正确的手机号码", toast());
        type(apply, R.id.edt_apply_company_person_tell, "13800000005");
        tap(apply, R.id.btn_enture);
        // The licence photo is required before the contract is checked.
        assertEquals("请选择营业执照", toast());
        pickPhotos(apply, apply.findViewById(R.id.recycler_business_license), 1);
        tap(apply, R.id.btn_enture);
        assertEquals("请选择采购合同", toast());

        // Storage is not yet granted, so tapping the PDF tile asks through RxPermissions'
        // fragment. The test answers that request with a denial directly.
        tap(apply, R.id.img_pdf);
        RxPermissionsFragment asking = (RxPermissionsFragment) apply.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        asking.onRequestPermissionsResult(42, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        assertEquals("文件读写权限未打开，无法选择文件！", toast());
        // Drains every started intent and requires each to have no component, so no explicit
        // file-picker launch happened after the denial.
        for (Intent started; (started = shadowOf(apply).getNextStartedActivity()) != null; ) {
            assertNull("no file picker", started.getComponent());
        }
        grantStorage();
        pickPdf(apply);
        tap(apply, R.id.btn_enture);
        // The company description is checked only after the contract, making it the last local
        // check.
        assertEquals("请输入公司简介", toast());
        type(apply, R.id.edt_company_introduction, "化工原料贸易");
        tap(apply, R.id.btn_enture);
        // Every local check now passes; the server refuses the submit, and the form stays open
        // with its input.
        until(() -> "当前订单不能申请垫资".equals(toast()));
        assertFalse(apply.isFinishing());

        // Deleting the uploaded contract brings back the PDF tile and clears the contract, so
        // submit stops at the contract check again.
        tap(apply, R.id.img_delete);
        assertEquals(View.VISIBLE, apply.findViewById(R.id.img_pdf).getVisibility());
        tap(apply, R.id.btn_enture);
        assertEquals("请选择采购合同", toast());
        // No targets exist under advance 11, so none of these submits stored an application there.
        assertEquals(0, advanceTargets(11).size());
    }

    /**
     * Types the five company fields in the form's order; the description and the files are left to
     * the caller.
     */
    static void fill(Activity screen, String name, String address, String person, String idCard, String phone) {
        type(screen, R.id.edt_apply_company_name, name);
        type(screen, R.id.edt_apply_company_address, address);
        type(screen, R.id.edt_apply_company_person, person);
        type(screen, R.id.edt_apply_company_person_id, idCard);
        type(screen, R.id.edt_apply_company_person_tell, phone);
    }

    static void grantStorage() {
        // Grants the permission on the shadow application, so later permission checks see it as
        // already held and no request dialog is involved.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Taps the PDF tile and picks purchase.pdf (written into the device storage) in the file picker, then waits for the upload. */
    static void pickPdf(AdvanceApplyActivity apply) throws Exception {
        // Writes a small PDF into external storage so the picker has a real file named
        // purchase.pdf to list.
        File pdf = new File(Environment.getExternalStorageDirectory(), "purchase.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4\n1 0 obj<</Type/Catalog>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n".getBytes("US-ASCII"));
        }
        tap(apply, R.id.img_pdf);
        settle();
        ShadowActivity.IntentForResult asked = shadowOf(apply).getNextStartedActivityForResult();
        // The form must start the picker for result with request code 1003. receiveResult below
        // passes the same intent back, so the result reaches that request.
        assertEquals(1003, asked.requestCode);
        // Launches the picker with the exact intent the form built, so it gets the same extras.
        FilePickerActivity picker = launch(FilePickerActivity.class, asked.intent);
        ListView files = find(decor(picker), ListView.class);
        // Scans the picker's list for the file by name and clicks that row, which finishes the
        // picker with a result.
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if ("purchase.pdf".equals(files.getAdapter().getItem(i))) {
                files.performItemClick(null, i, i);
            }
        }
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent to the form as its activity result, which
        // starts the upload.
        shadowOf(apply).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The success row becomes visible only once the upload has finished.
        until(() -> apply.findViewById(R.id.rl_success_show_pdf).getVisibility() == View.VISIBLE);
    }
}
