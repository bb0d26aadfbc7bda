/*
 * Feeds event codes straight into an SDKEventListener built on a started GameActivity, and checks
 * the broadcast, Unity call, log line or exit that each code leads to.
 */
package com.game.zhushiwz.zswz.bt4.zf;

import static com.game.zhushiwz.zswz.bt4.zf.Game.exitCode;
import static com.game.zhushiwz.zswz.bt4.zf.Game.idle;
import static com.game.zhushiwz.zswz.bt4.zf.Game.log;
import static com.game.zhushiwz.zswz.bt4.zf.Game.login;
import static com.game.zhushiwz.zswz.bt4.zf.Game.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SDKEventListenerTest {
    @Test
    public void eventsAreRelayedOrLogged() {
        GameActivity activity = start();
        login("u1");
        ShadowLog.clear();
        // Cleared so that index 0 below is the broadcast that event 1 sends, not one sent during
        // start or login.
        shadowOf(activity.getApplication()).clearBroadcastIntents();
        SDKEventListener listener = new SDKEventListener(activity);
        listener.onEvent(1, null);
        idle();
        assertEquals(GameActivity.ACTION_LOGIN_SDK_SUCCESS,
                shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getAction());
        // Event 1 sends the sign-in broadcast, and Unity again receives the user that login signed
        // in.
        assertTrue(log("Unity").contains("\"userId\":\"u1\""));

        Bundle bundle = new Bundle();
        bundle.putString("sdk_extra_erro", "network down");
        bundle.putString("sdk_extra_orderid", "o1");
        listener.onEvent(2, bundle);
        listener.onEvent(4, bundle);
        listener.onEvent(6, bundle);
        // Events 2, 4 and 6 log under SDKCallback in call order: recharge complete, the
        // sdk_extra_erro text, and cancel payment followed by the sdk_extra_orderid value.
        assertEquals("充值完成\nnetwork down\n取消支付:o1\n", log("SDKCallback"));
    }

    @Test
    public void startLoginAndExitEventsReachTheReceiver() {
        final GameActivity activity = start();
        final SDKEventListener listener = new SDKEventListener(activity);
        listener.onEvent(3, null);
        idle();
        // Event 3 hides the PYW float view and tells Unity that the user logged out.
        assertTrue(log("PYW").contains("hideFloatView"));
        assertTrue(log("Unity").contains("loginOutCallBack"));
        // Event 7 ends the process with status 1.
        assertEquals(1, exitCode(new Runnable() {
            @Override
            public void run() {
                listener.onEvent(7, null);
                idle();
            }
        }));
    }
}
