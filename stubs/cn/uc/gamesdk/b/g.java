// Stand-in for the UC game SDK's device reader: IMEI, IMSI and MAC address, "" where the app may
// not read one.
package cn.uc.gamesdk.b;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class g {
    private static TelephonyManager phone() {
        return (TelephonyManager) cn.uc.gamesdk.a_2.a().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String a() {
        try {
            return orEmpty(phone().getImei());
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String b() {
        try {
            return orEmpty(phone().getSubscriberId());
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String c() {
        WifiManager wifi = (WifiManager) cn.uc.gamesdk.a_2.a().getSystemService(Context.WIFI_SERVICE);
        try {
            return orEmpty(wifi.getConnectionInfo().getMacAddress());
        } catch (SecurityException e) {
            return "";
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
