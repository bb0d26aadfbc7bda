// Stand-in for the Unity engine's player view: the game itself is not rebuilt; the messages the
// game would get are logged under the tag "Unity".
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
    }

    /**
     * Unity hands this key to the engine; here the view dispatches it.
     */
    public boolean injectEvent(KeyEvent event) {
        return dispatchKeyEvent(event);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.d("Unity", gameObject + "." + method + " " + message);
    }
}
