// Stand-in for the QY SDK's request holder: it is told the application.
package com.pgame.sdkall.sdk.activity;

import android.app.Application;
import android.util.Log;

public class RequestInctence {
    private static final RequestInctence INSTANCE = new RequestInctence();

    public static RequestInctence getInstance() {
        return INSTANCE;
    }

    public void initApp(Application application) {
        Log.d("QY", "initApp " + application.getPackageName());
    }
}
