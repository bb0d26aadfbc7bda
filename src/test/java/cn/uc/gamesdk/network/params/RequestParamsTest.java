/*
 * Checks the JSON of a_2.a against the device, a saved id and the active network, all set up just
 * before the JSON is read.
 */
package cn.uc.gamesdk.network.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RequestParamsTest {
    /** a_2.a is built once when the class loads, so all its checks stand in this one test. */
    @Test
    public void commonParamsHoldVersionDeviceSavedIdAndJoinedExtras() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the id is stored before the JSON is built and can come
        // back as si.
        app.getSharedPreferences("cn.uc.gamesdk", Context.MODE_PRIVATE).edit().putString(a_2.b, "si-42").commit();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Sets the name that getTypeName reports, which ex must show as net:WIFI.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        // TYPE_WIFI is 1, which is why ex must end in netType:1.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        JSONObject json = a_2.a.toJsonObject();
        assertEquals(cn.uc.gamesdk.d.a(), json.getString("ve"));
        assertEquals("android", json.getString("os"));
        // For example, SDK 30, manufacturer M, model X and release 11 give "API Level-30 - M
        // X-11".
        assertEquals("API Level-" + Build.VERSION.SDK + " - " + Build.MANUFACTURER + " " + Build.MODEL + "-"
                + Build.VERSION.RELEASE, json.getString("fr"));
        assertEquals("si-42", json.getString("si"));
        String ex = json.getString("ex");
        // ex joins key:value pairs with |; imei, imsi and mac may be empty, and utdid must be 36
        // characters of hex digits and hyphens, the form of a UUID.
        assertTrue(ex, ex.matches("imei:[^|]*\\|imsi:[^|]*\\|mac:[^|]*\\|model:" + Build.MODEL
                + "\\|utdid:[-0-9a-f]{36}\\|netType:1\\|net:WIFI"));
    }
}
