// Stand-in for the PYW SDK's sign-in result, as a channel plugin hands it back.
package com.zalnevex.entity;

public class UserParams {
    private String token;
    private String sdkUserID;
    private boolean suc;

    public void setToken(String token) { this.token = token; }
    public String getToken() { return token; }
    public void setSdkUserID(String sdkUserID) { this.sdkUserID = sdkUserID; }
    public String getSdkUserID() { return sdkUserID; }
    public void setSuc(boolean suc) { this.suc = suc; }
    public boolean isSuc() { return suc; }
}
