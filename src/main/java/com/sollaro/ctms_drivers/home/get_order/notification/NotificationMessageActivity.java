/*
 * Shows the push notices saved on the device as a vertical list, and resets the saved push count
 * to zero each time the screen opens. The saved JSON is read from preferences and parsed into a
 * PushBean. Its list is then handed to NotificationMessageAdapter.
 */
package com.sollaro.ctms_drivers.home.get_order.notification;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.home.PushBean;
import com.sollaro.ctms_drivers.home.PushMessageBean;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.sollaro.ctms_drivers.tools.SPUtils;

import java.util.List;

/***
 * 通知消息
 */
public class NotificationMessageActivity extends BasesActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /** 已保存的推送消息 */
    private PushBean mPushBean;

    @Override
    protected int getContentViewX() { return R.layout.activity_notification_message; }

    @Override
    protected void initView() {
        appBar("通知消息");

        // Stores 0 under push_count every time this screen opens, whatever the saved list holds.
        SPUtils.put(this, "push_count", 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        String sPPush = (String) SPUtils.get(this, "push_message", "");
        // An empty or missing push_message value leaves the list with no adapter, so nothing is
        // shown.
        if (!TextUtils.isEmpty(sPPush)) {
            mPushBean = JsonUtils.GsonToBean(sPPush, PushBean.class);
            List<PushMessageBean> list = mPushBean.list;
            NotificationMessageAdapter notificationMessageAdapter = new NotificationMessageAdapter(list);
            mRecyclerView.setAdapter(notificationMessageAdapter);
        }
    }
    
}
