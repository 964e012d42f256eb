/*
 * Tests the order detail screen: opening it from an order card, the favourite heart, rating a
 * product row, when the rating button appears, and removing favourites from the list. Orders are
 * opened by id strings such as 13,14, and orderDetail reads the same ids back through the model.
 * Favourites and ratings are checked against the server's data, which the models read back.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.FavoriteBean;
import com.valrora.gyl.model.FavoriteListModel;
import com.valrora.gyl.model.OrderDetailModel;
import com.valrora.gyl.utils.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.valrora.gyl.view.activity.OrderListJobsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OrderDetailJobsTest extends AppTest {

    /** An order card opens its detail: totals, freight, supplier, rows → product. */
    @Test
    public void orderCardOpensTheOrderDetail() {
        loginAs("13800000003");
        OrderListActivity orders = launch(OrderListActivity.class);
        row(tab(orders, 7, 3), 0).performClick();
        OrderDetailActivity screen = next(orders);
        RecyclerView lines = list(screen, R.id.recycler_view, 2);
        assertTrue(text(screen).contains("深圳市华钢供应链有限公司"));
        // The paid amount shown must equal the sum the server reports for the same ids; the
        // subtotal and the freight are fixed values from the test data.
        assertEquals("¥" + orderDetail("13,14").getSum_money(), screen.tvRealMoney.getText().toString());
        assertEquals("¥5530", screen.tvTotalMoney.getText().toString());
        assertEquals("¥380.00", screen.tvYunfee.getText().toString());
        assertTrue(rowText(lines, 1).contains("P.O42.5普通硅酸盐水泥"));
        row(lines, 1).performClick();
        // Tapping a row starts the product screen with that row's product id.
        assertEquals("4", started(screen).getStringExtra("product_id"));
    }

    /** The heart on the detail adds to, then removes from, the favourites. */
    @Test
    public void addsAndRemovesAnOrderFromFavourites() {
        loginAs("13800000003");
        OrderDetailActivity screen = launch(OrderDetailActivity.class, "order_id", "1");
        CheckBox heart = screen.findViewById(R.id.cb_collection);
        list(screen, R.id.recycler_view, 1);
        assertFalse(heart.isChecked());
        heart.performClick();
        // The favourites go from one to two, and the test also waits for the loading dialog to
        // close before tapping again; the new favourite comes first in the list.
        until(() -> favourites().size() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", favourites().get(0).getCollection_order().get(0).getOrder_id());
        heart.performClick();
        until(() -> favourites().size() == 1);
        assertFalse(heart.isChecked());
    }

    /** 评价 on an unrated row of a received order: the review is saved. */
    @Test
    public void ratesABoughtProduct() {
        loginAs("13800000003");
        OrderDetailActivity screen = launch(OrderDetailActivity.class, "order_id", "8,9");
        // Rating the first row finishes the detail screen and opens the comment screen for that
        // row's product.
        tap(list(screen, R.id.recycler_view, 2), 0, R.id.tv_comment);
        assertTrue(screen.isFinishing());
        CommentActivity comment = next(screen);
        assertEquals("1", comment.getIntent().getStringExtra("product_id"));
        ((EditText) comment.findViewById(R.id.edt_comment_content)).setText("螺纹钢质量好");
        tap(comment, R.id.btn_comment_submit);
        until(comment::isFinishing);
        // Only the rated row is marked as appraised; the other row of the same order stays at 0.
        assertEquals(1, orderDetail("8,9").getOrderList().get(0).getIf_appraise());
        assertEquals(0, orderDetail("8,9").getOrderList().get(1).getIf_appraise());
    }

    /** 评价 only for a buyer, a received order, a row not yet rated. */
    @Test
    public void rateButtonOnlyForUnratedRowsOfReceivedOrders() {
        loginAs("13800000003");
        // As the buyer, these two orders hide the button; then a supplier viewing the order the
        // buyer can rate sees no button either.
        assertFalse(rateShown("13,14", 2));
        assertFalse(rateShown("11", 1));
        loginAs("13800000002");
        assertFalse(rateShown("8,9", 2));
    }

    /** My favourites: the heart removes a row. */
    @Test
    public void removesAFavouriteFromTheList() {
        loginAs("13800000003");
        RecyclerView list = list(launch(FavoriteListActivity.class), R.id.rcv_favorite, 1);
        assertTrue(rowText(list, 0).contains("HRB400螺纹钢"));
        tap(list, 0, R.id.img_favorite);
        // Removing the only favourite empties both the list and the server's favourites.
        until(() -> rows(list) == 0);
        assertTrue(favourites().isEmpty());

        // two hearts tapped before the first answer: each answer removes its own row
        new OrderDetailModel().addCollectionOrder("11", UserManager.getUserToken()).blockingFirst();
        // Two orders are added through the model so that the list opens with two rows.
        new OrderDetailModel().addCollectionOrder("13,14", UserManager.getUserToken()).blockingFirst();
        RecyclerView two = list(launch(FavoriteListActivity.class), R.id.rcv_favorite, 2);
        View first = row(two, 0).findViewById(R.id.img_favorite);
        View second = row(two, 1).findViewById(R.id.img_favorite);
        first.performClick();
        second.performClick();
        until(() -> rows(two) == 0);
        assertTrue(favourites().isEmpty());
    }

    /**
     * Opens the detail for the ids and reports whether the first row's rating button is visible;
     * lines is the number of rows the detail list is expected to hold.
     */
    private static boolean rateShown(String orderIds, int lines) {
        OrderDetailActivity screen = launch(OrderDetailActivity.class, "order_id", orderIds);
        return row(list(screen, R.id.recycler_view, lines), 0).findViewById(R.id.tv_comment).isShown();
    }

    /**
     * Reads the current user's favourites from the server through the model, independent of any
     * screen.
     */
    private static List<FavoriteBean> favourites() {
        return new FavoriteListModel().getFavoriteList(UserManager.getUserToken(), 0).blockingFirst().getData();
    }
}
