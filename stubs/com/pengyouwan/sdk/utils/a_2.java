// Stand-in for the PYW SDK's device reader: the IMEI, "" where the app may not read it.
package com.pengyouwan.sdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class a_2 {
    public static String a(Context context) {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
