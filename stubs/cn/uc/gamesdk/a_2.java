// Stand-in for the UC game SDK's holder of its application. Nothing in this app initialises that
// SDK, so the application that is running is given.
package cn.uc.gamesdk;

import android.app.ActivityThread;
import android.content.Context;

public class a_2 {
    public static Context a() {
        return ActivityThread.currentApplication();
    }
}
