/*
 * Receives JPush broadcasts, logs every intent with all of its extras, and branches on the action.
 * Registration, notification, rich-push and connection actions are only logged. A custom message
 * goes to processCustomMessage, which reads a routing key from the EXTRA JSON and, for some keys,
 * parses the MESSAGE JSON into a bean and posts it on the RxBus singleton for subscribers
 * elsewhere in the app. Custom messages are dispatched only while UrlContent.USER_CODE is
 * non-empty. Exceptions in handling are caught and printed, so a broken message is dropped instead
 * of crashing the receiver.
 */
package com.sollaro.faqi_drivers.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sollaro.faqi_drivers.common.UrlContent;
import com.sollaro.faqi_drivers.home.PushMessageBean;
import com.sollaro.faqi_drivers.home.get_order.pay.PaySuccessBean;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.sollaro.faqi_drivers.tools.L;
import com.sollaro.faqi_drivers.tools.RxBus;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // One try wraps every branch. A parse failure or null value inside processCustomMessage
        // ends handling of this broadcast with only a printed stack trace, and so does a null
        // extras Bundle, which makes printBundle throw.
        try {
            Bundle bundle = intent.getExtras();
            L.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The registration id is only logged here and is never stored.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                L.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                L.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                //接收非通知 自定义内容
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                L.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                L.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                L.d(TAG, "[MyReceiver] 用户点击打开了通知");

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                L.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // This value is read from the intent rather than the bundle and defaults to false
                // when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                L.e(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                L.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Appends one "\nkey:..., value:..." line per extra. The notification id and the
        // connection flag use typed getters, and EXTRA is expanded into one line per JSON field.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // When EXTRA is empty or missing, a note is logged and continue skips the key, so
                // nothing is appended for it.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    L.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level field becomes its own line; EXTRA {"key":"1001"} adds
                    // "key:cn.jpush.android.EXTRA, value: [key - 1001]". Invalid JSON logs an
                    // error and adds nothing for this key.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    L.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    // 根据key通过RxBus分发自定义消息
    private void processCustomMessage(Context context, Bundle bundle) {
        // Messages that arrive while USER_CODE is null or empty are ignored.
        if(!TextUtils.isEmpty(UrlContent.USER_CODE)){
            //  获取key, 分发不同的消息
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            String json = bundle.getString("cn.jpush.android.MESSAGE");
            // EXTRA supplies only the routing key; if the parsed key is null, the switch below
            // throws NullPointerException, which onReceive catches.
            ReceiverBean receiverBean = JsonUtils.GsonToBean(extras, ReceiverBean.class);
            // This empty bean is created first. Key 1003 fills it directly, and 1002 replaces it
            // with a parsed one.
            ReceiverOrderBean receiverOrderBean = new ReceiverOrderBean();
            switch (receiverBean.key) {
                case ReceiverKey.ORDER_PUSH_1001:
                    //  1001, 新订单push, 司机端， 接收新订单
                    ReceiverOrderBean bean = JsonUtils.GsonToBean(json, ReceiverOrderBean.class);
                    // type is set from the routing key after parsing. Subscribers can then tell
                    // 1001 from 1002, although both post a ReceiverOrderBean.
                    bean.type = ReceiverKey.ORDER_PUSH_1001;
                    RxBus.getInstance().post(bean);
                    break;
                case ReceiverKey.ORDER_PUSH_1002:
                    //  1002, 订单状态, 司机端， 接单后的推送
                    receiverOrderBean = JsonUtils.GsonToBean(json, ReceiverOrderBean.class);
                    receiverOrderBean.type = ReceiverKey.ORDER_PUSH_1002;
                    RxBus.getInstance().post(receiverOrderBean);
                    break;
                case ReceiverKey.ORDER_PUSH_1003:
                    //  1003司机现在所在位置, 上报地理位置
                    receiverOrderBean.type = ReceiverKey.ORDER_PUSH_1003;
                    // For 1003 the raw MESSAGE string is carried unparsed in value, and order
                    // stays null.
                    receiverOrderBean.value = json;
                    RxBus.getInstance().post(receiverOrderBean);
                    break;
                // Keys 2001 to 2004, 2006 and 2007 are matched but post nothing, and keys with no
                // case also fall through quietly.
                case ReceiverKey.ORDER_PUSH_2001:
                    //  2001 , 我要跑车 , 发货人
                    break;
                case ReceiverKey.ORDER_PUSH_2002:
                    //  2002,实时汇总单需求价格, 货主端
                    break;
                case ReceiverKey.ORDER_PUSH_2003:
                    //  2003,实时汇总单需求提醒, 货主端
                    break;
                case ReceiverKey.ORDER_PUSH_2004:
                    //  2004, 消息推送, 货主端
                    break;
                case ReceiverKey.ORDER_PUSH_2005:
                    //  2005, 回单消息推送, 货主端
                    PushMessageBean pushMessageBean = JsonUtils.GsonToBean(json, PushMessageBean.class);
                    // This event is posted with no type tag, so subscribers pick it out by its
                    // PushMessageBean class.
                    RxBus.getInstance().post(pushMessageBean);

                    break;
                case ReceiverKey.ORDER_PUSH_2006:
                    //  2006, 财务优惠推送, 货主端
                    break;
                case ReceiverKey.ORDER_PUSH_2007:
                    //  2007, 进出场取消推送, 货主端
                    break;
                case ReceiverKey.ORDER_PUSH_2008:
                    // Keys 2008 and 2009 both post a PaySuccessBean with nothing marking which key
                    // produced it, so subscribers see the two the same way.
                    PaySuccessBean paySuccessBean = JsonUtils.GsonToBean(json, PaySuccessBean.class);
                    RxBus.getInstance().post(paySuccessBean);
                    //  2008, 提现申请推送
                    break;
                case ReceiverKey.ORDER_PUSH_2009:
                    PaySuccessBean successBean = JsonUtils.GsonToBean(json, PaySuccessBean.class);
                    RxBus.getInstance().post(successBean);
                    //  2009, 提现申请推送
                    break;
            }

        }
    }
}
