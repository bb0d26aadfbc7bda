// Stand-in for the PYW SDK (sign-in and billing service, not rebuilt): it hands each call to the
// channel plugin and relays the plugin's sign-in to the game as event 1. Calls are logged under
// the tag "PYW".
package com.zalnevex.open.support;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.zalnevex.c.a_2;
import com.zalnevex.entity.UserParams;
import com.zalnevex.plugin.PYWPlugin;
import com.zalnevex.plugin.PYWPluginExecutor;

import java.util.HashMap;
import java.util.Map;

public class PYWPlatform {
    private static final String TAG = "PYW";
    private static Activity sActivity;
    private static OnSDKEventListener sListener;
    private static User sUser;

    public static void initSDK(Application application, Activity activity, OnSDKEventListener listener) {
        sActivity = activity;
        sListener = listener;
        run("init", game(), null);
    }

    public static void openLogin(Activity activity) {
        sActivity = activity;
        run("login", game(), new PYWPluginExecutor.executeCallback() {
            @Override
            public void onExecutionSuccess(Object result) {
                UserParams params = (UserParams) result;
                if (!params.isSuc()) {
                    return;
                }
                sUser = new User(params.getSdkUserID(), params.getToken());
                Bundle bundle = new Bundle();
                bundle.putSerializable("sdk_extra_user", sUser);
                sListener.onEvent(1, bundle);
            }
        });
    }

    public static User getCurrentUser() {
        return sUser;
    }

    public static void logout() {
        sUser = null;
        run("logout", new HashMap<String, Object>(), null);
    }

    public static void showFloatView() {
        Log.d(TAG, "showFloatView");
    }

    public static void hideFloatView() {
        Log.d(TAG, "hideFloatView");
    }

    /** Hands the order to the channel plugin under the names that its pay action reads. */
    public static void openChargeCenter(Activity activity, Map<String, Object> payMap, boolean flag) {
        HashMap<String, Object> order = new HashMap<String, Object>();
        order.put("productName", payMap.get("product_name"));
        order.put("price", payMap.get("pay_money"));
        order.put("productId", payMap.get("product_id"));
        order.put("orderID", payMap.get("order_id"));
        order.put("roleId", payMap.get("role_id"));
        order.put("roleName", payMap.get("role_name"));
        order.put("channel_order_info", payMap.get("product_extra"));
        run("pay", order, null);
    }

    public static void getRoleMessage(Activity activity, Map<String, Object> roleInfo) {
        run("getRoleMessage", new HashMap<String, Object>(roleInfo), null);
    }

    public static void exitGame(Activity activity) {
        run("gameExit", new HashMap<String, Object>(), null);
    }

    public static void onStart() { plugin("onStart").onStart(sActivity); }
    public static void onResume() { plugin("onResume").onResume(sActivity); }
    public static void onPause() { plugin("onPause").onPause(sActivity); }
    public static void onStop() { plugin("onStop").onStop(sActivity); }
    public static void onRestart() { plugin("onRestart").onRestart(sActivity); }
    public static void onDestroy() { plugin("onDestroy").onDestroy(sActivity); }
    public static void newIntent(Intent intent) { plugin("newIntent").onNewIntent(intent); }

    public static void configurationChanged(Configuration newConfig) {
        plugin("configurationChanged").onConfigurationChanged(newConfig);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        plugin("onActivityResult").onActivityResult(requestCode, resultCode, data);
    }

    private static PYWPlugin plugin(String call) {
        Log.d(TAG, call);
        return a_2.a().getChannelPlugin();
    }

    private static HashMap<String, Object> game() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("gameId", a_2.a().q());
        return map;
    }

    private static void run(String action, HashMap<String, Object> map, PYWPluginExecutor.executeCallback callback) {
        PYWPluginExecutor.execute(a_2.a().getChannelPlugin(), action, sActivity, map, callback);
    }
}
