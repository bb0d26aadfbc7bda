/*
 * Checks QuickPlugin's name and category, that QY is initialised once per process, and how the
 * kept listener handles init, sign-in and exit answers, using a started GameActivity.
 */
package com.zalnevex.plugin.quick;

import static com.game.zhushiwz.zswz.bt4.zf.Game.exitCode;
import static com.game.zhushiwz.zswz.bt4.zf.Game.idle;
import static com.game.zhushiwz.zswz.bt4.zf.Game.log;
import static com.game.zhushiwz.zswz.bt4.zf.Game.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.zhushiwz.zswz.bt4.zf.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QuickPluginTest {
    @Test
    public void channelPluginInitsQyOncePerProcess() {
        GameActivity activity = start();
        QuickPlugin plugin = new QuickPlugin();
        assertEquals("quick", plugin.getName(activity));
        assertEquals("channel", plugin.getCategory(activity));
        // isInited is static and was already set when the activity started, so this second plugin
        // sees it.
        assertTrue(QuickPlugin.isInited);
        ShadowLog.clear();
        plugin.onCreate(activity);
        // onCreate on another plugin must not initialise QY again.
        assertFalse(log("QY").contains("init"));

        QuickPlugin.isInited = false;
        QuickPlugin.mListener.onInit(2);
        // Init answer 2 leaves the flag false; answer 0 then sets it.
        assertFalse(QuickPlugin.isInited);
        QuickPlugin.mListener.onInit(0);
        assertTrue(QuickPlugin.isInited);
    }

    @Test
    public void failedSignInCallsNoCallback() {
        start();
        GameActivity.onLogin("");
        idle();
        QuickPlugin.mListener.onLogin("denied", 1);
        idle();
        // A sign-in with status 1 and an answer that is not a CallbackInfo must send nothing to
        // Unity.
        assertEquals("", log("Unity"));
    }

    @Test
    public void qyExitZeroDestroysQyAndExitsOthersKeepRunning() {
        start();
        // Exit answer 1 neither ends the process, shown by -1 meaning no exit was tried, nor
        // destroys QY.
        assertEquals(-1, exitCode(new Runnable() {
            @Override
            public void run() {
                QuickPlugin.mListener.onExit(1);
            }
        }));
        assertFalse(log("QY").contains("sdkDestroy"));
        // Exit answer 0 destroys QY and exits with status 1.
        assertEquals(1, exitCode(new Runnable() {
            @Override
            public void run() {
                QuickPlugin.mListener.onExit(0);
            }
        }));
        assertTrue(log("QY").contains("sdkDestroy"));
    }
}
