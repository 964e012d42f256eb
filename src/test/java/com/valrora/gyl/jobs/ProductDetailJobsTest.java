/*
 * Exercises the product detail screen: price and stock text, spec and quantity choice, buy now for
 * guests and for signed-in buyers, poster sharing, more reviews and hot products, the call line,
 * and the image and video banner. openProduct launches the screen for a product id and waits until
 * the stock label is filled, so every test starts from loaded data. Orders are checked through the
 * text of the confirm screen that is started next.
 */
package com.valrora.gyl.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.view.activity.CommentListActivity;
import com.valrora.gyl.view.activity.ConfirmOrderActivity;
import com.valrora.gyl.view.activity.ImgPreviewActivity;
import com.valrora.gyl.view.activity.ProductDetailActivity;
import com.valrora.gyl.view.activity.ProductListActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.Banner;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B9-B14 and A11 from a product: the product detail screen. */
public class ProductDetailJobsTest extends AppTest {

    static ProductDetailActivity openProduct(String id) {
        ProductDetailActivity detail = launch(ProductDetailActivity.class, "product_id", id);
        // The stock label starting with its prefix shows that the detail data has loaded.
        until(() -> screenText(detail.findViewById(R.id.tv_invertory)).startsWith("库存:"));
        return detail;
    }

    @Test
    public void buyerChoosesSpecAndQuantityWithinStockAndBuysNow() {
        loginAs("13800000003");
        ProductDetailActivity detail = openProduct("10");
        String shown = text(detail);
        // The shown text is passed as the message, so a failed match prints the whole screen.
        assertTrue(shown, shown.contains("1280.00\n¥1499.00\n电动工具套装\n包邮  \n广东省深圳市南山区\n深圳市华钢供应链有限公司\n库存:30\n定金: ¥200.00"));
        assertTrue(shown.contains("10.9级高强度螺栓"));

        tap(detail, R.id.ll_product_detail_select_paramter);
        assertEquals("标准版", text(detail, R.id.tv_param));
        assertEquals("1280.00", text(detail, R.id.tv_param_price));
        // The quantity starts at 1, so 29 taps reach the stock of 30 and the last tap is refused
        // with the over-stock toast.
        for (int i = 0; i < 30; i++) {
            tap(detail, R.id.tv_num_add);
        }
        assertEquals("30", text(detail, R.id.tv_num));
        assertEquals("购买数量已超过库存数", toast());
        tap(detail.findViewById(R.id.rcv_product_detail_paramater), "专业版");
        assertEquals("1580.00", text(detail, R.id.tv_param_price));
        // Switching to the pro spec keeps 30, and 28 taps down leave 2, so the order shows x 2 at
        // 1580.00 each, 2 × 1580.00 = 3160.00.
        for (int i = 0; i < 28; i++) {
            tap(detail, R.id.tv_num_del);
        }
        tap(detail, R.id.tv_select_ok);
        assertEquals("专业版", text(detail, R.id.tv_param_text));

        tap(detail, R.id.tv_buy_now);
        until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        String order = text(next(detail, ConfirmOrderActivity.class));
        assertTrue(order, order.contains("电动工具套装\n专业版\n¥\n1580.00\nx 2\n商品总价\n¥\n3160.00"));
    }

    @Test
    public void buyNowAsksGuestsToLogInAndOpensTheChoiceFirstAndTheServerGuardsSpecStock() {
        ProductDetailActivity guest = openProduct("10");
        // A guest gets the login prompt instead, and the spec sheet's confirm button is not in the
        // view tree.
        tap(guest, R.id.tv_buy_now);
        assertTrue(shows(guest, "您还未登录，请先登录"));
        assertNull(guest.findViewById(R.id.tv_select_ok));

        loginAs("13800000003");
        ProductDetailActivity detail = openProduct("10");
        // For a buyer, buy now opens the spec sheet first. 1 + 20 = 21 pieces are refused with the
        // stock toast and nothing is started; after 10 taps down, 21 − 10 = 11 pieces go through.
        tap(detail, R.id.tv_buy_now);
        for (int i = 0; i < 20; i++) {
            tap(detail, R.id.tv_num_add);
        }
        tap(detail, R.id.tv_select_ok);
        until(() -> "库存不足".equals(toast()));
        assertNull(shadowOf(detail).getNextStartedActivity());
        tap(detail, R.id.ll_product_detail_select_paramter);
        for (int i = 0; i < 10; i++) {
            tap(detail, R.id.tv_num_del);
        }
        tap(detail, R.id.tv_select_ok);
        until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertTrue(shows(next(detail, ConfirmOrderActivity.class), "标准版\n¥\n1280.00\nx 11"));
    }

