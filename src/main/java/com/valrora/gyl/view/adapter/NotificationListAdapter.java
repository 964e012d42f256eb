/*
 * Lists notifications with their title, date and content, plus a red unread dot chosen from the
 * message state.
 */
package com.valrora.gyl.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.NotificationBean;
import com.valrora.gyl.utils.CommonUtils;

import java.util.List;

public class NotificationListAdapter extends BaseQuickAdapter<NotificationBean, BaseViewHolder> {
    public NotificationListAdapter(@Nullable List<NotificationBean> data) {
        super(R.layout.item_notification, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationBean item) {
        helper.setText(R.id.tv_title, CommonUtils.getString(item.getTitle()))
                .setText(R.id.tv_time,CommonUtils.getString(item.getMessage_time().split(" ")[0]))
                .setText(R.id.tv_message,CommonUtils.getString(item.getContent()));
        TextView tvRed = helper.getView(R.id.tv_red);
        // State "0" shows the red dot. Every other value, including null, hides it, which also
        // clears a dot left on a recycled row.
        if ("0".equals(item.getMessage_state())){
            tvRed.setVisibility(View.VISIBLE);
        }else {
            tvRed.setVisibility(View.GONE);
        }
    }
}
