// Stand-in for the QY SDK (sign-in and billing service, not rebuilt). Calls are logged under the
// tag "QY"; a player's sign-in reaches the app only as the SDK's answer on the kept listener, and
// an order is always answered unpaid.
package com.pgame.sdkall;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.SDKListener;

public class QYManager {
    private static final String TAG = "QY";
    private static final QYManager INSTANCE = new QYManager();
    private SDKListener listener;

    public static QYManager getInstace() {
        return INSTANCE;
    }

    public void init(SdkInitInfo info, SDKListener listener) {
        Log.d(TAG, "init");
        this.listener = listener;
        listener.onInit(info.getmCtx() != null ? 0 : -1);
    }

    public void login() {
        Log.d(TAG, "login: sign-in page opened");
    }

    public void pay(QYPayInfo info) {
        Log.d(TAG, "pay " + info);
        listener.onPay(-1);
    }

    public void logout() {
        Log.d(TAG, "logout");
        listener.onLogout(0);
    }

    public void sdkRoleInfo(RoleInfos roleInfos) {
        Log.d(TAG, "sdkRoleInfo " + roleInfos);
    }

    public void sdkDestroy() { Log.d(TAG, "sdkDestroy"); }
    public void onStart(Activity activity) { Log.d(TAG, "onStart"); }
    public void onResume(Activity activity) { Log.d(TAG, "onResume"); }
    public void onPause(Activity activity) { Log.d(TAG, "onPause"); }
    public void onStop(Activity activity) { Log.d(TAG, "onStop"); }
    public void onReStart(Activity activity) { Log.d(TAG, "onReStart"); }
    public void onNewIntent(Activity activity, Intent intent) { Log.d(TAG, "onNewIntent"); }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
