// Stand-in for the QY SDK's init settings.
package com.pgame.sdkall.entity;

import android.content.Context;

public class SdkInitInfo {
    private Context mCtx;

    public void setmCtx(Context ctx) {
        mCtx = ctx;
    }

    public Context getmCtx() {
        return mCtx;
    }
}
