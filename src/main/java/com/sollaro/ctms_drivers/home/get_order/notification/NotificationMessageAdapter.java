/*
 * Binds each saved push message to one row of item_notification_message. It copies the notice's
 * title, creation time and content into three text views.
 */
package com.sollaro.ctms_drivers.home.get_order.notification;

import android.support.annotation.Nullable;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.home.PushMessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NotificationMessageAdapter extends BaseQuickAdapter<PushMessageBean, BaseViewHolder> {

    public NotificationMessageAdapter(@Nullable List<PushMessageBean> data) {
        super(R.layout.item_notification_message,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushMessageBean item) {
        // Each row reads through item.notice, so every item in the list must carry a notice.
        helper.setText(R.id.tv_title, item.notice.title);
        helper.setText(R.id.tv_time, item.notice.createTime);
        helper.setText(R.id.tv_content, item.notice.noticeContent);
    }

}
