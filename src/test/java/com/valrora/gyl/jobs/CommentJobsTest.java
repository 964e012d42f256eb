package com.valrora.gyl.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.CommentBean;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.activity.AdvanceDetailActivity;
import com.valrora.gyl.view.activity.CommentActivity;
import com.valrora.gyl.view.activity.CommentDetailActivity;
import com.valrora.gyl.view.activity.CommentListActivity;
import com.valrora.gyl.view.activity.ImgPreviewActivity;
import com.valrora.gyl.view.activity.OrderDetailActivity;
import com.valrora.gyl.view.activity.ProductDetailActivity;
import com.valrora.gyl.view.fragment.CommentFragment;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CommentJobsTest extends JobTest {

    private static List<CommentBean> myComments(int type) {
        return RetrofitManager.getInstance().getService().getCommentListByType(Ui.json("token", UserManager.getUserToken(),
                "pj_type", type, "page_index", 0, "page_count", 10, "user_type", UserManager.getUserInfo().getUser_type()).toString())
                .blockingFirst().getData();
    }

    private static RecyclerView page(CommentListActivity activity, int index) {
        List<Fragment> pages = new java.util.ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommentFragment) {
                pages.add(f);
            }
        }
        return pages.get(index).getView().findViewById(R.id.rcv_comment);
    }

    @Test
    public void buyerReviewsAFinishedOrderWithRatingsAndAPhoto() throws Exception {
        loginAs("13800000003");
        OrderDetailActivity order = launch(OrderDetailActivity.class, new Intent().putExtra("order_id", "8,9"));
        RecyclerView items = order.findViewById(R.id.recycler_view);
        until(() -> items.getAdapter().getItemCount() == 2);
        Ui.click(Ui.row(items, 0).findViewById(R.id.tv_comment));
        CommentActivity comment = Ui.next(order, CommentActivity.class);
        ((RatingBar) comment.findViewById(R.id.rb_service_attitude)).setRating(4);
        ((RatingBar) comment.findViewById(R.id.rb_service_quality)).setRating(5);
        ((RatingBar) comment.findViewById(R.id.rb_overall_evaluation)).setRating(3);
        ((EditText) comment.findViewById(R.id.edt_comment_content)).setText("螺纹钢规格准确，送货准时。");
        RecyclerView photos = comment.findViewById(R.id.recycler);
        Ui.click(Ui.row(photos, 0).findViewById(R.id.fiv));
        PictureSelectionConfig.listener.onResult(Collections.singletonList(Ui.photo(comment, "review.png")));
        until(() -> photos.getAdapter().getItemCount() == 2);
        Ui.tap(comment, R.id.btn_comment_submit);
        until(comment::isFinishing);

        CommentBean saved = myComments(1).get(0);
        assertEquals("螺纹钢规格准确，送货准时。", saved.getContent());
        assertTrue(saved.getPj_img_path().endsWith(".png"));
        assertEquals(4, saved.getPj_fw_level(), 0);
        assertEquals(5, saved.getPk_zl_level(), 0);
        assertEquals(3, saved.getPj_zt_level(), 0);
    }

    @Test
    public void buyerReviewsTheFinancierOfAFinishedAdvance() {
        loginAs("13800000003");
        AdvanceDetailActivity advance = launch(AdvanceDetailActivity.class, new Intent().putExtra("type", 4)
                .putExtra("company_id", "3").putExtra("advance_id", "8").putExtra("comment_type", 0));
        assertEquals("评价", Ui.text(Ui.decor(advance), "评价").getText().toString());
        Ui.tap(advance, R.id.btn_application);
        CommentActivity comment = Ui.next(advance, CommentActivity.class);
        ((EditText) comment.findViewById(R.id.edt_comment_content)).setText("放款及时。");
        Ui.tap(comment, R.id.btn_comment_submit);
        until(comment::isFinishing);
        CommentBean saved = myComments(2).get(0);
        assertEquals("放款及时。", saved.getContent());
        assertEquals("广州粤信商业保理有限公司", saved.getCompany_name());
    }

    @Test
    public void aReviewNeedsTextAndAnOrderIsReviewedOnce() {
        loginAs("13800000003");
        Intent intent = new Intent().putExtra("comment_type", "order").putExtra("order_id", "13").putExtra("product_id", "3");
        CommentActivity comment = launch(CommentActivity.class, intent);
        Ui.tap(comment, R.id.btn_comment_submit);
        assertEquals("请输入评价内容", toast());
        ((EditText) comment.findViewById(R.id.edt_comment_content)).setText("再评一次");
        Ui.tap(comment, R.id.btn_comment_submit);
        until(() -> "该订单已评价".equals(toast()));
        assertFalse(comment.isFinishing());
        assertEquals(2, myComments(1).size());
    }

    @Test
    public void myReviewsListByKindAndOpenOneWithItsProductAndPhotos() {
        Activity main = MineJobsTest.openMine("13800000003");
        Ui.tap(main, R.id.ll_my_comment);
        CommentListActivity list = Ui.next(main, CommentListActivity.class);
        until(() -> screenText(Ui.decor(list)).contains("水泥质量稳定"));
        assertTrue(screenText(Ui.decor(list)).contains("商品评价"));
        RecyclerView products = page(list, 0);
        assertEquals(2, products.getAdapter().getItemCount());

        Ui.click(Ui.row(products, 1));
        CommentDetailActivity detail = Ui.next(list, CommentDetailActivity.class);
        until(() -> screenText(Ui.decor(detail)).contains("钢板平整"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_comment_product).getVisibility());
        assertTrue(screenText(Ui.decor(detail)).contains("采购商李经理"));
        assertEquals(5f, ((RatingBar) detail.findViewById(R.id.ratingbar)).getRating(), 0);
        Ui.click(Ui.row(detail.findViewById(R.id.recycler_view), 0));
        Ui.next(detail, ImgPreviewActivity.class);
        Ui.click(detail.findViewById(R.id.ll_comment_product));
        Ui.next(detail, ProductDetailActivity.class);
    }

    @Test
    public void advanceReviewsShowOnTheAuthorsSecondTabAndToTheFinancierAlone() {
        Activity supplier = MineJobsTest.openMine("13800000002");
        Ui.tap(supplier, R.id.ll_my_comment);
        CommentListActivity mine = Ui.next(supplier, CommentListActivity.class);
        Ui.click(Ui.text(Ui.decor(mine), "垫资评价"));
        until(() -> page(mine, 1).getAdapter().getItemCount() == 1);
        assertTrue(screenText(Ui.row(page(mine, 1), 0)).contains("放款迅速，服务专业。"));

        Activity main = MineJobsTest.openMine("13800000004");
        Ui.tap(main, R.id.ll_my_comment);
        CommentListActivity list = Ui.next(main, CommentListActivity.class);
        assertEquals(View.GONE, list.findViewById(R.id.magic_indicator).getVisibility());
        until(() -> screenText(Ui.decor(list)).contains("放款迅速，服务专业。"));
        Ui.click(Ui.row(page(list, 0), 0));
        CommentDetailActivity detail = Ui.next(list, CommentDetailActivity.class);
        until(() -> screenText(Ui.decor(detail)).contains("放款迅速"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_comment_product).getVisibility());
    }

    @Test
    public void aProductsReviewsOpenFromItsDetailPage() {
        loginAs("13800000003");
        ProductDetailActivity product = launch(ProductDetailActivity.class, new Intent().putExtra("product_id", "3"));
        settle();
        Ui.tap(product, R.id.tv_more_comment);
        CommentListActivity list = Ui.next(product, CommentListActivity.class);
        until(() -> screenText(Ui.decor(list)).contains("钢板平整，厚度达标，发货及时。"));
        assertEquals(1, page(list, 0).getAdapter().getItemCount());
    }
}
