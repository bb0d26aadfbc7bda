package cn.uc.gamesdk.network.params;

import android.os.Build;
import android.util.Pair;

import cn.uc.gamesdk.b.g;
import cn.uc.gamesdk.b.h;
import cn.uc.gamesdk.d;

import com.ta.utdid2.device.UTUtdid;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Single shared instance built when the class loads; every field below is captured once then, and
 * private fields g_2 and f are assigned only in the constructor.
 */
public class a_2 extends Params {
    public static final String b = "cn.uc.gamesdk.si";
    public static final a_2 a = new a_2();

    @Key("ve")
    private final String c = d.a();
    @Key("os")
    private final String d_3;
    @Key("fr")
    private final String e;
    @Key("si")
    private String g_2;
    @Key("ex")
    private String f;

    private a_2() {
        d_3 = "android";
        // Example shape: "API Level-30 - Maker Model-11", from SDK, manufacturer, model and
        // release in that order.
        e = "API Level-" + Build.VERSION.SDK + " - "
                + android.os.Build.MANUFACTURER + " " + Build.MODEL + "-"
                + Build.VERSION.RELEASE;

        g_2 = h.a(b, "");
        f = new a_3().b();
    }

    private static class a_3 extends Params {
        @Key("imei")
        final String a = g.a();
        @Key("imsi")
        final String c = g.b();
        @Key("mac")
        final String g_2 = g.c();
        @Key("model")
        final String d = android.os.Build.MODEL;
        @Key("utdid")
        final String b = c();
        @Key("netType")
        final String f;
        @Key("net")
        final String e;

        a_3() {
            Pair<Integer, String> netInfoPair = a();
            f = String.valueOf(netInfoPair.first);
            e = netInfoPair.second;
        }

        Pair<Integer, String> a() {
            String net = "unknown";
            // Defaults kept when cn.uc.gamesdk.b.a_2.a() returns null.
            int netType = 0;

            cn.uc.gamesdk.b.a_2.a_3 aInfo = cn.uc.gamesdk.b.a_2.a();
            if (aInfo != null) {
                net = aInfo.b();
                netType = aInfo.a();
            }

            return new Pair<Integer, String>(netType, net);
        }

        // Joins the annotated fields as key:value pairs separated by "|"
        String b() {
            JSONObject json = toJsonObject();
            Iterator<String> keys = json.keys();
            StringBuilder result = new StringBuilder();
            while (keys.hasNext()) {
                // The "|" goes before every pair but the first, so there is no leading or trailing
                // separator, e.g. "imei:x|model:y". Pair order follows the key iteration of
                // toJsonObject's result, and an empty object gives "".
                if (result.length() > 0) {
                    result.append("|");
                }
                String key = keys.next();
                Object val = json.optString(key);
                result.append(key).append(":").append(val);
            }

            return result.toString();
        }

        private String c() {
            return UTUtdid.instance(cn.uc.gamesdk.a_2.a()).getValue();
        }
    }
}
