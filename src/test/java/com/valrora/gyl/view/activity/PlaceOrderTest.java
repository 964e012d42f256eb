package com.valrora.gyl.view.activity;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.OrderDetailBean;
import com.valrora.gyl.model.OrderDetailModel;
import com.valrora.gyl.model.OrderListModel;
import com.valrora.gyl.utils.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.valrora.gyl.view.activity.Screens.next;
import static com.valrora.gyl.view.activity.Screens.returnResult;
import static com.valrora.gyl.view.activity.Screens.row;
import static com.valrora.gyl.view.activity.Screens.tap;
import static com.valrora.gyl.view.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlaceOrderTest extends JobTest {

    /** Buy now on a product, keep the default address, submit: the success screen and the server's new order. */
    @Test
    public void buyNowPlacesAnOrderForTheDefaultAddress() {
        loginAs("13800000003");
        ConfirmOrderActivity confirm = confirmFromProduct("4");
        assertTrue(text(confirm).contains("张江路88号工地"));
        confirm.findViewById(R.id.btn_submit_order).performClick();
        until(() -> confirm.isFinishing());
        SubmitSuccessActivity done = next(confirm);
        assertTrue(text(done).contains("订单提交成功"));
        OrderDetailBean order = detail(done.getIntent().getStringExtra("order_id"));
        assertEquals(1, order.getOrder_state());
        assertEquals("P.O42.5普通硅酸盐水泥", order.getOrderList().get(0).getProduct_name());
        assertEquals("上海市上海市浦东新区张江路88号工地", order.getOrderList().get(0).getReceiving_address());
    }

    /** From the order screen: add an address (region picker, form), then pick it from the list for the order. */
    @Test
    public void addsAndPicksAnAddressFromTheOrderScreen() {
        loginAs("13800000003");
        ConfirmOrderActivity confirm = confirmFromProduct("4");
        confirm.findViewById(R.id.ll_address_detail).performClick();
        AddressManagerActivity manager = next(confirm);
        RecyclerView list = manager.findViewById(R.id.rcv_address);
        until(() -> list.getAdapter().getItemCount() == 2);

        manager.findViewById(R.id.btn_enter_add).performClick();
        AddressDetailActivity add = next(manager);
        add.findViewById(R.id.tv_select_address).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        Screens.tapText(picker.getWindow().getDecorView(), "确定");
        ((EditText) add.findViewById(R.id.edt_user_name)).setText("吴工");
        ((EditText) add.findViewById(R.id.edt_user_phone)).setText("13911112222");
        ((EditText) add.findViewById(R.id.edt_address)).setText("科苑路1号");
        add.findViewById(R.id.btn_save_address).performClick();
        until(() -> add.isFinishing());
        returnResult(manager, add);
        until(() -> list.getAdapter().getItemCount() == 3);

        row(list, 2).performClick();
        assertTrue(manager.isFinishing());
        returnResult(confirm, manager);
        assertTrue(text(confirm).contains("吴工 13911112222"));
        confirm.findViewById(R.id.btn_submit_order).performClick();
        until(() -> confirm.isFinishing());
        SubmitSuccessActivity done = next(confirm);
        OrderDetailBean.OrderListDetailRespons line = detail(done.getIntent().getStringExtra("order_id")).getOrderList().get(0);
        assertEquals("吴工", line.getReceiving_name());
        assertTrue(line.getReceiving_address().endsWith("科苑路1号"));
    }

    /** Free delivery shows as such; backing out of the address picker clears the address and blocks the order. */
    @Test
    public void orderNeedsAnAddress() {
        loginAs("13800000003");
        ConfirmOrderActivity confirm = confirmFromProduct("10");
        assertTrue(text(confirm).contains("快递 免邮"));
        confirm.findViewById(R.id.ll_address_detail).performClick();
        AddressManagerActivity manager = next(confirm);
        manager.finish();
        returnResult(confirm, manager);
        assertTrue(confirm.findViewById(R.id.rl_add_ress).isShown());
        confirm.findViewById(R.id.btn_submit_order).performClick();
        settle();
        assertEquals("请选择收货地址", toast());
        assertEquals(1, new OrderListModel().getOrderListByStatus(1, UserManager.getUserToken(), 0).blockingFirst().getData().size());
    }

    /** Favourites → detail → 再次购买: select-all, a quantity, a spec change, then the order with those. */
    @Test
    public void buysAgainFromAFavourite() {
        loginAs("13800000003");
        FavoriteListActivity favourites = launch(FavoriteListActivity.class);
        RecyclerView list = favourites.findViewById(R.id.rcv_favorite);
        until(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() > 0);
        row(list, 0).performClick();
        OrderDetailActivity detail = next(favourites);
        detail.findViewById(R.id.ll_right_back).performClick();
        OrderAgainActivity again = next(detail);
        RecyclerView rows = again.findViewById(R.id.rcv_order_again);
        until(() -> rows.getAdapter().getItemCount() == 2);
        tap(rows, 1, R.id.img_select);
        assertEquals("4250.0", again.tvTotalPrice.getText().toString());
        again.cbSelect.performClick();
        tap(rows, 0, R.id.tv_num_add);
        assertEquals("8980.0", again.tvTotalPrice.getText().toString());
        tap(rows, 0, R.id.tv_product_paramter);
        RecyclerView specs = again.findViewById(R.id.rcv_product_detail_paramater);
        row(row(specs, 0).findViewById(R.id.rcv_param_label), 2).performClick();
        again.findViewById(R.id.tv_select_ok).performClick();
        assertEquals("9280.0", again.tvTotalPrice.getText().toString());
        again.findViewById(R.id.checkout_btn).performClick();
        until(() -> again.isFinishing());
        SubmitSuccessActivity done = next(again);
        assertTrue(text(done).contains("订单提交成功"));
        OrderDetailBean order = detail(done.getIntent().getStringExtra("order_id"));
        assertEquals("Φ20 12m", order.getOrderList().get(0).getOrder_spec_name());
        assertEquals("2", order.getOrderList().get(0).getProduct_num());
        assertEquals("40", order.getOrderList().get(1).getProduct_num());
    }

    /** Buy again: quantities stay within stock and above 0; the address is checked before the selection. */
    @Test
    public void buyAgainChecksStockAddressAndSelection() {
        loginAs("13800000003");
        OrderAgainActivity again = launch(OrderAgainActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderAgainActivity.class).putExtra("collect_id", "1"));
        RecyclerView rows = again.findViewById(R.id.rcv_order_again);
        until(() -> rows.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 49; i++) {
            tap(rows, 0, R.id.tv_num_add);
        }
        assertEquals(null, toast());
        tap(rows, 0, R.id.tv_num_add);
        assertEquals("购买数已超过库存数", toast());
        assertEquals("50", ((android.widget.TextView) row(rows, 0).findViewById(R.id.tv_num)).getText().toString());
        again.findViewById(R.id.ll_address_detail).performClick();
        AddressManagerActivity manager = next(again);
        manager.finish();
        returnResult(again, manager);
        again.cbSelect.performClick();
        again.cbSelect.performClick();
        again.findViewById(R.id.checkout_btn).performClick();
        assertEquals("请选择收货地址", toast());
        settle();
        again.findViewById(R.id.rl_add_ress).performClick();
        manager = next(again);
        RecyclerView addresses = manager.findViewById(R.id.rcv_address);
        until(() -> addresses.getAdapter().getItemCount() == 2);
        row(addresses, 1).performClick();
        returnResult(again, manager);
        again.findViewById(R.id.checkout_btn).performClick();
        assertEquals("请选择购买商品", toast());
    }

    /** Product detail, buy now, the spec popup's OK: the order confirmation screen. */
    static ConfirmOrderActivity confirmFromProduct(String productId) {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        ProductDetailActivity product = launch(ProductDetailActivity.class, intent.putExtra("product_id", productId));
        until(() -> text(product).contains("库存"));
        product.findViewById(R.id.tv_buy_now).performClick();
        until(() -> product.findViewById(R.id.tv_select_ok) != null);
        product.findViewById(R.id.tv_select_ok).performClick();
        until(() -> shadowOf(product).peekNextStartedActivity() != null);
        return next(product);
    }

    static OrderDetailBean detail(String orderIds) {
        return new OrderDetailModel().getOrderDetail(orderIds).blockingFirst().getData();
    }
}
