/*
 * Tests the financier's review of applications, which reuses AdvanceApplyActivity in read-only
 * mode with dz_apply_id, dz_id and type extras. openRow reaches the screen through the advance
 * list and keeps that list in a field, so later rows open from the same list. review() launches
 * the screen directly. After each action, state() reads the target's check_state, returning −1
 * when the company is not a target.
 */
package com.valrora.gyl.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D5 and D6: the financier reviews applications from its advance list (AdvanceApplyActivity in review mode). */
public class AdvanceReviewTest extends AppTest {

    /**
     * Set by the first openRow and reused afterwards, so a second openRow skips the login. JUnit 4
     * creates a new instance for each test, so it starts null in every test.
     */
    private AdvanceManagerListActivity list;

    private AdvanceApplyActivity openRow(int tab) throws Exception {
        if (list == null) {
            loginAs("13800000004");
            Activity main = openLauncher();
            settle();
            tap(main, R.id.ll_my_advance);
            list = next(main, AdvanceManagerListActivity.class);
            settle();
        }
        ((ViewPager) list.findViewById(R.id.vp_advance_manager)).setCurrentItem(tab);
        settle();
        // Always opens the first row of the chosen tab.
        click(row(shownPage(list).getView().findViewById(R.id.rcv_advance), 0));
        AdvanceApplyActivity review = next(list, AdvanceApplyActivity.class);
        settle();
        return review;
    }

    /**
     * Scans the targets of dzId for the given company; −1 means no target matched.
     */
    private static int state(int dzId, int company) {
        for (com.valrora.gyl.bean.AdvanceBean t : advanceTargets(dzId)) {
            if (t.getCompany_id() == company) {
                return t.getCheck_state();
            }
        }
        return -1;
    }

    @Test
    public void financierPassesAnApplicationThenConfirmsASignedContract() throws Exception {
        AdvanceApplyActivity review = openRow(0);
        String screen = text(review);
        // Review mode shows company info, keeps the fields non-focusable, and ends with the reject
        // and pass buttons.
        assertTrue(screen, screen.startsWith("企业信息\n"));
        assertTrue(screen, screen.contains("企业名称\n上海申建建设工程有限公司\n") && screen.contains("法人身份证\n310115198502020022\n"));
        assertTrue(screen, screen.endsWith("审核不通过\n审核通过\n"));
        assertFalse(review.findViewById(R.id.edt_apply_company_name).isFocusable());
        tap(review, R.id.btn_enture);
        until(review::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());
        // Passing moves dz 1's target for company 3 to state 2.
        assertEquals(2, state(1, 3));
        // the OK result reloads the tab: the application left 申请待审核
        shadowOf(list).receiveResult(review.getIntent(), Activity.RESULT_OK, null);
        RecyclerView pending = shownPage(list).getView().findViewById(R.id.rcv_advance);
        // One row remains, but it lacks tv_advance_name, so it is not an application row.
        until(() -> pending.getAdapter().getItemCount() == 1 && row(pending, 0).findViewById(R.id.tv_advance_name) == null);

        AdvanceApplyActivity contract = openRow(3);
        // Tab 3's row shows the contract section and a confirm-signing button; confirming moves dz
        // 3 to state 5.
        assertEquals(View.VISIBLE, contract.findViewById(R.id.ll_advance_contract).getVisibility());
        assertTrue(text(contract).endsWith("确认签约\n"));
        tap(contract, R.id.btn_enture);
        until(contract::isFinishing);
        assertEquals(5, state(3, 3));
    }

