/*
 * Finds the activity that the package's launch intent names, drives it to resumed, then lets 3.6
 * seconds of main-looper time pass so that delayed start-up work also runs and logs.
 */
package com.game.zhushiwz.zswz.bt4.zf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric as a phone would, and prints its log:
 * mvn test -Dtest=AppStart
 * The application is made lazily, so that the log is printed from its start.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Must come before getApplication, because with lazy loading that call is what creates the
        // application.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails with a NullPointerException if the manifest declares no launcher activity, since
        // the launch intent is then null.
        Class<? extends Activity> activity =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(activity, launch).setup();
        // idleFor moves the paused looper's clock forward and runs every task that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
    }
}
