/*
 * Shows the locally stored push notifications and resets the stored unread count to 0 when opened.
 * The list comes from the "push_message" preference, which is parsed as a PushBean and handed to
 * NotificationMessageAdapter.
 */
package com.sollaro.faqi_drivers.home.get_order.notification;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.home.PushBean;
import com.sollaro.faqi_drivers.home.PushMessageBean;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.sollaro.faqi_drivers.tools.SPUtils;

import java.util.List;

/**
 * 消息通知
 */
public class NotificationMessageActivity extends BasesActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private PushBean mPushBean;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_notification_message;
    }

    @Override
    protected void initView() {
        appBar("通知消息");
        // Clears the unread counter as soon as the screen opens, before the list is even read.
        SPUtils.put(this,"push_count",0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        String push_message = (String) SPUtils.get(this, "push_message", "");
        // With no stored message, no adapter is set and the list stays empty.
        if (!TextUtils.isEmpty(push_message)){
            mPushBean = JsonUtils.GsonToBean(push_message, PushBean.class);
            List<PushMessageBean> list = mPushBean.list;
            NotificationMessageAdapter messageAdapter = new NotificationMessageAdapter(list);
            mRecyclerView.setAdapter(messageAdapter);
        }
    }



}
