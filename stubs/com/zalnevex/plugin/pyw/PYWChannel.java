// Stand-in for the PYW SDK's own channel plugin; it has no actions.
package com.zalnevex.plugin.pyw;

import android.content.Context;

import com.zalnevex.plugin.PYWPlugin;

public class PYWChannel extends PYWPlugin {
    @Override
    public String getName(Context context) {
        return "pyw";
    }

    @Override
    public String getCategory(Context context) {
        return "pyw";
    }

    @Override
    public int getVersion(Context context) {
        return 0;
    }
}
