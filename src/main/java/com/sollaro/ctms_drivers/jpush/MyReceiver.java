/*
 * Handles JPush broadcasts. onReceive logs every intent's extras through printBundle, then
 * branches on the action. Only custom messages (MESSAGE_RECEIVED) do more than log:
 * processCustomMessage reads the routing key from the EXTRA JSON and the body from MESSAGE, turns
 * the body into an event object, and posts it on the RxBus singleton for subscribers elsewhere.
 * Any exception thrown along this path is caught at the top and printed, so the receiver returns
 * normally.
 */
package com.sollaro.ctms_drivers.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.home.PushMessageBean;
import com.sollaro.ctms_drivers.home.get_order.pay.PaySuccessBean;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.sollaro.ctms_drivers.tools.L;
import com.sollaro.ctms_drivers.tools.RxBus;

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

        try {
            // The extras are read before any branch, because printBundle needs them to build the
            // log line.
            Bundle bundle = intent.getExtras();
            L.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            // The actions are compared as string literals, one branch each. Unknown actions fall
            // to the last else and are only logged.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                L.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                L.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // Only this branch hands data on. The other branches just log the registration id,
                // the notification id, the open event, the rich-push extra or the connection
                // state.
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
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                L.e(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                L.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // This catches every failure in handling, such as a bad payload in
            // processCustomMessage. The broadcast is then dropped after the stack trace is
            // printed.
            e.printStackTrace();
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one "\nkey:..., value:..." line per extra. The log text therefore starts with a
        // newline, and it is empty when the bundle has no keys.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id and connection flag are read with typed getters. The other plain
            // keys go through the generic get and its toString.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            }
            else if(key.equals("cn.jpush.android.EXTRA")){
                // An empty or missing EXTRA string adds no line, and the loop moves on to the next
                // key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    L.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level field of the EXTRA JSON becomes its own line, such as
                    // {"key":"1001"} giving "key:cn.jpush.android.EXTRA, value: [key - 1001]".
                    // Nested values come out as their JSON text through optString.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Bad JSON only logs. The lines already built are kept, and so is the loop.
                    L.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    // 按推送的 key 把自定义消息转发到 RxBus
    private void processCustomMessage(Context context, Bundle bundle) {

        // Messages are dropped when UrlContent.USER_CODE is empty. Events are only posted while
        // that value is set.
        if (!TextUtils.isEmpty(UrlContent.USER_CODE)){
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            String message = bundle.getString("cn.jpush.android.MESSAGE");

            // EXTRA carries the routing key, and MESSAGE carries the body whose shape depends on
            // that key.
            ReceiverBean receiverBean = JsonUtils.GsonToBean(extra, ReceiverBean.class);
            // This empty bean is only used by the 1003 branch. The 1001 and 1002 branches replace
            // it with the parsed message.
            ReceiverOrderBean receiverOrderBean = new ReceiverOrderBean();

            switch (receiverBean.key) {
                case ReceiverKey.ORDER_PUSH_1001:
                    receiverOrderBean = JsonUtils.GsonToBean(message, ReceiverOrderBean.class);
                    // The type is set after parsing, so subscribers can tell 1001 from 1002 even
                    // if the body has no type field.
                    receiverOrderBean.type = ReceiverKey.ORDER_PUSH_1001;
                    RxBus.getInstance().post(receiverOrderBean);
                    break;
                case ReceiverKey.ORDER_PUSH_1002:
                    receiverOrderBean = JsonUtils.GsonToBean(message, ReceiverOrderBean.class);
                    receiverOrderBean.type = ReceiverKey.ORDER_PUSH_1002;
                    RxBus.getInstance().post(receiverOrderBean);
                    break;
                case ReceiverKey.ORDER_PUSH_1003:
                    receiverOrderBean.type = ReceiverKey.ORDER_PUSH_1003;
                    // For 1003 the message body is not parsed. The raw MESSAGE string goes into
                    // value.
                    receiverOrderBean.value = message;
                    RxBus.getInstance().post(receiverOrderBean);
                    break;
                case ReceiverKey.ORDER_PUSH_2005:
                    // System messages are posted as PushMessageBean, not ReceiverOrderBean, so
                    // subscribers pick them out by class.
                    PushMessageBean pushMessageBean = JsonUtils.GsonToBean(message, PushMessageBean.class);
                    RxBus.getInstance().post(pushMessageBean);
                    break;
                //线下支付
                case ReceiverKey.ORDER_PUSH_2008:
                    // 2008 and 2009 both post a PaySuccessBean parsed the same way. Subscribers
                    // cannot tell the offline payment from the online one by event class.
                    PaySuccessBean paySuccessBean = JsonUtils.GsonToBean(message, PaySuccessBean.class);
                    RxBus.getInstance().post(paySuccessBean);
                    break;
                //线上支付
                case ReceiverKey.ORDER_PUSH_2009:
                    PaySuccessBean successBean = JsonUtils.GsonToBean(message, PaySuccessBean.class);
                    RxBus.getInstance().post(successBean);
                    break;
                //订单取消
                case ReceiverKey.ORDER_PUSH_2001:

                    // Keys 2001 to 2004, 2006 and 2007 are matched but post nothing. The same
                    // happens for keys that match no case.
                    break;
                //回单异议
                case ReceiverKey.ORDER_PUSH_2002:

                    break;
                //到货异议
                case ReceiverKey.ORDER_PUSH_2003:

                    break;
                //装货异议
                case ReceiverKey.ORDER_PUSH_2004:

                    break;
                //降温
                case ReceiverKey.ORDER_PUSH_2006:

                    break;
                //亏吨
                case ReceiverKey.ORDER_PUSH_2007:

                    break;
            }
        }



    }
}
