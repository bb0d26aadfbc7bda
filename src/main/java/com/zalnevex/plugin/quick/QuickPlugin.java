/*
 * Connects a channel SDK, reached through QYManager, to the PYWPlugin interface. onCreate starts
 * the SDK once with the shared static SDKListener, and login and pay pass requests on to
 * QYManager. The entry methods save the caller's callback and context in fields. The listener
 * reads those fields later, when the SDK answers asynchronously. A successful login is turned into
 * a UserParams for the stored login callback, while logout and exit events go to GameActivity.
 */
package com.zalnevex.plugin.quick;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import com.game.zhushiwz.zswz.bt4.zf.GameActivity;
import com.pgame.sdkall.QYManager;
import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.SDKListener;
import com.pgame.sdkall.utils.LogUtil;
import com.zalnevex.entity.UserParams;
import com.zalnevex.plugin.PYWPlugin;
import com.zalnevex.plugin.PYWPluginExecutor;

import java.util.HashMap;

public class QuickPlugin extends PYWPlugin {


    /**
     * These callbacks are static so the static mListener can reach them. Each new call overwrites
     * the stored callback, so only the most recent caller of a given operation is notified.
     */
    private static PYWPluginExecutor.executeCallback initcallback;
    private static PYWPluginExecutor.executeCallback paycallback;
    private static PYWPluginExecutor.executeCallback logincallback;
    private static PYWPluginExecutor.executeCallback logoutcallback;
    private static PYWPluginExecutor.executeCallback gameExitcallback;

    private Context context;
    private String mOrderID;
    private String serverId;
    /**
     * Both are null until onLogin sees a successful login, which fills them from the SDK's
     * CallbackInfo.
     */
    public static String token, uuid;
    /**
     * Set to true only when onInit reports code 0; no other shown code resets it.
     */
    static boolean isInited;
    public static boolean hasInit = false;

    @Override
    public void onCreate(Context context) {
        // hasInit is set before the SDK call and is never cleared, so any later onCreate skips
        // initialization, whatever onInit reported.
        if (!hasInit) {
            hasInit = true;
            Log.d("onCreate", "qySdk初始化");
            SdkInitInfo info = new SdkInitInfo();
            // The SDK gets the static GameActivity.instance rather than the context parameter, so
            // that instance must already be set when onCreate runs.
            info.setmCtx(GameActivity.instance);
            QYManager.getInstace().init(info, mListener);
        }
    }

    public void init(Context context, HashMap hashMap, PYWPluginExecutor.executeCallback executeCallback) {
        Log.d("init",hashMap.toString());
        // Only records state; the SDK itself is started in onCreate, not here.
        initcallback = executeCallback;

        this.context = context;
    }

    public void login(Context context, HashMap<String, Object> hashMap, PYWPluginExecutor.executeCallback executeCallback) {

        logincallback = executeCallback;
        this.context = context;

        // The result comes back later through mListener.onLogin, which reports to the
        // logincallback saved above.
        QYManager.getInstace().login();
    }

    public void setLoginCallback(Context context, PYWPluginExecutor.executeCallback executeCallback) {
        this.context = context;
        logincallback = executeCallback;
    }

