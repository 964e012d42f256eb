/*
 * Drives the catalogue screens: the categories tab, the search screen with its hot words and
 * history, and the product list with its sort headers, paging, label cards and filter drawer. Each
 * test reaches an activity, acts on its views through the shared test helpers, then reads product
 * names from the list adapter's data rather than from drawn rows, so scrolled-off items count too.
 * Expected names, orders and counts come from the server data the tests run against. The paging
 * assertions expect a first page of ten products and a second page of one.
 */
package com.valrora.gyl.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.ProductListDetailBean;
import com.valrora.gyl.view.activity.ProductListActivity;
import com.valrora.gyl.view.activity.SearchActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B5-B8: categories, search, the product list and its filter drawer. */
public class CatalogueJobsTest extends AppTest {

    /**
     * Collects product names in adapter order from the grid's BaseQuickAdapter data, not from
     * visible rows, so the result also covers items scrolled off screen. The raw adapter cast is
     * why the unchecked warning is suppressed, and the bean cast holds only while the grid is
     * backed by product beans.
     */
    @SuppressWarnings("unchecked")
    private static List<String> names(Activity list) {
        RecyclerView grid = list.findViewById(R.id.rcv_productlist);
        List<String> names = new ArrayList<>();
        for (Object bean : ((BaseQuickAdapter) grid.getAdapter()).getData()) {
            names.add(((ProductListDetailBean) bean).getProduct_name());
        }
        return names;
    }

    /**
     * Launches the product list with the given intent and returns only once its adapter holds at
     * least one name, so callers can assert on the first page straight away.
     */
    private static ProductListActivity openList(Intent intent) {
        ProductListActivity list = launch(ProductListActivity.class, intent);
        until(() -> !names(list).isEmpty());
        return list;
    }

