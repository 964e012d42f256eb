/*
 * Exercises reviews: writing one for an order item or an advance, refusing an empty or repeated
 * review, listing a user's reviews by kind and opening one, and reaching a product's reviews from
 * its page. Submissions go through the UI, while results are read back by calling the review API
 * with the current token, so the tests check what the server stored. The review list is paged,
 * with one CommentFragment per kind, each holding its own comment RecyclerView.
 */
package com.valrora.gyl.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.CommentBean;
import com.valrora.gyl.model.CommentModel;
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

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CommentJobsTest extends AppTest {

    /**
     * Fetches the first ten reviews of the given kind for the signed-in user straight from the
     * API, blocking on the first emission. It reads the token and user type from UserManager, so a
     * user must be logged in. In these tests kind 1 holds order reviews and kind 2 advance
     * reviews.
     */
    private static List<CommentBean> myComments(int type) {
        return api().getCommentListByType(json("token", UserManager.getUserToken(), "pj_type", type, "page_index", 0,
                "page_count", 10, "user_type", UserManager.getUserInfo().getUser_type())).blockingFirst().getData();
    }

    /**
     * Returns the comment list inside the fragment at the given page of the review list.
     */
    private static RecyclerView page(Activity list, int index) {
        return page(list, CommentFragment.class, index, R.id.rcv_comment);
    }

    /**
     * Signs in through the mine tab with the given account and opens the review list from there.
     */
    private static CommentListActivity openMyReviews(String phone) {
        Activity main = MineJobsTest.openMine(phone);
        tap(main, R.id.ll_my_comment);
        return next(main, CommentListActivity.class);
    }

    /**
     * Opens the first review on the given page and returns the detail screen once it shows the
     * expected content.
     */
    private static CommentDetailActivity open(CommentListActivity list, int page, String content) {
        click(row(page(list, page), 0));
        CommentDetailActivity detail = next(list, CommentDetailActivity.class);
        until(() -> shows(detail, content));
        return detail;
    }

    @Test
    public void buyerReviewsAFinishedOrderWithRatingsAndAPhoto() throws Exception {
        loginAs("13800000003");
        // The order_id extra carries two ids, and the order shows two items; only the first is
        // reviewed.
        OrderDetailActivity order = launch(OrderDetailActivity.class, "order_id", "8,9");
        RecyclerView items = order.findViewById(R.id.recycler_view);
        until(() -> items.getAdapter().getItemCount() == 2);
        click(row(items, 0).findViewById(R.id.tv_comment));
        CommentActivity comment = next(order, CommentActivity.class);
        ((RatingBar) comment.findViewById(R.id.rb_service_attitude)).setRating(4);
        ((RatingBar) comment.findViewById(R.id.rb_overall_evaluation)).setRating(3);
        // The ratings are set directly on the bars, service 4 and overall 3, which read back from
        // the server as "4/3".
        type(comment, R.id.edt_comment_content, "螺纹钢规格准确，送货准时。");
        pickPhotos(comment, comment.findViewById(R.id.recycler), 1);
        tap(comment, R.id.btn_comment_submit);
        // The screen finishing is the sign that the submission was accepted.
        until(comment::isFinishing);

        // Index 0 is taken as the review just written, so the newest must come first.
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
        // With these extras the action button must offer a review.
        assertTrue(shows(advance.findViewById(R.id.btn_application), "评价"));
        tap(advance, R.id.btn_application);
        CommentActivity comment = next(advance, CommentActivity.class);
        type(comment, R.id.edt_comment_content, "放款及时。");
        tap(comment, R.id.btn_comment_submit);
        until(comment::isFinishing);
        CommentBean saved = myComments(2).get(0);
        // The stored review carries the financier's company name next to its text.
        assertEquals("放款及时。/广州粤信商业保理有限公司", saved.getContent() + "/" + saved.getCompany_name());
    }

    @Test
    public void aReviewNeedsTextAndAnOrderIsReviewedOnce() {
        loginAs("13800000003");
        CommentActivity comment = launch(CommentActivity.class, "comment_type", "order", "order_id", "13", "product_id", "3");
        // An empty text is refused before anything is sent. After text is typed, the repeat review
        // of order 13 is refused with a toast, the screen stays open, and the buyer still has two
        // order reviews.
        tap(comment, R.id.btn_comment_submit);
        assertEquals("请输入评价内容", toast());
        type(comment, R.id.edt_comment_content, "再评一次");
        tap(comment, R.id.btn_comment_submit);
        until(() -> "该订单已评价".equals(toast()));
        assertFalse(comment.isFinishing());
        assertEquals(2, myComments(1).size());
    }

    @Test
    public void myReviewsListByKindAndOpenOneWithItsProductAndPhotos() {
        CommentListActivity list = openMyReviews("13800000003");
        until(() -> shows(list, "水泥质量稳定"));
        assertTrue(shows(list, "商品评价"));
        // The first tab holds this buyer's two order reviews. The second row's detail shows its
        // author, a five-star rating and a photo that opens the previewer.
        assertEquals(2, page(list, 0).getAdapter().getItemCount());
        click(row(page(list, 0), 1));
        CommentDetailActivity detail = next(list, CommentDetailActivity.class);
        until(() -> shows(detail, "钢板平整"));
        assertTrue(shows(detail, "采购商李经理"));
        assertEquals(5f, ((RatingBar) detail.findViewById(R.id.ratingbar)).getRating(), 0);
        click(row(detail.findViewById(R.id.recycler_view), 0));
        next(detail, ImgPreviewActivity.class);
        tap(detail, R.id.ll_comment_product);
        next(detail, ProductDetailActivity.class);

        // a new review with a photo comes first after a pull-down, on a row that showed none
        new CommentModel().addOrderComment("又一条评价", "8", "p3", "5", "5", "5", "1", UserManager.getUserToken()).blockingFirst();
        RecyclerView reviews = page(list, 0);
        ((SmartRefreshLayout) reviews.getParent()).autoRefresh();
        until(() -> reviews.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, row(reviews, 0).findViewById(R.id.rimg_one).getVisibility());
    }

    @Test
    public void advanceReviewsShowOnTheAuthorsSecondTabAndToTheFinancierAlone() {
        CommentListActivity mine = openMyReviews("13800000002");
        // The author of an advance review finds it under the second tab.
        tap(decor(mine), "垫资评价");
        until(() -> page(mine, 1).getAdapter().getItemCount() == 1);
        open(mine, 1, "放款迅速，服务专业。");

        CommentListActivity list = openMyReviews("13800000004");
        // The financier's list has no tab indicator. Its detail hides the product link, since an
        // advance review carries no product.
        assertEquals(View.GONE, list.findViewById(R.id.magic_indicator).getVisibility());
        until(() -> shows(list, "放款迅速，服务专业。"));
        assertEquals(View.GONE, open(list, 0, "放款迅速").findViewById(R.id.ll_comment_product).getVisibility());
    }

    @Test
    public void aProductsReviewsOpenFromItsDetailPage() {
        loginAs("13800000003");
        ProductDetailActivity product = launch(ProductDetailActivity.class, "product_id", "3");
        // Settling lets the product page load before its more-reviews link is tapped. The list
        // that opens holds this product's single review.
        settle();
        tap(product, R.id.tv_more_comment);
        CommentListActivity list = next(product, CommentListActivity.class);
        until(() -> shows(list, "钢板平整，厚度达标，发货及时。"));
        assertEquals(1, page(list, 0).getAdapter().getItemCount());
    }
}
