package com.valrora.gyl.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import com.valrora.gyl.R;
import com.valrora.gyl.bean.OrderListBean;
import com.valrora.gyl.model.AdvanceModel;
import com.valrora.gyl.model.OrderListModel;
import com.valrora.gyl.utils.UserManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import static com.valrora.gyl.view.activity.PlaceOrderTest.detail;
import static com.valrora.gyl.view.activity.Screens.next;
import static com.valrora.gyl.view.activity.Screens.returnResult;
import static com.valrora.gyl.view.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContractJobsTest extends JobTest {

    /** Signing: the signed PDF is picked in the file picker from the device storage, uploaded, then signed. */
    @Test
    public void signsAContractWithAPickedPdf() throws Exception {
        loginAs("13800000003");
        ContractSigningActivity signing = signing();
        choosePdf(signing);
        signing.findViewById(R.id.tv_sign).performClick();
        until(() -> signing.isFinishing());
        assertTrue(text(next(signing)).contains("合同签约成功"));
        assertEquals(2, detail("1").getOrder_state());
        OrderListBean signed = new OrderListModel().getOrderListByStatus(2, UserManager.getUserToken(), 0).blockingFirst().getData()
                .stream().filter(o -> o.getContract_id().equals("1")).findFirst().get();
        assertTrue(signed.getContract_file_url().matches(".*/files/\\d+\\.pdf"));
    }

    /** Signing needs a file: none chosen, or the uploaded one deleted, is refused and nothing is signed. */
    @Test
    public void signingNeedsAContractFile() throws Exception {
        loginAs("13800000003");
        ContractSigningActivity signing = signing();
        signing.findViewById(R.id.tv_sign).performClick();
        assertEquals("请选择合同文件", toast());
        settle();
        choosePdf(signing);
        signing.findViewById(R.id.img_delete).performClick();
        assertTrue(signing.findViewById(R.id.img_file).isShown());
        settle();
        signing.findViewById(R.id.tv_sign).performClick();
        assertEquals("请选择合同文件", toast());
        assertEquals(1, detail("1").getOrder_state());
    }

    /** From an approved advance: the financier's template is offered and the signed PDF goes to that advance. */
    @Test
    public void signsAnAdvanceContract() throws Exception {
        loginAs("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractSigningActivity.class)
                .putExtra("advance_id", "2").putExtra("company_id", "3");
        ContractSigningActivity signing = launch(ContractSigningActivity.class, intent);
        assertTrue(text(signing).contains("《垫资合同模板》"));
        choosePdf(signing);
        signing.findViewById(R.id.tv_sign).performClick();
        until(() -> signing.isFinishing());
        assertTrue(text(next(signing)).contains("合同签约成功"));
        assertEquals(4, new AdvanceModel().getApplayedAdvanceList("2", 0).blockingFirst().getData().get(0).getCheck_state());
    }

    /** The template link opens the PDF reader, which fetches the template and shows it. */
    @Test
    public void readsTheContractTemplate() {
        loginAs("13800000003");
        ContractSigningActivity signing = signing();
        until(() -> {
            signing.findViewById(R.id.tv_contract_templet).performClick();
            return shadowOf(signing).peekNextStartedActivity() != null;
        });
        PDFPreviewActivity pdf = next(signing);
        assertTrue(text(pdf).contains("预览合同"));
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        File got = new File(pdf.getCacheDir(), "contract.pdf");
        assertTrue(got.length() > 0);
    }

    private static ContractSigningActivity signing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractSigningActivity.class).putExtra("order_id", "1");
        ContractSigningActivity signing = launch(ContractSigningActivity.class, intent);
        settle();
        return signing;
    }

    /** Writes a one-page PDF to the device's Download folder and picks it through the file picker screen. */
    private static void choosePdf(ContractSigningActivity signing) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "signed.pdf"))) {
            out.write(("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n"
                    + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        signing.findViewById(R.id.img_file).performClick();
        com.nbsp.materialfilepicker.ui.FilePickerActivity picker = next(signing);
        tapEntry(picker, "[文件夹] Download");
        tapEntry(picker, "signed.pdf");
        assertTrue(picker.isFinishing());
        returnResult(signing, picker);
        until(() -> signing.findViewById(R.id.rl_success_show_pdf).isShown());
        assertFalse(signing.findViewById(R.id.img_file).isShown());
    }

    private static void tapEntry(android.app.Activity picker, String name) {
        ListView list = Screens.firstList(picker.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + name);
    }
}
