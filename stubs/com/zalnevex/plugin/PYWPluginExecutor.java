// Stand-in for the PYW SDK's plugin runner: it runs a plugin action by its name.
package com.zalnevex.plugin;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class PYWPluginExecutor {
    public interface executeCallback {
        void onExecutionSuccess(Object result);
    }

    public interface Callback {
    }

    public static void execute(PYWPlugin plugin, String action, Context context, HashMap map, executeCallback callback) {
        Log.d("PYW", action + " -> " + plugin.getName(context));
        try {
            plugin.getClass().getMethod(action, Context.class, HashMap.class, executeCallback.class)
                    .invoke(plugin, context, map, callback);
        } catch (NoSuchMethodException e) {
            Log.w("PYW", plugin.getName(context) + " has no action " + action);
        } catch (ReflectiveOperationException e) {
            Log.e("PYW", action + " failed", e.getCause() != null ? e.getCause() : e);
        }
    }
}