    @Test
    public void sharingThePosterReportsThatNoShareClientIsThere() {
        ProductDetailActivity detail = openProduct("1");
        // The top-right button opens the share sheet with the poster; choosing the chat option
        // ends in the failure toast, and the sheet is closed afterwards.
        tap(detail, R.id.ll_right_back);
        until(() -> withText(decor(detail), "微信") != null);
        View poster = detail.findViewById(R.id.rimg_poster);
        assertTrue(poster.isShown());
        tap(decor(detail), "微信");
        settle();
        assertEquals("分享失败", toast());
        assertNull(withText(decor(detail), "微信"));
    }

    @Test
    public void moreReviewsMoreHotProductsAndTheSupplierLine() {
        ProductDetailActivity detail = openProduct("3");
        assertTrue(screenText(detail.findViewById(R.id.tv_pj_centent)).contains("钢板平整，厚度达标，发货及时。"));
        tap(detail, R.id.tv_more_comment);
        Activity reviews = next(detail, CommentListActivity.class);
        until(() -> shows(reviews, "钢板平整，厚度达标，发货及时。"));

        tap(detail, R.id.tv_more_hot);
        Intent hot = started(detail);
        // More hot products opens the product list with type_id -1.
        assertEquals(ProductListActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals("-1", hot.getStringExtra("type_id"));

        tap(detail, R.id.tv_call_customer);
        Intent dial = started(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getData().toString());
    }

    @Test
    public void imagesOpenThePreviewAtTheTappedPictureAndTheVideoGoesFullScreen() {
        ProductDetailActivity detail = openProduct("10");
        Banner banner = detail.findViewById(R.id.banner);
        StandardGSYVideoPlayer video = find(banner, StandardGSYVideoPlayer.class);
        // A plain tap on the video starts nothing. Its fullscreen control adds a fullscreen player
        // as the last child of the content view, and back leaves fullscreen without finishing the
        // activity.
        click(video);
        assertNull(shadowOf(detail).getNextStartedActivity());
        tap(video, "全屏");
        ViewGroup content = detail.findViewById(android.R.id.content);
        StandardGSYVideoPlayer full = (StandardGSYVideoPlayer) content.getChildAt(content.getChildCount() - 1);
        assertTrue(full.isIfCurrentIsFullscreen());
        detail.onBackPressed();
        assertFalse(full.isShown());
        assertFalse(detail.isFinishing());

        // Moving the banner one page past the video shows a picture; tapping it sends the preview
        // one URL and index 0.
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        settle();
        View page = ((RecyclerView) banner.getViewPager2().getChildAt(0)).getLayoutManager().findViewByPosition(banner.getViewPager2().getCurrentItem());
        click(page);
        Intent top = started(detail);
        assertEquals(ImgPreviewActivity.class.getName(), top.getComponent().getClassName());
        assertEquals(1, top.getStringArrayListExtra("imgUrlList").size());
        assertEquals(0, top.getIntExtra("index", -1));

        // The last image in the bottom area opens the preview at 1 of /1.
        ViewGroup images = detail.findViewById(R.id.ll_bottom);
        click(images.getChildAt(images.getChildCount() - 1));
        Activity preview = next(detail, ImgPreviewActivity.class);
        assertEquals("1", text(preview, R.id.index));
        assertEquals("/1", text(preview, R.id.count));
    }
}
