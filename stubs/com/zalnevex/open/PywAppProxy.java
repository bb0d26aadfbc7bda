// Stand-in for the PYW SDK's application hooks; ANDROID_ID stands in for the OAID service.
package com.zalnevex.open;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;
import android.util.Log;

public class PywAppProxy {
    private static Context sContext;

    public static void attachBaseContext(Application app, Context base) {
        sContext = base;
    }

    public static void onConfigurationChanged(Application app, Configuration newConfig) {
        Log.d("PYW", "onConfigurationChanged " + newConfig);
    }

    public static String getOAID() {
        return Settings.Secure.getString(sContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
