/*
 * Checks the full-screen image viewer: paging through a product's images, saving one as a PNG
 * announced to the media scanner, and closing on a tap. When opened with From set to "News", it
 * must empty the shared static ApiConstants.imgPath list on leaving, whether by its back icon or
 * by the system back.
 */
package com.valrora.gyl.jobs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.constants.ApiConstants;
import com.valrora.gyl.view.activity.ImgPreviewActivity;
import com.valrora.gyl.view.activity.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F6: full-screen images, and the shared list of the "News" caller (H4). */
public class ImgPreviewJobsTest extends AppTest {

    @Test
    public void productImagesPageFullScreenAndOneIsSavedToTheDevice() throws Exception {
        ProductDetailActivity detail = ProductDetailJobsTest.openProduct("1");
        ViewGroup images = detail.findViewById(R.id.ll_bottom);
        // The last view in product 1's bottom strip opens the preview on image 2 of 2.
        click(images.getChildAt(images.getChildCount() - 1));
        ImgPreviewActivity preview = next(detail, ImgPreviewActivity.class);
        assertEquals("2", text(preview, R.id.index));
        assertEquals("/2", text(preview, R.id.count));
        ((ViewPager) preview.findViewById(R.id.view_pager)).setCurrentItem(0);
        assertEquals("1", text(preview, R.id.index));

        tap(preview, R.id.iv_down);
        until(() -> "保存成功".equals(toast()));
        // The save is found through the last broadcast: its data URI names the written file. Bytes
        // 1 to 3 of any PNG file spell "PNG", which confirms the format.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File saved = new File(Uri.parse(scan.getDataString()).getPath());
        byte[] png = Files.readAllBytes(saved.toPath());
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));

        // A single touch tap on the shown page closes the viewer.
        touchTap(((ViewGroup) preview.findViewById(R.id.view_pager)).getChildAt(0));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void theNewsListIsClearedWhenThePreviewIsLeft() {
        for (int way = 0; way < 2; way++) {
            // The static list is refilled before each launch, and its two entries give a count of
            // two.
            ApiConstants.imgPath.addAll(Arrays.asList(server.baseUrl() + "files/p1.png", server.baseUrl() + "files/p2.png"));
            ImgPreviewActivity preview = launch(ImgPreviewActivity.class, "From", "News");
            assertEquals("/2", text(preview, R.id.count));
            // Pass 0 leaves by the back icon, pass 1 by the system back; both must empty the list.
            if (way == 0) {
                tap(preview, R.id.iv_back);
            } else {
                preview.onBackPressed();
            }
            assertTrue(preview.isFinishing());
            assertTrue(ApiConstants.imgPath.isEmpty());
            // the leaving screen still lays out (its exit animation, a late image) without failing
            preview.findViewById(R.id.view_pager).requestLayout();
            View page = decor(preview);
            page.measure(View.MeasureSpec.makeMeasureSpec(page.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(page.getHeight(), View.MeasureSpec.EXACTLY));
        }
    }
}
