// Stand-in for the PYW SDK's event listener type.
package com.zalnevex.open.support;

import android.os.Bundle;

public interface OnSDKEventListener {
    void onEvent(int eventId, Bundle bundle);
}
