/*
 * Builds one shared set of client parameters for network requests: an SDK version, the OS name, a
 * device build description, an "si" value and a packed device string. Each field's @Key annotation
 * gives the short key it is reported under. The nested DeviceParams collects device identifiers
 * and network state, and join flattens them into the single "ex" string. All values are computed
 * once, when the class is loaded and the constructor runs, and are not refreshed afterwards.
 */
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
 * private fields si and extras are assigned only in the constructor.
 */
public class a_2 extends Params {
    public static final String b = "cn.uc.gamesdk.si";
    /**
     * The instance is created during static initialization, so the build, "si" and device reads in
     * the constructor happen on first use of the class and stay fixed for the rest of the process.
     */
    public static final a_2 a = new a_2();

    @Key("ve")
    private final String version = d.a();
    @Key("os")
    private final String os;
    @Key("fr")
    private final String buildInfo;
    @Key("si")
    private String si;
    @Key("ex")
    private String extras;

    private a_2() {
        os = "android";
        // Example: SDK "30", manufacturer "Maker", model "X1" and release "11" give "API Level-30
        // - Maker X1-11"; this uses the string form Build.VERSION.SDK, not SDK_INT.
        buildInfo = "API Level-" + Build.VERSION.SDK + " - "
                + Build.MANUFACTURER + " " + Build.MODEL + "-"
                + Build.VERSION.RELEASE;

        // Passes the constant b and an empty string to h.a; whatever it returns is kept as si.
        si = h.a(b, "");
        // The device fields are gathered by constructing DeviceParams, so every identifier and
        // network lookup runs here inside the a_2 constructor.
        extras = new DeviceParams().join();
    }

    /**
     * Device fields are read in their initializers and the constructor, then serialized once by
     * join; the instance is not kept after that.
     */
    private static class DeviceParams extends Params {
        @Key("imei")
        final String imei = g.a();
        @Key("imsi")
        final String imsi = g.b();
        @Key("mac")
        final String mac = g.c();
        @Key("model")
        final String model = Build.MODEL;
        @Key("utdid")
        final String utdid = readUtdid();
        @Key("netType")
        final String netType;
        @Key("net")
        final String net;

        DeviceParams() {
            // Both network values come from a single read, so netType and net always describe the
            // same lookup; the number is stored as its decimal string, for example 1 becomes "1".
            Pair<Integer, String> network = readNetwork();
            netType = String.valueOf(network.first);
            net = network.second;
        }

        /**
         * When the lookup returns null, the result falls back to type 0 and the name "unknown".
         */
        Pair<Integer, String> readNetwork() {
            String net = "unknown";
            int netType = 0;

            cn.uc.gamesdk.b.a_2.a_3 info = cn.uc.gamesdk.b.a_2.a();
            if (info != null) {
                net = info.b();
                netType = info.a();
            }

            return new Pair<Integer, String>(netType, net);
        }

        // Joins the annotated fields as key:value pairs separated by "|"
        String join() {
            // Keys come out in JSONObject iteration order, which need not follow the field order
            // above.
            JSONObject json = toJsonObject();
            Iterator<String> keys = json.keys();
            StringBuilder result = new StringBuilder();
            while (keys.hasNext()) {
                // A "|" goes in before every pair except the first, so a two-key result looks like
                // "model:X1|net:unknown", with no leading or trailing separator.
                if (result.length() > 0) {
                    result.append("|");
                }
                String key = keys.next();
                String val = json.optString(key);
                result.append(key).append(":").append(val);
            }

            return result.toString();
        }

        private String readUtdid() {
            // The utdid is read through UTUtdid for the context returned by cn.uc.gamesdk.a_2.a().
            return UTUtdid.instance(cn.uc.gamesdk.a_2.a()).getValue();
        }
    }
}
