/*
 * Application subclass that connects the SDKs to app-level callbacks: base context attachment and
 * configuration changes are passed to PywAppProxy after super, and onCreate initializes
 * RequestInctence and then a_2.a(this). Two static helpers pass through the OAID from PywAppProxy
 * and the result of another library's lookup.
 */
package com.game.zhushiwz.zswz.bt4.zf;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;

import com.pgame.sdkall.sdk.activity.QYApplication;
import com.pgame.sdkall.sdk.activity.RequestInctence;
import com.zalnevex.c.a_2;
import com.zalnevex.open.PywAppProxy;

public class SdkApplication extends QYApplication 
{
	@Override
	public void onCreate() 
	{
		super.onCreate();
		// Runs after super.onCreate, so QYApplication's own setup is complete before
		// RequestInctence and a_2 initialize.
		RequestInctence.getInstance().initApp(this);
		a_2.a(this);
	}
	
	@Override
    protected void attachBaseContext(Context base) 
	{
        super.attachBaseContext(base);
        // Called after super so the base context is attached before PywAppProxy receives it.
        PywAppProxy.attachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) 
    {
        super.onConfigurationChanged(newConfig);
        PywAppProxy.onConfigurationChanged(this, newConfig);
    }
    
    public static String getOAID()
    {
    	return PywAppProxy.getOAID();
    }
    
    public static String getImei(Context context)
    {
    	return com.pengyouwan.sdk.utils.a_2.a(context);
    }
}
