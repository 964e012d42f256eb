/*
 * Places orders by the two ordering paths, buy-now from a product page and buy-again from a
 * favourite, then checks the order the server stores. confirmFromProduct and OrderAgainActivity
 * each reach a screen with a delivery address and a submit button. submit waits for that screen to
 * close and hands back the success screen, and orderDetail reads the new order by the id in its
 * intent. The address tests walk into the address manager and feed its result back with
 * returnResult. dropAddresses deletes the account's two addresses, so screens opened later in the
 * same test have none.
 */
package com.valrora.gyl.view.activity;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.OrderDetailBean;
import com.valrora.gyl.model.AddressManagerModel;
import com.valrora.gyl.utils.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlaceOrderTest extends AppTest {

    /** Buy now with the default address: success screen and the new order. */
    @Test
    public void buyNowPlacesAnOrderForTheDefaultAddress() {
        loginAs("13800000003");
        ConfirmOrderActivity confirm = confirmFromProduct("4");
        // The default address is on the confirm screen before anything is picked.
        assertTrue(text(confirm).contains("张江路88号工地"));
        SubmitSuccessActivity done = submit(confirm, R.id.btn_submit_order);
        assertTrue(text(done).contains("订单提交成功"));
        OrderDetailBean order = orderDetail(done.getIntent().getStringExtra("order_id"));
        assertEquals(1, order.getOrder_state());
        assertEquals("P.O42.5普通硅酸盐水泥", order.getOrderList().get(0).getProduct_name());
        assertEquals("上海市上海市浦东新区张江路88号工地", order.getOrderList().get(0).getReceiving_address());
    }

    /** From the order screen: add an address, then pick it. */
    @Test
    public void addsAndPicksAnAddressFromTheOrderScreen() {
        loginAs("13800000003");
        ConfirmOrderActivity confirm = confirmFromProduct("4");
        tap(confirm, R.id.ll_address_detail);
        AddressManagerActivity manager = next(confirm);
        // The account starts with two addresses; saving one more makes three, with the new one at
        // position 2.
        RecyclerView addresses = list(manager, R.id.rcv_address, 2);
        tap(manager, R.id.btn_enter_add);
        AddressDetailActivity add = next(manager);
        tap(add, R.id.tv_select_address);
        // The region dialog opens asynchronously, so the test waits for it before pick(0).
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick(0);
        ((EditText) add.findViewById(R.id.edt_user_name)).setText("吴工");
        ((EditText) add.findViewById(R.id.edt_user_phone)).setText("13911112222");
        ((EditText) add.findViewById(R.id.edt_address)).setText("科苑路1号");
        tap(add, R.id.btn_save_address);
        until(add::isFinishing);
        // Results are handed back explicitly, first from the add screen to the manager, then, once
        // the new row is clicked, from the manager to the confirm screen.
        returnResult(manager, add);
        until(() -> rows(addresses) == 3);
        row(addresses, 2).performClick();
        returnResult(confirm, manager);
        assertTrue(text(confirm).contains("吴工 13911112222"));
        SubmitSuccessActivity done = submit(confirm, R.id.btn_submit_order);
        OrderDetailBean.OrderListDetailRespons line = orderDetail(done.getIntent().getStringExtra("order_id")).getOrderList().get(0);
        assertEquals("吴工", line.getReceiving_name());
        assertTrue(line.getReceiving_address().endsWith("科苑路1号"));
    }

    /** Free delivery shown; backing out of the address list keeps the address; with no address the order is blocked. */
    @Test
    public void orderNeedsAnAddress() {
        loginAs("13800000003");
        ConfirmOrderActivity confirm = confirmFromProduct("10");
        // Product 10 ships free, so the delivery line reads 快递 免邮.
        assertTrue(text(confirm).contains("快递 免邮"));
        backOutOfAddresses(confirm);
        assertTrue(text(confirm).contains("张江路88号工地"));
        // Once both seeded addresses are gone, a new confirm screen shows the add-address row
        // instead of an address.
        dropAddresses();
        ConfirmOrderActivity none = confirmFromProduct("10");
        assertTrue(none.findViewById(R.id.rl_add_ress).isShown());
        tap(none, R.id.btn_submit_order);
        // Submitting with no address is refused locally and the screen stays open.
        assertEquals("请选择收货地址", toast());
        assertFalse(none.isFinishing());
    }

    /** Favourite → detail → buy again with select-all, a quantity and a spec change. */
    @Test
    public void buysAgainFromAFavourite() {
        loginAs("13800000003");
        FavoriteListActivity favourites = launch(FavoriteListActivity.class);
        row(list(favourites, R.id.rcv_favorite, 1), 0).performClick();
        OrderDetailActivity detail = next(favourites);
        tap(detail, R.id.ll_right_back);
        OrderAgainActivity again = next(detail);
        RecyclerView rows = list(again, R.id.rcv_order_again, 2);
        // Tapping row 1's selector leaves a total of 4250.0.
        tap(rows, 1, R.id.img_select);
        assertEquals("4250.0", again.tvTotalPrice.getText().toString());
        again.cbSelect.performClick();
        tap(rows, 0, R.id.tv_num_add);
        // After select-all and one more of row 0, the total is 8980.0; row 0 is ordered with
        // quantity 2 below.
        assertEquals("8980.0", again.tvTotalPrice.getText().toString());
        tap(rows, 0, R.id.tv_product_paramter);
        // Opens the spec sheet for row 0 and picks the third label of its first parameter group;
        // the total rises from 8980.0 to 9280.0, a 300.0 difference, and the order stores that
        // spec.
        row(row(again.findViewById(R.id.rcv_product_detail_paramater), 0).findViewById(R.id.rcv_param_label), 2).performClick();
        tap(again, R.id.tv_select_ok);
        assertEquals("9280.0", again.tvTotalPrice.getText().toString());
        SubmitSuccessActivity done = submit(again, R.id.checkout_btn);
        assertTrue(text(done).contains("订单提交成功"));
        OrderDetailBean order = orderDetail(done.getIntent().getStringExtra("order_id"));
        assertEquals("Φ20 12m", order.getOrderList().get(0).getOrder_spec_name());
        assertEquals("2", order.getOrderList().get(0).getProduct_num());
        // Row 1 keeps its quantity of 40, untouched by the taps on row 0.
        assertEquals("40", order.getOrderList().get(1).getProduct_num());
    }

    /** Buy again: stock cap; backing out of the address list keeps the address; with none, it is checked before the selection. */
    @Test
    public void buyAgainChecksStockAddressAndSelection() {
        loginAs("13800000003");
        OrderAgainActivity again = launch(OrderAgainActivity.class, "collect_id", "1");
        RecyclerView rows = list(again, R.id.rcv_order_again, 2);
        // All 49 taps are accepted without a toast, taking the count from 1 to 50, which is the
        // stock of this row.
        for (int i = 0; i < 49; i++) {
            tap(rows, 0, R.id.tv_num_add);
        }
        assertNull(toast());
        // The 50th tap is refused and the count stays at 50.
        tap(rows, 0, R.id.tv_num_add);
        assertEquals("购买数已超过库存数", toast());
        assertEquals("50", ((TextView) row(rows, 0).findViewById(R.id.tv_num)).getText().toString());
        backOutOfAddresses(again);
        assertTrue(text(again).contains("张江路88号工地"));
        // The first click selects all and the second clears all, leaving nothing selected.
        again.cbSelect.performClick();
        again.cbSelect.performClick();
        tap(again, R.id.checkout_btn);
        assertEquals("请选择购买商品", toast());
        dropAddresses();
        OrderAgainActivity none = launch(OrderAgainActivity.class, "collect_id", "1");
        list(none, R.id.rcv_order_again, 2);
        none.cbSelect.performClick();
        none.cbSelect.performClick();
        tap(none, R.id.checkout_btn);
        // With no address and nothing selected, the address message is the one shown, so the
        // address is checked first.
        assertEquals("请选择收货地址", toast());
    }

    /** Product detail → buy now → spec OK → order confirmation. */
    static ConfirmOrderActivity confirmFromProduct(String productId) {
        ProductDetailActivity product = launch(ProductDetailActivity.class, "product_id", productId);
        // Buying waits for the product text to load, which is marked by 库存 appearing.
        until(() -> text(product).contains("库存"));
        tap(product, R.id.tv_buy_now);
        tap(product, R.id.tv_select_ok);
        // Confirming the spec starts the order screen asynchronously, so the test waits for it.
        until(() -> shadowOf(product).peekNextStartedActivity() != null);
        return next(product);
    }

    private static SubmitSuccessActivity submit(android.app.Activity screen, int button) {
        tap(screen, button);
        // The screen finishes once the order is accepted; next then returns the success screen it
        // started.
        until(screen::isFinishing);
        return next(screen);
    }

    private static void dropAddresses() {
        // Ids 1 and 2 are the two addresses the account starts with.
        for (String id : new String[]{"1", "2"}) {
            new AddressManagerModel().deleteAddress(UserManager.getUserToken(), id).blockingFirst();
        }
    }

    private static void backOutOfAddresses(android.app.Activity screen) {
        tap(screen, R.id.ll_address_detail);
        AddressManagerActivity manager = next(screen);
        // Finishing the manager without picking a row, then passing its result back, is how
        // backing out reaches the caller; the caller's address is expected to stay.
        manager.finish();
        returnResult(screen, manager);
    }
}
