// Stand-in for the UC game SDK's version holder; the SDK itself can't be had.
package cn.uc.gamesdk;

public class d {
    public static final String VERSION = "1.0.0";

    public static String a() {
        return VERSION;
    }
}