    /**
     * Sets the text and sends only an Enter key-down to the field, which is how these tests submit
     * a search from the keyboard.
     */
    private static void enter(EditText field, String text) {
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void categoriesTabListsTheTypesAndOpensTheProductsOfAChosenOne() throws Exception {
        Activity main = openLauncher();
        tap(main, R.id.classify_tabview);
        View right = main.findViewById(R.id.rcv_classify_right);
        // Waiting for a product type from the first load makes sure the right-hand list is filled
        // before a left-hand category is tapped.
        until(() -> screenText(right).contains("螺纹钢"));
        tap(main.findViewById(R.id.rcv_classify_left), "建材");
        // The expected text is the heading followed by three types, each ending in a newline, so
        // both order and count are pinned.
        assertEquals("建材\n水泥\n砂石\n砖瓦\n", screenText(right));

        tap(right, "水泥");
        // Tapping a type opens the product list, and its names are read only after its first load
        // is in.
        ProductListActivity list = next(main, ProductListActivity.class);
        until(() -> !names(list).isEmpty());
        assertEquals("[P.O42.5普通硅酸盐水泥]", names(list).toString());
    }

    @Test
    public void searchShowsHotWordsKeepsAndClearsHistoryAndListsMatches() throws Exception {
        SearchActivity search = launch(SearchActivity.class);
        View hot = search.findViewById(R.id.rcv_hot_search);
        until(() -> screenText(hot).startsWith("螺纹钢\n水泥\n钢板\n"));
        // Once the first three hot words show, the adapter must hold eight entries.
        assertEquals(8, ((RecyclerView) hot).getAdapter().getItemCount());

        enter(search.findViewById(R.id.tv_home_search), "钢板");
        // Submitting from the keyboard starts the result list, and the started intent carries the
        // typed keyword; opened, it lists one matching product.
        Intent results = started(search);
        assertEquals("钢板", results.getStringExtra("keyword"));
        assertEquals("[Q235热轧钢板]", names(openList(results)).toString());

        // A fresh search screen still shows the earlier keyword, so history outlives the activity
        // that wrote it.
        SearchActivity again = launch(SearchActivity.class);
        View history = again.findViewById(R.id.rcv_last_search);
        assertEquals("钢板\n", screenText(history));
        // Tapping a history row or a hot-word row starts a search with that row's text as the
        // keyword.
        tap(history, "钢板");
        assertEquals("钢板", started(again).getStringExtra("keyword"));
        until(() -> screenText(again.findViewById(R.id.rcv_hot_search)).contains("水泥"));
        tap(again.findViewById(R.id.rcv_hot_search), "水泥");
        assertEquals("水泥", started(again).getStringExtra("keyword"));
        // A search started from a hot word is not added to history: a new screen still lists only
        // the first keyword.
        assertEquals("钢板\n", screenText(launch(SearchActivity.class).findViewById(R.id.rcv_last_search)));
        tap(again, R.id.img_search_clear_last);
        assertEquals("", screenText(history));
    }

    @Test
    public void emptyKeywordIsRefusedFromTheKeyboardAndTheSearchButton() {
        // An empty keyword is refused the same way from Enter and from tv_cancel. Both show the
        // same toast, and no activity is started.
        SearchActivity search = launch(SearchActivity.class);
        enter(search.findViewById(R.id.tv_home_search), "");
        assertEquals("请输入商品名称", toast());
        tap(search, R.id.tv_cancel);
        assertEquals("请输入商品名称", toast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void productListSortsBySalesPriceAndVisitsAndPagesToTheEnd() {
        // "-1" is the same type_id that the home screen's look-more link sends.
        ProductListActivity list = openList(new Intent().putExtra("type_id", "-1"));
        assertEquals(10, names(list).size());
        // The wait checks both a size of ten and a new first name, because a size of ten also
        // holds for the list before the re-sort. A second tap on the same header gives a different
        // first name, so the order flips.
        tap(list, R.id.ll_price);
        until(() -> names(list).size() == 10 && names(list).get(0).equals("页岩多孔砖"));
        tap(list, R.id.ll_price);
        until(() -> names(list).size() == 10 && names(list).get(0).equals("PP注塑级塑料粒子"));
        tap(list, R.id.ll_sales);
        until(() -> names(list).size() == 10 && names(list).get(0).equals("镀锌钢管DN50"));
        tap(list, R.id.ll_sales);
        until(() -> names(list).size() == 10 && names(list).get(0).equals("10.9级高强度螺栓"));
        // A single tap on the visits header is enough to change the first product.
        tap(list, R.id.ll_visit_num);
        until(() -> names(list).size() == 10 && names(list).get(0).equals("镀锌钢管DN50"));

        // Scrolling to the last of the ten rows puts the list at its end, so the drag-up loads the
        // next page, which adds exactly one product.
        RecyclerView grid = list.findViewById(R.id.rcv_productlist);
        grid.scrollToPosition(9);
        settle();
        dragUp(list.findViewById(R.id.refreshLayout));
        until(() -> names(list).size() == 11);
        assertEquals("HRB400螺纹钢", names(list).get(10));
        // The second drag finds nothing more. After settling, a third drag shows the no-more
        // footer, and the count stays at eleven.
        dragUp(list.findViewById(R.id.refreshLayout));
        settle();
        dragUp(list.findViewById(R.id.refreshLayout));
        assertTrue(screenText(list.findViewById(R.id.refreshLayout)).contains("没有更多数据了"));
        assertEquals(11, names(list).size());
    }

    @Test
    public void aNewSortAfterTheEndOfTheListPagesAfresh() {
        ProductListActivity list = openList(new Intent().putExtra("type_id", "-1"));
        View refresh = list.findViewById(R.id.refreshLayout);
        RecyclerView grid = list.findViewById(R.id.rcv_productlist);
        grid.scrollToPosition(9);
        settle();
        dragUp(refresh);
        until(() -> names(list).size() == 11);
        dragUp(refresh);
        settle();
        dragUp(refresh);
        assertTrue(shows(refresh, "没有更多数据了"));

        // After the end of the list has been reached, a new sort must restart paging. Otherwise
        // the drag below would hit no-more data and the count would stay at ten instead of
        // reaching eleven.
        tap(list, R.id.ll_price);
        until(() -> names(list).size() == 10 && names(list).get(0).equals("页岩多孔砖"));
        grid.scrollToPosition(9);
        settle();
        dragUp(refresh);
        until(() -> names(list).size() == 11);
    }

    /** Each card shows its own labels in their own colour, also a card reused for another product after a new sort. */
    @Test
    public void everyCardShowsOnlyItsOwnLabels() {
        ProductListActivity list = openList(new Intent().putExtra("type_id", "-1"));
        RecyclerView grid = list.findViewById(R.id.rcv_productlist);
        // Pass 0 checks the cards bound on the first load. Pass 1 re-sorts by price, so the same
        // card views are rebound to other products, which would reveal labels left over from an
        // earlier binding.
        for (int sort = 0; sort < 2; sort++) {
            if (sort == 1) {
                tap(list, R.id.ll_price);
                until(() -> names(list).size() == 10 && names(list).get(0).equals("页岩多孔砖"));
            }
            List<?> data = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                ProductListDetailBean bean = (ProductListDetailBean) data.get(i);
                assertFirstLabel(row(grid, i), bean.getProduct_label_name(), bean.getProduct_label_bgcolor());
            }
        }
    }

    /** The card's first label is the product's first label on its own background colour, or hidden. */
    private static void assertFirstLabel(View card, String labels, String bgColors) {
        // A null or empty label string must hide the tip. Otherwise labels and colours are
        // comma-separated and only index 0 of each is checked. For example, labels "a,b" with
        // colours "#FF0000,#00FF00" expect the text "a" on red.
        TextView tip = card.findViewById(R.id.tv_first_tip);
        if (labels == null || labels.isEmpty()) {
            assertEquals(View.GONE, tip.getVisibility());
        } else {
            assertEquals(labels.split(",")[0], tip.getText().toString());
            assertEquals(Color.parseColor(bgColors.split(",")[0]), ((GradientDrawable) tip.getBackground()).getColor().getDefaultColor());
        }
    }

    @Test
    public void filterDrawerNarrowsByCategoryAreaStockAndDeposit() {
        ProductListActivity list = openList(new Intent().putExtra("type_id", "-1"));
        tap(list, R.id.ll_product_list_filter);
        // The drawer's list is looked up only after it exists, since it is built after the first
        // tap on the filter button.
        until(() -> list.findViewById(R.id.rcv_filter) != null);
        RecyclerView drawer = list.findViewById(R.id.rcv_filter);
        tap(rowWith(drawer, "商品类别"), "钢材");
        // The option texts are matched with their surrounding spaces, exactly as shown on the
        // chips.
        tap(rowWith(drawer, "是否有货"), "  否  ");
        tap(list, R.id.tv_filter_ok);
        until(() -> names(list).toString().equals("[镀锌钢管DN50]"));
        // Category plus out-of-stock leaves a single product, and confirming closes the drawer.
        assertFalse(drawer.isShown());

        tap(list, R.id.ll_product_list_filter);
        // Resetting before each new choice keeps earlier selections from combining with the next
        // filter.
        tap(list, R.id.tv_filter_reset);
        tap(rowWith(drawer, "供货商所属区域"), "北京市");
        tap(list, R.id.tv_filter_ok);
        // A region with no matching suppliers leaves the empty-state text in the content area.
        until(() -> screenText(list.findViewById(R.id.rl_content)).contains("暂无数据"));

        tap(list, R.id.ll_product_list_filter);
        tap(list, R.id.tv_filter_reset);
        tap(rowWith(drawer, "供货商所属区域"), "广东省");
        tap(rowWith(drawer, "是否需要定金"), "  否  ");
        tap(list, R.id.tv_filter_ok);
        until(() -> names(list).size() == 3);
        // The empty-state text must be gone after three products match, so it is cleared after the
        // earlier empty result.
        assertFalse(screenText(list.findViewById(R.id.rl_content)).contains("暂无数据"));
    }
}
