// Stand-in for the PYW SDK's plugin registry. The stand-in loads no plugins of its own: the app
// restores them into these fields.
package com.zalnevex.plugin;

import android.content.Context;

public class PYWPluginManager {
    private static PYWPlugin sPYWChannelPlugin;
    private static PYWPlugin sChannelPlugin;

    public static PYWPlugin getPYWChannelPlugin(Context context) {
        return sPYWChannelPlugin;
    }

    public static PYWPlugin getChannelPlugin(Context context) {
        return sChannelPlugin;
    }
}
