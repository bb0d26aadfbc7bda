/*
 * Shared helpers that build GameActivity, run queued main-looper work, read logs by tag, play a
 * successful QY sign-in and catch process exits. login idles after each of its steps so that
 * queued work has run before the next step, and exitCode puts the previous security manager back
 * whatever the job does.
 */
package com.game.zhushiwz.zswz.bt4.zf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pgame.sdkall.entity.CallbackInfo;
import com.zalnevex.plugin.quick.QuickPlugin;

import java.security.Permission;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Plays the game's and the SDKs' parts for the tests. */
public final class Game {
    public static GameActivity start() {
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    public static void idle() {
        // Runs only tasks that are already due; it does not move the clock, so delayed posts stay
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages logged under the tag, one a line. */
    public static String log(String tag) {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            sb.append(item.msg).append('\n');
        }
        // Gives "" when the tag has no entries, which tests use to assert that nothing was logged.
        return sb.toString();
    }

    /** The game asks for login and QY answers with a sign-in of the user. */
    public static void login(String userId) {
        GameActivity.onLogin("");
        idle();
        CallbackInfo info = new CallbackInfo();
        info.userId = userId;
        // These three values become the token "7|1000|ab" that GameActivityTest expects Unity to
        // receive.
        info.platformId = 7;
        info.timestamp = 1000;
        info.sign = "ab";
        // Status 0 is the success answer; QuickPluginTest shows that status 1 sends nothing to
        // Unity.
        QuickPlugin.mListener.onLogin(info, 0);
        idle();
    }

    /** Runs the job and gives the code it exits the process with, or -1 if it does not exit. */
    public static int exitCode(Runnable job) {
        final int[] code = {-1};
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission lets the job run and lets the old manager be put
            // back afterwards.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                code[0] = status;
                // Throwing from checkExit stops Runtime.exit before the process ends; the status
                // is recorded before the throw.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            job.run();
        } catch (SecurityException e) {
            // the exit was stopped here
        } finally {
            // Restored even when the job throws something else, so later tests don't run with
            // exits blocked.
            System.setSecurityManager(old);
        }
        return code[0];
    }
}
