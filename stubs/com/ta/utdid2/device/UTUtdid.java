// Stand-in for the device-id library (not served by Maven Central): an id made once per install
// and kept in the context's shared preferences.
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UTUtdid {
    private final SharedPreferences prefs;

    private UTUtdid(Context context) {
        prefs = context.getSharedPreferences("utdid", Context.MODE_PRIVATE);
    }

    public static UTUtdid instance(Context context) {
        return new UTUtdid(context);
    }

    public String getValue() {
        String id = prefs.getString("utdid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("utdid", id).apply();
        }
        return id;
    }
}
