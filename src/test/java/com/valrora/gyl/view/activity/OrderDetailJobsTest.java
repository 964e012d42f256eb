package com.valrora.gyl.view.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.FavoriteBean;
import com.valrora.gyl.bean.OrderDetailBean;
import com.valrora.gyl.model.FavoriteListModel;
import com.valrora.gyl.utils.UserManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.valrora.gyl.view.activity.OrderListJobsTest.tab;
import static com.valrora.gyl.view.activity.PlaceOrderTest.detail;
import static com.valrora.gyl.view.activity.Screens.next;
import static com.valrora.gyl.view.activity.Screens.row;
import static com.valrora.gyl.view.activity.Screens.tap;
import static com.valrora.gyl.view.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailJobsTest extends JobTest {

    /** A card of my orders opens its detail: totals, freight, supplier and rows; a row opens the product. */
    @Test
    public void orderCardOpensTheOrderDetail() {
        loginAs("13800000003");
        OrderListActivity orders = launch(OrderListActivity.class);
        Screens.row(tab(orders, 7, 3), 0).performClick();
        OrderDetailActivity screen = next(orders);
        OrderDetailBean order = detail("13,14");
        until(() -> text(screen).contains("深圳市华钢供应链有限公司"));
        assertEquals("¥" + order.getSum_money(), screen.tvRealMoney.getText().toString());
        assertEquals("¥5530", screen.tvTotalMoney.getText().toString());
        assertEquals("¥380.00", screen.tvYunfee.getText().toString());
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        assertTrue(AppTest.screenText(row(rows, 1)).contains("P.O42.5普通硅酸盐水泥"));
        row(rows, 1).performClick();
        assertEquals("4", shadowOf(screen).getNextStartedActivity().getStringExtra("product_id"));
    }

    /** The heart on an order's detail adds it to the favourites and, tapped again, removes it. */
    @Test
    public void addsAndRemovesAnOrderFromFavourites() {
        loginAs("13800000003");
        OrderDetailActivity screen = open("1", null);
        CheckBox heart = screen.findViewById(R.id.cb_collection);
        until(() -> text(screen).contains("深圳市华钢供应链有限公司"));
        assertFalse(heart.isChecked());
        heart.performClick();
        until(() -> favourites().size() == 2);
        assertEquals("1", favourites().get(0).getCollection_order().get(0).getOrder_id());
        heart.performClick();
        until(() -> favourites().size() == 1);
        assertFalse(heart.isChecked());
    }

    /** A completed, received order's unrated row offers 评价: the review is written and the row is rated. */
    @Test
    public void ratesABoughtProduct() {
        loginAs("13800000003");
        OrderDetailActivity screen = open("8,9", null);
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        until(() -> rows.getAdapter().getItemCount() == 2);
        tap(rows, 0, R.id.tv_comment);
        assertTrue(screen.isFinishing());
        CommentActivity comment = next(screen);
        assertEquals("1", comment.getIntent().getStringExtra("product_id"));
        ((EditText) comment.findViewById(R.id.edt_comment_content)).setText("螺纹钢质量好");
        comment.findViewById(R.id.btn_comment_submit).performClick();
        until(() -> comment.isFinishing());
        assertEquals(1, detail("8,9").getOrderList().get(0).getIf_appraise());
        assertEquals(0, detail("8,9").getOrderList().get(1).getIf_appraise());
    }

    /** 评价 shows only for a buyer's completed and received order on rows not yet rated. */
    @Test
    public void rateButtonOnlyForUnratedRowsOfReceivedOrders() {
        loginAs("13800000003");
        RecyclerView rated = rows(open("13,14", null), 2);
        assertFalse(row(rated, 0).findViewById(R.id.tv_comment).isShown());
        RecyclerView notReceived = rows(open("11", null), 1);
        assertFalse(row(notReceived, 0).findViewById(R.id.tv_comment).isShown());
        loginAs("13800000002");
        RecyclerView supplier = rows(open("8,9", null), 2);
        assertFalse(row(supplier, 0).findViewById(R.id.tv_comment).isShown());
    }

    /** My favourites: the heart on a row removes it from the list and from the server. */
    @Test
    public void removesAFavouriteFromTheList() {
        loginAs("13800000003");
        FavoriteListActivity screen = launch(FavoriteListActivity.class);
        RecyclerView list = screen.findViewById(R.id.rcv_favorite);
        until(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        assertTrue(AppTest.screenText(row(list, 0)).contains("HRB400螺纹钢"));
        tap(list, 0, R.id.img_favorite);
        until(() -> ((BaseQuickAdapter) list.getAdapter()).getData().isEmpty());
        assertTrue(favourites().isEmpty());
    }

    static OrderDetailActivity open(String orderIds, String collectId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", orderIds);
        return launch(OrderDetailActivity.class, intent.putExtra("collect_id", collectId));
    }

    private static RecyclerView rows(OrderDetailActivity screen, int count) {
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        until(() -> rows.getAdapter().getItemCount() == count);
        return rows;
    }

    static List<FavoriteBean> favourites() {
        return new FavoriteListModel().getFavoriteList(UserManager.getUserToken(), 0).blockingFirst().getData();
    }
}
