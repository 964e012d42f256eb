/*
 * Drives UploadVoucherActivity through three flows: an offline deposit payment, a supplier
 * shipment and a buyer's receipt. Each test logs in by phone number and reaches the upload screen.
 * It then submits with nothing chosen and checks the returned toast, adds one photo and submits
 * again. After waiting for the screen to finish, it checks the next screen's text and a state
 * field of the order read back by orderDetail. fromCard opens a tab of the order list and taps a
 * button on its first card; submit taps the submit button and returns the toast shown.
 */
package com.valrora.gyl.view.activity;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;

import org.junit.Test;

import static com.valrora.gyl.view.activity.OrderListJobsTest.tab;
import static com.valrora.gyl.view.activity.PayMoneyJobsTest.methods;
import static com.valrora.gyl.view.activity.PayMoneyJobsTest.payScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VoucherJobsTest extends AppTest {

    /** Offline transfer: the deposit voucher is uploaded. */
    @Test
    public void uploadsADepositVoucher() throws Exception {
        loginAs("13800000003");
        PayMoneyActivity pay = payScreen(2);
        // Row index 2 of the payment methods must be the offline transfer this test needs, since
        // the next screen is expected to be the voucher upload.
        row(methods(pay), 2).performClick();
        UploadVoucherActivity upload = next(pay);
        assertTrue(text(upload).contains("支付凭证上传"));
        assertEquals("请选择支付凭证", submit(upload));
        pickPhotos(upload, upload.findViewById(R.id.recycler), 1);
        submit(upload);
        until(upload::isFinishing);
        assertTrue(text(next(upload)).contains("定金支付成功"));
        assertEquals(4, orderDetail("3").getOrder_state());
    }

    /** Supplier ships: voucher photo, then logistics company (checked in order). */
    @Test
    public void supplierShipsWithALogisticsCompany() throws Exception {
        UploadVoucherActivity ship = fromCard("13800000002", 3);
        assertEquals("请选择发货凭证", submit(ship));
        pickPhotos(ship, ship.findViewById(R.id.recycler), 1);
        // The photo check comes before the logistics check, so without the photo step this submit
        // would return the voucher prompt instead.
        assertEquals("请选择物流公司", submit(ship));
        tap(ship, R.id.tv_logistics_name);
        // Picker option index 1 has to be the company that the following assertion looks for on
        // the screen.
        pick(1);
        assertTrue(text(ship).contains("德邦物流"));
        submit(ship);
        until(ship::isFinishing);
        assertTrue(text(next(ship)).contains("发货成功"));
        assertEquals(2, orderDetail("4").getCargo_status());
    }

    /** Buyer confirms receipt with a photo. */
    @Test
    public void buyerConfirmsReceipt() throws Exception {
        UploadVoucherActivity receive = fromCard("13800000003", 4);
        assertEquals("请选择收货凭证", submit(receive));
        pickPhotos(receive, receive.findViewById(R.id.recycler), 1);
        submit(receive);
        until(receive::isFinishing);
        assertTrue(text(next(receive)).contains("收货成功"));
        assertEquals(3, orderDetail("5").getCargo_status());
    }

    /** My orders → the tab's first card → 确认发货 / 确认收货. */
    private static UploadVoucherActivity fromCard(String phone, int tab) {
        loginAs(phone);
        OrderListActivity orders = launch(OrderListActivity.class);
        tap(tab(orders, tab, 1), 0, R.id.tv_order_three);
        return next(orders);
    }

    private static String submit(UploadVoucherActivity screen) {
        tap(screen, R.id.btn_comment_submit);
        return toast();
    }
}
