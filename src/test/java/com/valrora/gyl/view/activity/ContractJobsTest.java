/*
 * Tests contract signing on ContractSigningActivity for an order and for an approved advance,
 * along with the template preview. choosePdf writes a small PDF to external storage, grants the
 * read permission, walks the file picker to the file with tapEntry and returns the picker's result
 * to the signing screen. After signing, the order's state and the order list, or the advance's
 * check state, are read back through the models.
 */
package com.valrora.gyl.view.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.widget.ListView;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;
import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.model.AdvanceModel;
import com.valrora.gyl.model.OrderListModel;
import com.valrora.gyl.utils.UserManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContractJobsTest extends AppTest {

    /** Sign with a PDF picked from the device storage in the file picker. */
    @Test
    public void signsAContractWithAPickedPdf() throws Exception {
        loginAs("13800000003");
        ContractSigningActivity signing = launch(ContractSigningActivity.class, "order_id", "1");
        choosePdf(signing);
        tap(signing, R.id.tv_sign);
        until(signing::isFinishing);
        // Signing finishes the screen, and the next activity's text carries the success message.
        assertTrue(text(next(signing)).contains("合同签约成功"));
        assertEquals(2, orderDetail("1").getOrder_state());
        // The state-2 order list holds this contract with a URL ending in /files/ followed by
        // digits and .pdf, so the stored name is not signed.pdf.
        assertTrue(new OrderListModel().getOrderListByStatus(2, UserManager.getUserToken(), 0).blockingFirst().getData().stream()
                .anyMatch(o -> o.getContract_id().equals("1") && o.getContract_file_url().matches(".*/files/\\d+\\.pdf")));
    }

    /** Signing needs a file: none chosen, or the uploaded one deleted, is refused. */
    @Test
    public void signingNeedsAContractFile() throws Exception {
        loginAs("13800000003");
        ContractSigningActivity signing = launch(ContractSigningActivity.class, "order_id", "1");
        tap(signing, R.id.tv_sign);
        assertEquals("请选择合同文件", toast());
        choosePdf(signing);
        // Deleting the uploaded file brings the pick button back, and signing is refused as if no
        // file had been chosen; the order stays at state 1.
        tap(signing, R.id.img_delete);
        assertTrue(signing.findViewById(R.id.img_file).isShown());
        tap(signing, R.id.tv_sign);
        assertEquals("请选择合同文件", toast());
        assertEquals(1, orderDetail("1").getOrder_state());
    }

    /** Signing an approved advance's contract (the other routing branch). */
    @Test
    public void signsAnAdvanceContract() throws Exception {
        loginAs("13800000002");
        // Passing advance_id and company_id instead of order_id takes the advance branch, whose
        // screen names the advance template.
        ContractSigningActivity signing = launch(ContractSigningActivity.class, "advance_id", "2", "company_id", "3");
        assertTrue(text(signing).contains("《垫资合同模板》"));
        choosePdf(signing);
        tap(signing, R.id.tv_sign);
        until(signing::isFinishing);
        assertTrue(text(next(signing)).contains("合同签约成功"));
        // After signing, the advance's check state is 4.
        assertEquals(4, new AdvanceModel().getApplayedAdvanceList("2", 0).blockingFirst().getData().get(0).getCheck_state());
    }

    /** The template link opens the PDF reader on the fetched template. */
    @Test
    public void readsTheContractTemplate() {
        loginAs("13800000003");
        ContractSigningActivity signing = launch(ContractSigningActivity.class, "order_id", "1");
        // The link is tapped again until an activity is started; the preview then waits for its
        // loading dialog to close and checks that the template is in its cache.
        until(() -> {
            tap(signing, R.id.tv_contract_templet);
            return shadowOf(signing).peekNextStartedActivity() != null;
        });
        PDFPreviewActivity pdf = next(signing);
        assertTrue(text(pdf).contains("预览合同"));
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new File(pdf.getCacheDir(), "contract.pdf").length() > 0);
    }

    /** Writes a PDF to the device's Download folder and picks it in the picker. */
    private static void choosePdf(ContractSigningActivity signing) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "signed.pdf"))) {
            // The bytes are a minimal PDF: a header, one page object and the end marker, written
            // in ISO-8859-1 so that each character stays one byte.
            out.write("%PDF-1.4\n1 0 obj << /Type /Page /MediaBox [0 0 595 842] >> endobj\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1));
        }
        // The permission is granted on the application so that the picker can read external
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(signing, R.id.img_file);
        FilePickerActivity picker = next(signing);
        // Folders are listed with a prefix, so Download is tapped by that label before the file
        // is.
        tapEntry(picker, "[文件夹] Download");
        tapEntry(picker, "signed.pdf");
        // The picker's result goes back to the signing screen, which shows the success row in
        // place of the pick button.
        returnResult(signing, picker);
        until(() -> signing.findViewById(R.id.rl_success_show_pdf).isShown());
        assertFalse(signing.findViewById(R.id.img_file).isShown());
    }

    /**
     * Clicks the adapter row whose item equals name, passing its index as both position and id; if
     * nothing matches, it fails with an AssertionError naming the entry.
     */
    private static void tapEntry(Activity picker, String name) {
        ListView list = find(decor(picker), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + name);
    }
}