    /** Reject; a state with no action; the files open in their previews; a second review is refused by the server. */
    @Test
    public void rejectViewOnlyPreviewsAndAnAlreadyReviewedApplication() throws Exception {
        loginAs("13800000004");
        // Both screens for the same application open before either acts, so the second submits
        // after the first has already rejected.
        AdvanceApplyActivity reject = review("1", "1", "1");
        AdvanceApplyActivity stale = review("1", "1", "1");
        tap(reject, R.id.btn_disagree);
        until(reject::isFinishing);
        // Rejecting sets state 3. The stale pass is then refused by the server, and its screen
        // stays open.
        assertEquals(3, state(1, 3));
        tap(stale, R.id.btn_enture);
        until(() -> "该申请已审核".equals(toast()));
        assertFalse(stale.isFinishing());

        // Type 6 offers no action, so both buttons are gone, but the files still open their
        // previews.
        AdvanceApplyActivity view = review("6", "5", "6");
        assertEquals(View.GONE, view.findViewById(R.id.btn_enture).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btn_disagree).getVisibility());
        click(row(view.findViewById(R.id.recycler_business_license), 0));
        Intent img = shadowOf(view).getNextStartedActivity();
        assertEquals(ImgPreviewActivity.class.getName(), img.getComponent().getClassName());
        // The image preview receives the licence as a one-item list under imgUrlList.
        List<String> urls = img.getStringArrayListExtra("imgUrlList");
        assertTrue(urls.toString(), urls.size() == 1 && urls.get(0).endsWith("/files/license.png"));
        // The pdfView and img_advance both open the PDF preview with the file's URL and the name
        // contract.pdf.
        tap(view, R.id.pdfView);
        Intent pdf = shadowOf(view).getNextStartedActivity();
        assertEquals(PDFPreviewActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("pdf_url").endsWith("/files/contract.pdf"));
        assertEquals("contract.pdf", pdf.getStringExtra("pdf_name"));
        tap(view, R.id.img_advance);
        assertEquals("contract.pdf", shadowOf(view).getNextStartedActivity().getStringExtra("pdf_name"));
    }

    @Test
    public void aRecordWithNoContractFileOpensWithoutTheContractRow() throws Exception {
        loginAs("13800000004");
        // Blanks contract_file on every stored advance before the screen opens, so this record has
        // no contract and the PDF row stays hidden.
        for (Map<String, Object> advance : table("advances")) {
            advance.put("contract_file", "");
        }
        AdvanceApplyActivity view = review("6", "5", "6");
        assertEquals(View.GONE, view.findViewById(R.id.rl_success_show_pdf).getVisibility());
    }

    private static AdvanceApplyActivity review(String applyId, String dzId, String state) {
        // Here type is passed as a String extra, whereas the detail screen takes it as an int.
        AdvanceApplyActivity screen = launch(AdvanceApplyActivity.class, "dz_apply_id", applyId, "dz_id", dzId, "type", state);
        // Waits for either applicant company's name to load, whichever record the ids select.
        until(() -> text(screen).contains("企业名称\n深圳") || text(screen).contains("企业名称\n上海"));
        return screen;
    }

    @Test
    public void financierUploadsTheAdvancePaymentVoucher() throws Exception {
        // Tab 6 holds the advance awaiting payment; its button opens the voucher upload and closes
        // the review.
        AdvanceApplyActivity review = openRow(6);
        assertTrue(text(review).endsWith("上传支付凭证\n"));
        tap(review, R.id.btn_enture);
        assertTrue(review.isFinishing());
        UploadVoucherActivity upload = next(review, UploadVoucherActivity.class);
        settle();
        assertTrue(text(upload).startsWith("支付凭证上传\n"));
        tap(upload, R.id.btn_comment_submit);
        // Submitting without a photo is caught locally, before any upload.
        assertEquals("请选择支付凭证", toast());
        pickPhotos(upload, upload.findViewById(R.id.recycler), 1);
        tap(upload, R.id.btn_comment_submit);
        until(upload::isFinishing);
        // Unlike the margin voucher, this upload opens no success screen afterwards.
        assertNull(shadowOf(upload).getNextStartedActivity());
        // The upload moves dz 6 to state 8 and stores the uploaded image URL as dzpz_file.
        assertEquals(8, state(6, 3));
        assertTrue(advanceApplication(6).getDzpz_file().matches("http://\\S+/files/\\d+\\.png"));
    }
}
