/*
 * Covers the notification bell and the feedback form for the buyer account. The notification test
 * pairs the red dot on a row with the server's unread count. The feedback test reads the stored
 * feedback rows to confirm the content, the contact and the number of uploaded photos.
 */
package com.valrora.gyl.jobs;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.activity.FeedbackActivity;
import com.valrora.gyl.view.activity.MainActivity;
import com.valrora.gyl.view.activity.NotificationActivity;
import com.valrora.gyl.view.activity.NotificationDetailActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessageJobsTest extends AppTest {

    /**
     * Fetches the server's unread-message count for the signed-in user.
     */
    private static int unread() {
        return api().getUnreadMessage(json("token", UserManager.getUserToken())).blockingFirst().getData().getCnt();
    }

    @Test
    public void readingANotificationFromTheBellMarksItRead() {
        loginAs("13800000003");
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.iv_home_notification);
        NotificationActivity list = next(main, NotificationActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcv_notification);
        // The buyer has three notifications, two of them unread, and the first row carries the red
        // dot.
        until(() -> rows.getAdapter().getItemCount() == 3);
        assertTrue(shows(row(rows, 0), "订单已发货"));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tv_red).getVisibility());
        assertEquals(2, unread());

        // Opening the first row hides its dot at once and drops the server count from 2 to 1.
        click(row(rows, 0));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_red).getVisibility());
        NotificationDetailActivity detail = next(list, NotificationDetailActivity.class);
        until(() -> shows(detail, "合同5的货物已发出。"));
        assertTrue(shows(detail, "2024-06-05"));
        assertEquals(1, unread());
    }

    @Test
    public void feedbackNeedsContentAndIsSentWithItsContactAndPhotos() throws Exception {
        Activity mine = MineJobsTest.openMine("13800000003");
        tap(mine, R.id.ll_my_feedback);
        FeedbackActivity feedback = next(mine, FeedbackActivity.class);
        // An empty submit only shows the content prompt and stores no feedback row.
        tap(feedback, R.id.btn_feedback_submit);
        assertEquals("请输入反馈内容", toast());
        assertTrue(table("feedback").isEmpty());
        type(feedback, R.id.edt_feedback_content, "希望增加发票导出。");
        type(feedback, R.id.edt_feedback_phone_email, "buyer@example.com");
        pickPhotos(feedback, feedback.findViewById(R.id.recycler), 2);
        tap(feedback, R.id.btn_feedback_submit);
        until(feedback::isFinishing);
        Map<String, Object> sent = table("feedback").get(0);
        assertEquals("希望增加发票导出。", sent.get("content"));
        assertEquals("buyer@example.com", sent.get("telphone"));
        // Files are stored as one comma-separated string, so two picked photos split into 2
        // entries.
        assertEquals(2, String.valueOf(sent.get("files")).split(",").length);
    }
}
