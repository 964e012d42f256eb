package com.valrora.gyl.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.CommentBean;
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
        return api().getCommentListByType(Ui.json("token", UserManager.getUserToken(), "pj_type", type, "page_index", 0,
                "page_count", 10, "user_type", UserManager.getUserInfo().getUser_type())).blockingFirst().getData();
    }

    private static RecyclerView page(Activity list, int index) {
        return Ui.page(list, CommentFragment.class, index, R.id.rcv_comment);
    }

    private static CommentListActivity openMyReviews(String phone) {
        Activity main = MineJobsTest.openMine(phone);
        Ui.tap(main, R.id.ll_my_comment);
        return Ui.next(main, CommentListActivity.class);
    }

    private static CommentDetailActivity open(CommentListActivity list, int page, String content) {
        Ui.click(Ui.row(page(list, page), 0));
        CommentDetailActivity detail = Ui.next(list, CommentDetailActivity.class);
        until(() -> shows(detail, content));
        return detail;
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
        ((RatingBar) comment.findViewById(R.id.rb_overall_evaluation)).setRating(3);
        Ui.type(comment, R.id.edt_comment_content, "螺纹钢规格准确，送货准时。");
        RecyclerView photos = comment.findViewById(R.id.recycler);
        Ui.click(Ui.row(photos, 0).findViewById(R.id.fiv));
        PictureSelectionConfig.listener.onResult(Collections.singletonList(Ui.photo(comment, "review.png")));
        until(() -> photos.getAdapter().getItemCount() == 2);
        Ui.tap(comment, R.id.btn_comment_submit);
        until(comment::isFinishing);

        CommentBean saved = myComments(1).get(0);
        assertEquals("螺纹钢规格准确，送货准时。", saved.getContent());
        assertTrue(saved.getPj_img_path().endsWith(".png"));
        assertEquals("4/3", saved.getPj_fw_level() + "/" + saved.getPj_zt_level());
    }

    @Test
    public void buyerReviewsTheFinancierOfAFinishedAdvance() {
        loginAs("13800000003");
        AdvanceDetailActivity advance = launch(AdvanceDetailActivity.class, new Intent().putExtra("type", 4)
                .putExtra("company_id", "3").putExtra("advance_id", "8").putExtra("comment_type", 0));
        assertTrue(shows(advance.findViewById(R.id.btn_application), "评价"));
        Ui.tap(advance, R.id.btn_application);
        CommentActivity comment = Ui.next(advance, CommentActivity.class);
        Ui.type(comment, R.id.edt_comment_content, "放款及时。");
        Ui.tap(comment, R.id.btn_comment_submit);
        until(comment::isFinishing);
        CommentBean saved = myComments(2).get(0);
        assertEquals("放款及时。/广州粤信商业保理有限公司", saved.getContent() + "/" + saved.getCompany_name());
    }

    @Test
    public void aReviewNeedsTextAndAnOrderIsReviewedOnce() {
        loginAs("13800000003");
        CommentActivity comment = launch(CommentActivity.class, new Intent().putExtra("comment_type", "order")
                .putExtra("order_id", "13").putExtra("product_id", "3"));
        Ui.tap(comment, R.id.btn_comment_submit);
        assertEquals("请输入评价内容", toast());
        Ui.type(comment, R.id.edt_comment_content, "再评一次");
        Ui.tap(comment, R.id.btn_comment_submit);
        until(() -> "该订单已评价".equals(toast()));
        assertFalse(comment.isFinishing());
        assertEquals(2, myComments(1).size());
    }

    @Test
    public void myReviewsListByKindAndOpenOneWithItsProductAndPhotos() {
        CommentListActivity list = openMyReviews("13800000003");
        until(() -> shows(list, "水泥质量稳定"));
        assertTrue(shows(list, "商品评价"));
        assertEquals(2, page(list, 0).getAdapter().getItemCount());
        Ui.click(Ui.row(page(list, 0), 1));
        CommentDetailActivity detail = Ui.next(list, CommentDetailActivity.class);
        until(() -> shows(detail, "钢板平整"));
        assertTrue(shows(detail, "采购商李经理"));
        assertEquals(5f, ((RatingBar) detail.findViewById(R.id.ratingbar)).getRating(), 0);
        Ui.click(Ui.row(detail.findViewById(R.id.recycler_view), 0));
        Ui.next(detail, ImgPreviewActivity.class);
        Ui.tap(detail, R.id.ll_comment_product);
        Ui.next(detail, ProductDetailActivity.class);
    }

    @Test
    public void advanceReviewsShowOnTheAuthorsSecondTabAndToTheFinancierAlone() {
        CommentListActivity mine = openMyReviews("13800000002");
        Ui.click(Ui.text(Ui.decor(mine), "垫资评价"));
        until(() -> page(mine, 1).getAdapter().getItemCount() == 1);
        open(mine, 1, "放款迅速，服务专业。");

        CommentListActivity list = openMyReviews("13800000004");
        assertEquals(View.GONE, list.findViewById(R.id.magic_indicator).getVisibility());
        until(() -> shows(list, "放款迅速，服务专业。"));
        assertEquals(View.GONE, open(list, 0, "放款迅速").findViewById(R.id.ll_comment_product).getVisibility());
    }

    @Test
    public void aProductsReviewsOpenFromItsDetailPage() {
        loginAs("13800000003");
        ProductDetailActivity product = launch(ProductDetailActivity.class, new Intent().putExtra("product_id", "3"));
        settle();
        Ui.tap(product, R.id.tv_more_comment);
        CommentListActivity list = Ui.next(product, CommentListActivity.class);
        until(() -> shows(list, "钢板平整，厚度达标，发货及时。"));
        assertEquals(1, page(list, 0).getAdapter().getItemCount());
    }
}
