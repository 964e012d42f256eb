package com.valrora.gyl.view.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.valrora.gyl.R;

import org.junit.Test;

import static com.valrora.gyl.view.activity.OrderListJobsTest.tab;
import static com.valrora.gyl.view.activity.PayMoneyJobsTest.methods;
import static com.valrora.gyl.view.activity.PayMoneyJobsTest.payScreen;
import static com.valrora.gyl.view.activity.PlaceOrderTest.detail;
import static com.valrora.gyl.view.activity.Screens.addPhoto;
import static com.valrora.gyl.view.activity.Screens.next;
import static com.valrora.gyl.view.activity.Screens.pick;
import static com.valrora.gyl.view.activity.Screens.row;
import static com.valrora.gyl.view.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VoucherJobsTest extends JobTest {

    /** Offline transfer of a deposit: a photo of the transfer voucher is uploaded and the deposit awaits confirmation. */
    @Test
    public void uploadsADepositVoucher() {
        loginAs("13800000003");
        PayMoneyActivity pay = payScreen(2);
        row(methods(pay), 2).performClick();
        UploadVoucherActivity upload = next(pay);
        assertTrue(text(upload).contains("支付凭证上传"));
        upload.findViewById(R.id.btn_comment_submit).performClick();
        assertEquals("请选择支付凭证", toast());
        addPhoto(upload, "transfer.png");
        until(() -> upload.findViewById(R.id.recycler) != null && ((RecyclerView) upload.findViewById(R.id.recycler)).getAdapter().getItemCount() == 2);
        settle();
        upload.findViewById(R.id.btn_comment_submit).performClick();
        until(() -> upload.isFinishing());
        assertTrue(text(next(upload)).contains("定金支付成功"));
        assertEquals(4, detail("3").getOrder_state());
    }

    /** Supplier ships: voucher photo and logistics company, checked in that order, then the goods are sent. */
    @Test
    public void supplierShipsWithALogisticsCompany() {
        loginAs("13800000002");
        OrderListActivity orders = launch(OrderListActivity.class);
        Screens.tap(tab(orders, 3, 1), 0, R.id.tv_order_three);
        UploadVoucherActivity ship = next(orders);
        ship.findViewById(R.id.btn_comment_submit).performClick();
        assertEquals("请选择发货凭证", toast());
        addPhoto(ship, "shipping.png");
        until(() -> ((RecyclerView) ship.findViewById(R.id.recycler)).getAdapter().getItemCount() == 2);
        settle();
        ship.findViewById(R.id.btn_comment_submit).performClick();
        assertEquals("请选择物流公司", toast());
        settle();
        ship.findViewById(R.id.tv_logistics_name).performClick();
        pick(1);
        assertTrue(text(ship).contains("德邦物流"));
        settle();
        ship.findViewById(R.id.btn_comment_submit).performClick();
        until(() -> ship.isFinishing());
        assertTrue(text(next(ship)).contains("发货成功"));
        assertEquals(2, detail("4").getCargo_status());
    }

    /** Buyer confirms receipt of shipped goods with a photo of the receipt. */
    @Test
    public void buyerConfirmsReceipt() {
        loginAs("13800000003");
        OrderListActivity orders = launch(OrderListActivity.class);
        Screens.tap(tab(orders, 4, 1), 0, R.id.tv_order_three);
        UploadVoucherActivity receive = next(orders);
        receive.findViewById(R.id.btn_comment_submit).performClick();
        assertEquals("请选择收货凭证", toast());
        addPhoto(receive, "receipt.png");
        until(() -> ((RecyclerView) receive.findViewById(R.id.recycler)).getAdapter().getItemCount() == 2);
        settle();
        receive.findViewById(R.id.btn_comment_submit).performClick();
        until(() -> receive.isFinishing());
        assertTrue(text(next(receive)).contains("收货成功"));
        assertEquals(3, detail("5").getCargo_status());
    }
}
