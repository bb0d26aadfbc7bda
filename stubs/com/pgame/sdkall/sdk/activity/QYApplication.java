// Stand-in for the QY SDK's application base.
package com.pgame.sdkall.sdk.activity;

import android.app.Application;

public class QYApplication extends Application {
}
