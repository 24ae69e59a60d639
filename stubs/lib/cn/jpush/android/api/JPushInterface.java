// Stand-in for the JPush SDK (an outside push service): keeps the alias and tags the app sets and
// delivers a push to the app the way JPush does, as the custom-message broadcast that jpush.MyReceiver reads.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean stopped;
    private static String alias;
    private static Set<String> tags = new HashSet<>();

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags = new HashSet<>(tags);
    }

    /** The push service's side: a custom message for the device registered under this alias. */
    public static boolean deliver(Context context, String alias, String message, String extras) {
        if (stopped || alias == null || !alias.equals(JPushInterface.alias)) {
            return false;
        }
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
        return true;
    }
}
