/*
 * Drives GameActivity under Robolectric through Game's helpers and checks, by reading the QY, PYW
 * and Unity log tags, what the activity hands to each of them. Each test starts its own activity,
 * then triggers a Unity call, a lifecycle step or a QY answer. It idles the main looper so that
 * queued work has run before the logs are read.
 */
package com.game.zhushiwz.zswz.bt4.zf;

import static com.game.zhushiwz.zswz.bt4.zf.Game.exitCode;
import static com.game.zhushiwz.zswz.bt4.zf.Game.idle;
import static com.game.zhushiwz.zswz.bt4.zf.Game.log;
import static com.game.zhushiwz.zswz.bt4.zf.Game.login;
import static com.game.zhushiwz.zswz.bt4.zf.Game.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pgame.sdkall.QYManager;
import com.unity3d.player.UnityPlayer;
import com.zalnevex.open.support.PYWPlatform;
import com.zalnevex.plugin.PYWPluginManager;
import com.zalnevex.plugin.quick.QuickPlugin;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * Uses org.json's lenient single-quoted form; price is a string here, yet the tests expect it
     * both as money=600 and as the number 600 in callBackStr.
     */
    private static final String ORDER = "{productName:'Gold',price:'600',productId:'p1',orderId:'o1',roleName:'Hero',"
            + "roleId:'r1',zoneid:3,zonename:'S3',channel:2,url:'u'}";
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    @Test
    public void gameScreenShowsSplashOverUnityAndJoinsTheSdks() {
        long created = SystemClock.uptimeMillis();
        GameActivity activity = start();
        // The content view's first child is the UnityPlayer, and the UnityPlayer's first child is
        // the splash, whose background must be the login_bg drawable.
        UnityPlayer unity = (UnityPlayer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getResources().getIdentifier("login_bg", "drawable", activity.getPackageName()),
                shadowOf(unity.getChildAt(0).getBackground()).getCreatedFromResId());
        // Runs the clock to 3499 ms after creation: if start took 50 ms, then created + 3499 - now
        // is 3449 ms of idling. The splash is still there at that point and gone 2 ms later, so it
        // is removed at 3500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 3499 - SystemClock.uptimeMillis()));
        assertEquals(1, unity.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2));
        assertEquals(0, unity.getChildCount());

        // Starting the activity must pick QuickPlugin as the channel plugin, initialise it and
        // register a receiver with the application.
        assertTrue(PYWPluginManager.getChannelPlugin(activity) instanceof QuickPlugin);
        assertTrue(QuickPlugin.hasInit);
        assertTrue(log("PYW").contains("init -> quick"));
        assertFalse(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());

        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(0);
        // Clearing the flags and firing the change callback must bring both immersive bits back,
        // as regaining window focus must below.
        decor.dispatchSystemUiVisibilityChanged(0);
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility() & IMMERSIVE);
        decor.setSystemUiVisibility(0);
        activity.onWindowFocusChanged(true);
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility() & IMMERSIVE);
    }

    @Test
    public void loginSendsUserAndTokenToUnityAndShowsFloatView() {
        start();
        login("u1");
        assertTrue(log("QY").contains("login: sign-in page opened"));
        // The token is platformId|timestamp|sign, built from Game.login's 7, 1000 and "ab".
        assertTrue(log("Unity").contains("{\"userId\":\"u1\",\"token\":\"7|1000|ab\",\"callback\":\"loginCallBack\"}"));
        assertEquals("u1", PYWPlatform.getCurrentUser().getUserId());
        assertTrue(log("PYW").contains("showFloatView"));
    }

    @Test
    public void qyLogoutSwitchesAccountAndReopensLogin() {
        start();
        login("u1");
        // Cleared so that the sign-in page check below sees only the reopen after logout, not the
        // page opened by login.
        ShadowLog.clear();
        // QYManager.logout answers its kept listener with onLogout(0) at once.
        QYManager.getInstace().logout();
        idle();
        assertTrue(log("Unity").contains("loginOutCallBack"));
        assertNull(PYWPlatform.getCurrentUser());
        assertTrue(log("QY").contains("login: sign-in page opened"));
    }

    @Test
    public void loginOutWithTextKeepsTheUser() {
        start();
        login("u1");
        // Unlike QY's logout, this call tells Unity but must leave the PYW user signed in.
        GameActivity.loginOut("switch");
        idle();
        assertTrue(log("Unity").contains("loginOutCallBack"));
        assertEquals("u1", PYWPlatform.getCurrentUser().getUserId());
    }

    @Test
    public void payHandsTheOrderToQyWhichAnswersUnpaid() {
        start();
        GameActivity.onPay(ORDER);
        idle();
        String qy = log("QY");
        assertTrue(qy, qy.contains("roleId=r1 roleName=Hero productId=p1 productName=Gold money=600"));
        // callBackStr carries zoneid, price as a number, channel, roleId, productId and url;
        // orderId, roleName, productName and zonename are left out.
        assertTrue(qy, qy.contains("callBackStr={\"zoneid\":3,\"price\":600,\"channel\":2,\"roleId\":\"r1\","
                + "\"productId\":\"p1\",\"url\":\"u\"}"));
        // QYManager.pay always answers onPay(-1), and the activity logs its failure text under the
        // lowercase tag "qy", which ShadowLog keeps apart from "QY".
        assertTrue(log("qy").contains("支付失败或者退出支付页面"));
    }

    @Test
    public void payWithAMissingKeyHandsOnWhatWasReadBefore() {
        start();
        // With orderId missing, roleId and roleName stay null while productId, productName and
        // money 600 are set, so QY still gets the fields read before the missing key.
        GameActivity.onPay(ORDER.replace("orderId", "other"));
        idle();
        assertTrue(log("QY").contains("roleId=null roleName=null productId=p1 productName=Gold money=600"));
    }

    @Test
    public void roleReportGivesTypesZeroOneTwo() throws Exception {
        start();
        // enterScene is a private static field, so it is reached by reflection and set to false
        // before the reports, making the run start from the same state each time.
        Field enterScene = GameActivity.class.getDeclaredField("enterScene");
        enterScene.setAccessible(true);
        enterScene.setBoolean(null, false);
        for (String upType : new String[] {"createRole", "enterScene", "levelUp", "levelUp"}) {
            GameActivity.onUpdateRole(role(upType));
        }
        idle();
        String qy = log("QY");
        // Expects one QY report per call, in order: createRole gives infoType 0, enterScene gives
        // 1 and each levelUp gives 2, with level 5 as roleLevel and zoneid 3 as serverId; (?s)
        // lets .* cross the newlines between log lines.
        assertTrue(qy, qy.matches("(?s).*sdkRoleInfo infoType=0 roleId=r1 roleLevel=5 roleName=Hero serverId=3 .*"
                + "sdkRoleInfo infoType=1 .*sdkRoleInfo infoType=2 .*sdkRoleInfo infoType=2 .*"));
        assertTrue(log("PYW").contains("getRoleMessage -> quick"));
    }

    @Test
    public void roleReportWithoutAKeyReportsNothing() {
        start();
        ShadowLog.clear();
        // Replacing "level" also turns upType into 'lvUp', so both the level key and the type
        // change, and neither QY nor PYW may log anything.
        GameActivity.onUpdateRole(role("levelUp").replace("level", "lv"));
        idle();
        assertEquals("", log("QY"));
        assertEquals("", log("PYW"));
    }

    @Test
    public void initBuildSendsBrandAndModel() {
        start();
        GameActivity.initBuild("");
        idle();
        // The answer goes through main.onExternalInterface and carries the device's brand and
        // model.
        assertTrue(log("Unity").contains("main.onExternalInterface {\"callback\":\"initBuildCallBack\",\"deviceBrand\":\""
                + Build.BRAND + "\",\"systemModel\":\"" + Build.MODEL + "\"}"));
    }

    @Test
    public void shareAnswersStateOne() {
        start();
        GameActivity.onShare("");
        idle();
        assertTrue(log("Unity").contains("{\"state\":\"1\",\"callback\":\"shareCallBack\"}"));
    }

    @Test
    public void backKeyConfirmedLogsOutOfQyAndExits() {
        final GameActivity activity = start();
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming the dialog exits with status 1; the exit is caught, so the QY logout and PYW
        // gameExit logged before it can still be checked.
        assertEquals(1, exitCode(new Runnable() {
            @Override
            public void run() {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                idle();
            }
        }));
        assertTrue(log("QY").contains("logout"));
        assertTrue(log("PYW").contains("gameExit -> quick"));
    }

    @Test
    public void lifecycleReachesPywThenQy() {
        // Built here rather than with Game.start because the controller drives the later lifecycle
        // steps; the log is then cleared so the trace starts at the first pause.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        ShadowLog.clear();
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.pause().stop().restart().resume().newIntent(new Intent()).configurationChange(landscape);
        // Called on the activity directly with request 1, result 0 and no data, which QY logs as
        // "1 0".
        controller.get().onActivityResult(1, 0, null);
        controller.pause().stop().destroy();
        StringBuilder trace = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("PYW") || item.tag.equals("QY")) {
                trace.append(item.tag).append(' ').append(item.msg).append(", ");
            }
        }
        // Each step reaches PYW before QY; restart is followed by start and resume, the
        // configuration change reaches only PYW, and destroy ends in QY's sdkDestroy.
        assertEquals("PYW onPause, QY onPause, PYW onStop, QY onStop, PYW onRestart, QY onReStart, PYW onStart, QY onStart, "
                + "PYW onResume, QY onResume, PYW newIntent, QY onNewIntent, "
                + "PYW configurationChanged, PYW onActivityResult, QY onActivityResult 1 0, PYW onPause, QY onPause, PYW onStop, QY onStop, PYW onDestroy, QY sdkDestroy, ",
                trace.toString());
    }

    private static String role(String upType) {
        return "{roleId:'r1',level:5,roleName:'Hero',zoneid:3,zonename:'S3',createTime:1700000000,upType:'" + upType + "'}";
    }
}
