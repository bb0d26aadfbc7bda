// Stand-in for the PYW SDK (sign-in and billing service, not rebuilt): the base of its plugins.
// Plugin actions are public methods (Context, HashMap, PYWPluginExecutor.executeCallback) that
// PYWPluginExecutor finds by name.
package com.zalnevex.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

public abstract class PYWPlugin {
    public void onCreate(Context context) {}

    public abstract String getName(Context context);

    public abstract String getCategory(Context context);

    public abstract int getVersion(Context context);

    public void onStart(Context context) {}
    public void onResume(Context context) {}
    public void onRestart(Context context) {}
    public void onStop(Context context) {}
    public void onPause(Context context) {}
    public void onDestroy(Context context) {}
    public void onConfigurationChanged(Configuration newConfig) {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void onNewIntent(Intent intent) {}
}
