// Stand-in for the UC game SDK's settings store: strings kept in its shared preferences.
package cn.uc.gamesdk.b;

import android.content.Context;

public class h {
    public static final String PREFS = "cn.uc.gamesdk";

    public static String a(String key, String defValue) {
        return cn.uc.gamesdk.a_2.a().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
