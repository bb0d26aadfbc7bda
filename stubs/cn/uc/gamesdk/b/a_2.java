// Stand-in for the UC game SDK's network reader: the active network's type number and name.
package cn.uc.gamesdk.b;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class a_2 {
    public static a_3 a() {
        ConnectivityManager cm = (ConnectivityManager) cn.uc.gamesdk.a_2.a()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info == null ? null : new a_3(info.getType(), info.getTypeName());
    }

    public static class a_3 {
        private final int type;
        private final String name;

        a_3(int type, String name) {
            this.type = type;
            this.name = name;
        }

        public int a() {
            return type;
        }

        public String b() {
            return name;
        }
    }
}