    public void setExitGame(Context context, HashMap hashMap, PYWPluginExecutor.executeCallback executeCallback) {
        gameExitcallback = executeCallback;
        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void pay(Context context, HashMap hashMap, final PYWPluginExecutor.executeCallback executeCallback) {
        paycallback = executeCallback;
        this.context = context;
        // Concatenating with "" turns a missing key into the text "null" instead of throwing; for
        // example, a map without "orderID" gives mOrderID the value "null".
        mOrderID = "" + hashMap.get("orderID");
        // The "price" entry must be present and boxed as an Integer. A missing key fails on
        // unboxing, and a Long or String fails the cast.
        int price = (int)hashMap.get("price");
        String channel_order_info = "" +hashMap.get("channel_order_info");
        QYPayInfo bean = new QYPayInfo();

        // The SDK's order id is the current time in milliseconds, not mOrderID. The caller's order
        // data reaches the SDK through setCallBackStr instead.
        bean.setCpOrderId(String.valueOf(System.currentTimeMillis()));
        bean.setRoleId(""+hashMap.get("roleId"));
        bean.setRoleName("" +hashMap.get("roleName"));

        bean.setCallBackStr(channel_order_info);

        bean.setProductId("" + hashMap.get("productId"));
        bean.setMoney(price);
        bean.setNoticeUrl("http://www.baidu.com");
        bean.setPayType(1);

        bean.setMoreCharge(0);

        bean.setProductName(""+hashMap.get("productName"));
        bean.setRate(100);
        bean.setGameGold("元宝");
        bean.setExStr("ext");

        // The SDK reports the outcome to mListener.onPay, which only logs it.
        QYManager.getInstace().pay(bean);
    }

    public void gameExit(Context context, HashMap hashMap, PYWPluginExecutor.executeCallback executeCallback) {
        gameExitcallback = executeCallback;
        this.context = context;
    }

    public void setCallback(Context context, PYWPluginExecutor.Callback callback) {
        this.context = context;
        this.sdklogoutcallback = callback;
    }

    public void logout(Context context, HashMap hashMap, PYWPluginExecutor.executeCallback executeCallback) {

    }

    private PYWPluginExecutor.Callback sdklogoutcallback;

    public void getRoleMessage(Context context, HashMap hashMap, PYWPluginExecutor.executeCallback executeCallback) {

    }

    @Override
    public String getName(Context context) {
        return "quick";
    }

    @Override
    public String getCategory(Context context) {
        System.out.print("###############获取类别###############");
        return "channel";
    }

    @Override
    public int getVersion(Context context) {
        return 0;
    }

    @Override
    public void onStart(Context context) {


    }

    @Override
    public void onResume(Context context) {


    }

    @Override
    public void onRestart(Context context) {

    }

    @Override
    public void onStop(Context context) {

    }

    @Override
    public void onPause(Context context) {

    }

    @Override
    public void onDestroy(Context context) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    public static SDKListener mListener = new SDKListener() {
        @Override
        public void onInit(int rspMsg) {
            // Code 0 means success; any other code is logged together with its value.
            if (rspMsg == 0) {
                Log.d("qy", "初始化成功");
                isInited = true;
            } else {
                Log.d("qy", "初始化失败" + rspMsg);
            }
        }

        @Override
        public void onPay(int statusCode) {


            if (statusCode == 0) {

                Log.d("qy", "支付流程完成");
            } else {
                Log.d("qy", "支付失败或者退出支付页面");
            }
        }

        @Override
        public void onLogin(Object rspInfo, int statusCode) {
            // Status 0 means success, and rspInfo is then expected to be a CallbackInfo; otherwise
            // the cast fails.
            if (statusCode == 0) {
                //登录成功，获取 CallbackInfo

                CallbackInfo callbackInfo = (CallbackInfo) rspInfo;
                LogUtil.log("callbackInfo==>>" + callbackInfo.toString());//将用户信息打印出
                uuid = callbackInfo.userId;
                // The token joins three fields with "|", for example platformId p, timestamp t and
                // sign s give "p|t|s".
                token = callbackInfo.platformId + "|" + callbackInfo.timestamp + "|" + callbackInfo.sign;
                UserParams up = new UserParams();
                up.setToken(token);
                up.setSdkUserID(uuid);
                up.setSuc(true);
                // Requires that login or setLoginCallback ran first; with logincallback still null
                // this call throws.
                logincallback.onExecutionSuccess(up);

            } else {
                Log.e("qy login", String.valueOf(rspInfo));
            }
        }

        @Override
        public void onLogout(int statusCode) {
            if (statusCode == 0) {
                Log.d("qy", "注销成功");
                // Only status 0 reaches the game's logout handler; other codes are dropped
                // silently.
                GameActivity.loginOut("");
            }

        }

        @Override
        public void onExit(int i) {
            LogUtil.log("exitcode:" + i);
            if (i == 0) {

                // The SDK is destroyed before the activity exits, so teardown runs while the
                // activity still exists.
                QYManager.getInstace().sdkDestroy();
                GameActivity.instance.exit();
            }

        }
    };

}
