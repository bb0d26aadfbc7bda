/*
 * Checks that the manifest's application is SdkApplication and that creating it hands the package
 * to QY and PYW. It also checks that configuration changes reach PYW and that the device-id
 * getters return what the device reports.
 */
package com.game.zhushiwz.zswz.bt4.zf;

import static com.game.zhushiwz.zswz.bt4.zf.Game.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkApplicationTest {
    @Test
    public void appStartHandsTheApplicationToTheSdks() {
        // Robolectric creates the application before the test body runs, so the start-up logs are
        // already there.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SdkApplication);
        assertTrue(log("QY").contains("initApp " + app.getPackageName()));
        assertTrue(log("PYW").contains("core started for " + app.getPackageName()));
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        app.onConfigurationChanged(config);
        // PYW logs the configuration's toString, so the expected line is built from the same
        // object.
        assertTrue(log("PYW").contains("onConfigurationChanged " + config));
    }

    @Test
    public void deviceIdsComeFromTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei("356938035643809");
        // getOAID takes no context, yet must return the ANDROID_ID set above.
        assertEquals("a1b2", SdkApplication.getOAID());
        assertEquals("356938035643809", SdkApplication.getImei(app));
    }
}
