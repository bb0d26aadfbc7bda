/*
 * Maps numeric SDK event ids to actions: 1 passes the login user to GameActivity and broadcasts
 * login success, 3 broadcasts the start-login action and 7 the exit action, while 2, 4 and 6 only
 * log and any other id is ignored. Broadcasts are sent through the given context and handled by
 * GameActivity's receiver.
 */
package com.game.zhushiwz.zswz.bt4.zf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zalnevex.open.support.OnSDKEventListener;
import com.zalnevex.open.support.User;

public class SDKEventListener implements OnSDKEventListener {
	private Context mContext;
	
	public SDKEventListener(Context context) {
		mContext = context;
	}
	
	@Override
	public void onEvent(final int eventId, final Bundle bundle) {
		
		switch (eventId)
		{
			case 1:
				// The success broadcast is sent even when the bundle or its user is missing, so
				// the receiver then reads the user from PYWPlatform instead.
				if (bundle != null) {
					User user = (User) bundle.getSerializable("sdk_extra_user");
					if(user!=null){
						Log.d("SDKCallback", "用户ID："+user.getUserId());
						GameActivity.newLoginSuccess(user);
					}
				}
				mContext.sendBroadcast(new Intent(GameActivity.ACTION_LOGIN_SDK_SUCCESS));
				break;
				
			case 2:
				Log.d("SDKCallback", "充值完成");
				break;
				
			case 3:
				mContext.sendBroadcast(new Intent(GameActivity.ACTION_TO_START_LOGIN));
				break;
				
			case 4:
				// Events 4 and 6 read the bundle without a null check, so they require a non-null
				// bundle.
				Log.d("SDKCallback", bundle.getString("sdk_extra_erro"));
				break;
				
			case 6:
				Log.d("SDKCallback", "取消支付:" + bundle.getString("sdk_extra_orderid"));
				break;
				
			case 7:
				mContext.sendBroadcast(new Intent(GameActivity.ACTION_TO_EXIT_GAME));
				break;
				
			default:
				break;
		}
	}
}
