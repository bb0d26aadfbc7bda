// Stand-in for the QY SDK's sign-in answer.
package com.pgame.sdkall.entity;

public class CallbackInfo {
    public String userId;
    public int platformId;
    public long timestamp;
    public String sign;

    @Override
    public String toString() {
        return "userId=" + userId + " platformId=" + platformId + " timestamp=" + timestamp + " sign=" + sign;
    }
}
