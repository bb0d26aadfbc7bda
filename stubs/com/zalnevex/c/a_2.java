// Stand-in for the PYW SDK's core: the game id and the plugins that channel actions run on.
package com.zalnevex.c;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalnevex.plugin.PYWPlugin;

public class a_2 {
    private static final a_2 h = new a_2();
    private static PYWPlugin i;
    private static PYWPlugin j;
    private static PYWPlugin k;
    private String gameId;

    public static void a(Context context) {
        Log.d("PYW", "core started for " + context.getPackageName());
    }

    public static a_2 a() {
        return h;
    }

    public String q() {
        return gameId;
    }

    public boolean d(String id) {
        return TextUtils.isEmpty(id);
    }

    public void c(String id) {
        gameId = id;
    }

    /** The plugin that channel actions run on: the channel plugin, else the default one. */
    public PYWPlugin getChannelPlugin() {
        return j != null ? j : k;
    }
}
