// Stand-in for the QY SDK's logger.
package com.pgame.sdkall.utils;

import android.util.Log;

public class LogUtil {
    public static void log(String msg) {
        Log.d("QY", msg);
    }
}
