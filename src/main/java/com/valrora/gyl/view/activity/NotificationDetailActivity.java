/*
 * Shows one notification. It reads the message_id extra, asks the presenter for that message, and
 * fills the title, content and date views when showDetail is called back. It shares the list
 * screen's contract and presenter, so the list and paging callbacks exist here but do nothing.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.NotificationBean;
import com.valrora.gyl.contract.NotificationActivityContract;
import com.valrora.gyl.presenter.NotificationActivityPresenter;
import com.valrora.gyl.utils.CommonUtils;

import java.util.List;

public class NotificationDetailActivity extends BaseMvpActivity<NotificationActivityContract.View, NotificationActivityPresenter>
        implements NotificationActivityContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private String messageId;

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("消息通知");
        messageId = getIntent().getStringExtra("message_id");
        // messageId is null if the extra was not set, and it is passed on to the presenter as it
        // is.
        mPresenter.getMessageById(messageId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_detail;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public NotificationActivityPresenter initPresenter() {
        return new NotificationActivityPresenter();
    }

    /**
     * Left empty because this screen has no refresh layout or list to update.
     */
    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showList(List<NotificationBean> notificationBeans) {

    }

    @Override
    public void showDetail(NotificationBean notificationBean) {
        tvTitle.setText(CommonUtils.getString(notificationBean.getTitle()));
        tvContent.setText(CommonUtils.getString(notificationBean.getContent()));
        // Only the text before the first space of message_time is shown, e.g. "A B" gives "A";
        // with no space the whole string is kept. A null message_time throws here, before
        // CommonUtils.getString is reached.
        tvTime.setText(CommonUtils.getString(notificationBean.getMessage_time().split(" ")[0]));
    }

    @Override
    public void showLoading(String title) {
        baseShowLoading(title);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }
}
