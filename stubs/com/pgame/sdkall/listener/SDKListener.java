// Stand-in for the QY SDK (sign-in and billing service, not rebuilt): its answers to the game.
package com.pgame.sdkall.listener;

public interface SDKListener {
    void onInit(int rspMsg);

    void onPay(int statusCode);

    void onLogin(Object rspInfo, int statusCode);

    void onLogout(int statusCode);

    void onExit(int code);
}
