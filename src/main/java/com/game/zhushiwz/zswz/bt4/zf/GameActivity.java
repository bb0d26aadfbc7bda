/*
 * Hosts the Unity player and connects it to two SDK layers: PYWPlatform for login, the float view,
 * payment and lifecycle, and QYManager for role reports, logout and lifecycle. Unity calls the
 * public static methods, which reach the activity through the static instance and post their work
 * to the UI thread. Results go back to Unity through UnitySendMessage to object "main", method
 * "onExternalInterface", as JSON whose "callback" field names the handler. SDK events arrive
 * through SDKEventListener as local broadcasts, which SDKResultReceiver turns into a login
 * callback, the start-login path or exit.
 */
package com.game.zhushiwz.zswz.bt4.zf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.pgame.sdkall.QYManager;
import com.pgame.sdkall.entity.RoleInfos;
import com.zalnevex.c.a_2;
import com.zalnevex.open.support.PYWPlatform;
import com.zalnevex.open.support.User;
import com.zalnevex.plugin.PYWPluginManager;
import com.zalnevex.plugin.pyw.PYWChannel;
import com.zalnevex.plugin.quick.QuickPlugin;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivityBase;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GameActivity extends UnityPlayerActivityBase {
	/**
	 * These action strings must match what SDKEventListener broadcasts and what
	 * initSDKCallbackReceiver registers; changing one side alone stops that event from arriving.
	 */
	public static final String ACTION_TO_EXIT_GAME = "com.example.mir.ACTION_TO_EXIT";
	public static final String ACTION_TO_START_LOGIN = "com.example.mir.ACTION_TO_START_LOGIN";
	public static final String ACTION_LOGIN_SDK_SUCCESS = "com.example.mir.ACTION_LOGIN_SDK_SUCCESS";

	/**
	 * Set in onCreate; every static entry point dereferences it, so a call from Unity before
	 * onCreate fails with a NullPointerException.
	 */
	public static GameActivity instance;
	public static String deviceBrand;
	public static String systemModel;
	private ImageView mImageView;
	private SDKResultReceiver mReceiver;
	/**
	 * Holds the latest login payload; the posted runnables read this field when they run, not when
	 * they were posted, so a newer login stored in between is what Unity receives.
	 */
	private static JSONObject jsonObj;
	private static String loginCallback;
	/**
	 * Static, so it lasts for the whole process: the first non-create role report is sent as type
	 * 1 and every later one as type 2.
	 */
	private static boolean enterScene;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before the SDK setup below so callbacks fired during initSDK can already reach
		// the activity.
		instance = this;

		mImageView = new ImageView(this);
		// The splash drawable is looked up by name; if "login_bg" does not exist getIdentifier
		// returns 0 and the view gets no background.
		mImageView.setBackgroundResource(getResources().getIdentifier("login_bg", "drawable", getPackageName()));
		mUnityPlayer.addView(mImageView);
		Log.d("PYW_INIT", "initSDK");
		// Runs before initSDK so that the plugin fields are already filled when the platform
		// starts.
		reCheckPlugin();
		PYWPlatform.initSDK(getApplication(), this, new SDKEventListener(this));
		hideSplash();
		doLandscapeConfig();
		initSDKCallbackReceiver();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back shows a confirm dialog and returns false without passing the event to Unity;
		// confirming logs out of QYManager and then exits, and cancel only closes the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(instance)
					.setTitle("退出")
					.setMessage("是否退出游戏?")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							QYManager.getInstace().logout();
							instance.exit();
						}
					})
					.setNegativeButton("取消", null).show();
			return false;
		}

		return mUnityPlayer.injectEvent(event);
	}
	
	public static void onLogin(String str){
	    System.out.println("onLogin========================================");
	    System.out.println("l@@@@@@@@@@@@@"+a_2.a().q());
	    if(a_2.a().d(a_2.a().q())){
	    	a_2.a().c("544");
		}
		// openLogin touches UI, so it is posted to the UI thread because Unity may call onLogin
		// from its own thread.
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PYWPlatform.openLogin(instance);
				  System.out.println("onLogin========================================2");
			}
		});
	}

	private void initSDKCallbackReceiver() {
		mReceiver = new SDKResultReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_LOGIN_SDK_SUCCESS);
		intentFilter.addAction(ACTION_TO_START_LOGIN);
		intentFilter.addAction(ACTION_TO_EXIT_GAME);
		// From API 33 on, RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent by this app;
		// older versions register without that flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mReceiver, intentFilter);
		}
	}

	private void doLandscapeConfig() {
		getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
			@Override
			public void onSystemUiVisibilityChange(int visibility) {
				// Whenever the system shows the navigation bar again, its hide flag is clear, and
				// hideNavKey hides it again.
				if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
					hideNavKey();
				}
			}
		});
	}

	public void hideNavKey() {
		// Below KitKat only the hide-navigation flag is set; from KitKat on, sticky immersive
		// full-screen flags are applied.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		} else {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}
	
	private void showLoginView() {
		showFloatView();
	}

	private void showFloatView() {
		// The float view is shown only once PYWPlatform reports a logged-in user.
		if (PYWPlatform.getCurrentUser() != null) PYWPlatform.showFloatView();
	}

	private void hideFloatView() {
		PYWPlatform.hideFloatView();
	}
	
	
	public static void initBuild(String str){
		deviceBrand = Build.BRAND; //品牌手机品牌
		systemModel = Build.MODEL; //品牌手机型号
		// Sends {"callback":"initBuildCallBack","deviceBrand":..., "systemModel":...} with the
		// values just captured.
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject jsonObj = new JSONObject();
				try{
					jsonObj.put("callback", "initBuildCallBack");
					jsonObj.put("deviceBrand", deviceBrand);
					jsonObj.put("systemModel", systemModel);
				}catch(JSONException e){
					e.printStackTrace();
				}
				UnityPlayer.UnitySendMessage("main", "onExternalInterface", jsonObj.toString());
			}
		});
	}
	
	
	/**
	 * Expects JSON with roleId, level (int), roleName, zoneid (int), zonename, createTime (long)
	 * and upType. Any missing or mistyped key throws at its getter and stops the report; since
	 * upType is read after getRoleMessage, a message lacking only upType still reaches PYWPlatform
	 * but not QYManager.
	 */
	public static void onUpdateRole(final String msg){
		instance.runOnUiThread(new Runnable(){
			public void run(){
				try{
					JSONObject jsonObj = new JSONObject(msg);
					
					Map<String, Object> roleInfo = new HashMap<String, Object>();
					roleInfo.put("roleid", jsonObj.getString("roleId"));
					// Integers are sent as strings, for example level 12 becomes "12" and zoneid 3
					// becomes "3".
					roleInfo.put("roleLevel", "" + jsonObj.getInt("level"));
					roleInfo.put("roleName", jsonObj.getString("roleName"));
					roleInfo.put("serverArea", "" + jsonObj.getInt("zoneid"));
					roleInfo.put("serverAreaName", jsonObj.getString("zonename"));
					roleInfo.put("roleCreateTime", jsonObj.getLong("createTime"));
					PYWPlatform.getRoleMessage(instance, roleInfo);
					
                    RoleInfos roleInfos = new RoleInfos();
                    // For the sequence createRole, then any other type twice, the info types sent
                    // are 0, 1, then 2.
                    if(jsonObj.getString("upType").equals("createRole")){
                    	Log.d("setGameRoleInfo>>>>>>>","createRole");
                    	roleInfos.setInfoType(0);
                    }else if(!enterScene){
                    	enterScene = true;
                    	Log.d("setGameRoleInfo>>>>>>>","enterScene");
                    	roleInfos.setInfoType(1);
                    }else{
                    	Log.d("setGameRoleInfo>>>>>>>","updateRole");
                    	roleInfos.setInfoType(2);
                    }
                    roleInfos.setRoleId(jsonObj.getString("roleId"));
                    roleInfos.setRoleLevel(""+jsonObj.getInt("level"));
                    roleInfos.setServerId(""+jsonObj.getInt("zoneid"));
                    roleInfos.setRoleName(jsonObj.getString("roleName"));
                    roleInfos.setServerName(jsonObj.getString("zonename"));
                    // The game's createTime as given; the level-up time is seconds since the epoch.
                    roleInfos.setCreateRoleTime(""+jsonObj.getLong("createTime"));
                    // Balance and party name are always sent as these fixed values.
                    roleInfos.setBalance("0");
                    roleInfos.setPartyName("无帮派");
                    // Milliseconds divided by 1000 gives whole seconds, for example 1700000000123
                    // becomes 1700000000.
                    roleInfos.setRoleUpLevelTime(""+System.currentTimeMillis()/1000);
                    QYManager.getInstace().sdkRoleInfo(roleInfos);
				}catch(JSONException e){
					e.printStackTrace(); 
				}
			}
		});
	}
	
	/**
	 * Sends shareCallBack with state "1" without calling any SDK.
	 */
	public static void onShare(String msg){
	    instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject jsonObj = new JSONObject();
				try{
					jsonObj.put("state", "1");
					jsonObj.put("callback", "shareCallBack");
				}catch(JSONException e){
					e.printStackTrace();
				}
				UnityPlayer.UnitySendMessage("main", "onExternalInterface", jsonObj.toString());
			}
		});
	}
	
	public static void openGMStore(final String tag){
		System.out.println("openGMStore========================================");
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				 }
			});
	}

	/**
	 * Tells Unity the account was logged out through loginOutCallBack.
	 */
	private static void doLoginOut(final JSONObject jsonObject){
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject jsonObj = new JSONObject();
				try{
					jsonObj.put("callback", "loginOutCallBack");
				}catch(JSONException e){
					e.printStackTrace();
				}
				UnityPlayer.UnitySendMessage("main", "onExternalInterface", jsonObj.toString());
			}
		});
	}

	/**
	 * Reached from the ACTION_TO_START_LOGIN broadcast and from loginOut; hides the float view
	 * before notifying Unity.
	 */
	protected void showStartLoginView() {
			hideFloatView();
			doLoginOut(new JSONObject());
	}
	
	
	//切换帐号
	public static void loginOut(final String str){
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				instance.showStartLoginView();
				// str must not be null. An empty string also logs out of PYWPlatform before login
				// reopens; any other value only reopens login.
				if(str.equals("")){
					PYWPlatform.logout();
				}
				PYWPlatform.openLogin(instance);
			}
		});
		// This log runs right away, before the posted work.
		Log.d("px","loginout game");
	}

	private void restartApplication()
	{
		Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	public void exit(){
		Log.d("logout", "执行游戏退出");
		// The SDK is told about the exit first, then System.exit ends the process with status 1.
		PYWPlatform.exitGame(instance);
		System.exit(1);
		this.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	public static void onPay(String msg){
		try{
			// Parsing happens on the calling thread, so malformed JSON stops here before anything
			// is posted to the UI thread.
			JSONObject jsonObj = new JSONObject(msg);
			Map<String, Object> payMap = instance.getHashMap(jsonObj);
			instance.runOnUiThread(new Runnable(){
				public void run(){
					PYWPlatform.openChargeCenter(instance, payMap, false);
				}
			});
		}catch(JSONException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Maps Unity's keys to the charge center's keys. On a JSONException the keys filled so far are
	 * still returned, so the map may be partial.
	 */
	private Map<String, Object> getHashMap(JSONObject jsonObj){
		Map<String, Object> payMap = new HashMap<String, Object>();
		try{
			payMap.put("product_name", jsonObj.getString("productName"));
			// price may be a string or a number, since getString converts both, and must parse as
			// an int, for example "600" gives 600; a NumberFormatException is not caught here and
			// propagates to onPay's caller.
			payMap.put("pay_money",Integer.parseInt(jsonObj.getString("price")));
			payMap.put("product_id", jsonObj.getString("productId"));
			payMap.put("order_id", jsonObj.getString("orderId"));
			payMap.put("product_extra", getOrderExtraParams(jsonObj));
			payMap.put("role_name", jsonObj.getString("roleName"));
			payMap.put("role_id", jsonObj.getString("roleId"));
			payMap.put("server_id", "" + jsonObj.getInt("zoneid"));
			payMap.put("service_area", jsonObj.getString("zonename"));
		}catch(JSONException e){
			e.printStackTrace();
		}
		return payMap;
	}
	
	/**
	 * Packs zoneid, price and channel as ints plus roleId, productId and url into a JSON string,
	 * for example {"zoneid":3,"price":600,...}; getInt also accepts numeric strings such as "600".
	 * A failing key leaves the fields added before it.
	 */
	private String getOrderExtraParams(JSONObject jsonObj){
		JSONObject jsonObjTmp = new JSONObject();
		try{
			jsonObjTmp.put("zoneid",  jsonObj.getInt("zoneid"));
			jsonObjTmp.put("price",  jsonObj.getInt("price"));
			jsonObjTmp.put("channel",jsonObj.getInt("channel"));
			jsonObjTmp.put("roleId", jsonObj.getString("roleId"));
			jsonObjTmp.put("productId", jsonObj.getString("productId"));
			jsonObjTmp.put("url", jsonObj.getString("url"));
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		return jsonObjTmp.toString();
	}
	
	/**
	 * Called by SDKEventListener for event 1 with the event's user. That listener then broadcasts
	 * ACTION_LOGIN_SDK_SUCCESS, whose receiver sends loginCallBack again using
	 * PYWPlatform.getCurrentUser().
	 */
	public static void newLoginSuccess(User user){
		JSONObject jsonObj = new JSONObject();
		try{
			jsonObj.put("userId", user.getUserId());
			jsonObj.put("token", user.getToken());
			jsonObj.put("callback", "loginCallBack");
			Log.d("LoginCallBack>>>", "token received");
		}catch (JSONException e) {
			e.printStackTrace();
		}
		GameActivity.jsonObj = jsonObj;
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UnityPlayer.UnitySendMessage("main", "onExternalInterface", GameActivity.jsonObj.toString());
			}
		});
	}
	
	private void reCheckPlugin() {
		// Runs only when either plugin lookup returns null. The two static plugin fields are set
		// by reflection to new instances, each plugin gets onCreate, and then fields i, j and k of
		// a_2 are set, with k set to the same plugin as i.
		if (PYWPluginManager.getPYWChannelPlugin(this) == null
				|| PYWPluginManager.getChannelPlugin(this) == null) {
			Log.e("NullPlugin>>>", "找不到Plugin");
			try {      
				Field normalField = PYWPluginManager.class.getDeclaredField("sPYWChannelPlugin");
				normalField.setAccessible(true);
				normalField.set(null, new PYWChannel());
				
				Field quickField = PYWPluginManager.class.getDeclaredField("sChannelPlugin");
				quickField.setAccessible(true);
				quickField.set(null, new QuickPlugin());
				
				Log.e("重置成功>>>", normalField.getName() + " , " + quickField.getName());
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e){
				e.printStackTrace();
			}
			// These calls assume both lookups now return non-null; a reflection failure above is
			// only printed.
			PYWPluginManager.getPYWChannelPlugin(this).onCreate(this);
			PYWPluginManager.getChannelPlugin(this).onCreate(this);
			try {
				Field normalProxy = a_2.class.getDeclaredField("i");
				normalProxy.setAccessible(true);
				normalProxy.set(null, PYWPluginManager.getPYWChannelPlugin(this));
				Field quickProxy = a_2.class.getDeclaredField("j");
				quickProxy.setAccessible(true);
				quickProxy.set(null, PYWPluginManager.getChannelPlugin(this));
				Field defaultProxy = a_2.class.getDeclaredField("k");
				defaultProxy.setAccessible(true);
				defaultProxy.set(null, PYWPluginManager.getPYWChannelPlugin(this));
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}      
	}
	
	@Override
	protected void onDestroy(){
		// Across these lifecycle methods PYWPlatform is called before super and QYManager after
		// it; the receiver registered in onCreate is released here.
		PYWPlatform.onDestroy();
		super.onDestroy();
		if (mReceiver != null) unregisterReceiver(mReceiver);
		QYManager.getInstace().sdkDestroy();
	}
    
	@Override
	protected void onPause(){
		PYWPlatform.onPause();
		super.onPause();
		QYManager.getInstace().onPause(this);
	}

	@Override
	protected void onResume(){
		PYWPlatform.onResume();
		super.onResume();
		QYManager.getInstace().onResume(this);
	}
    
	@Override
	protected void onStart(){
		PYWPlatform.onStart();
		super.onStart();
		QYManager.getInstace().onStart(this);
	}
	
	@Override
	protected void onRestart(){
		PYWPlatform.onRestart();
		super.onRestart();
		QYManager.getInstace().onReStart(this);
	}
	
	@Override
	protected void onStop(){
		PYWPlatform.onStop();
		super.onStop();
		QYManager.getInstace().onStop(this);
	}
	
	/**
	 * Does not call super, so no instance state is saved for recreation.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState){}
	
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {}

	@Override
	protected void onNewIntent(Intent intent){
		PYWPlatform.newIntent(intent);
		super.onNewIntent(intent);
		QYManager.getInstace().onNewIntent(this, intent);
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		PYWPlatform.configurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		PYWPlatform.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
		QYManager.getInstace().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void attachBaseContext(Context ctx){
		super.attachBaseContext(ctx);
	}

	private void hideSplash(){
		// The Handler binds to the looper of the thread running onCreate, the main thread, and
		// removes the splash after 3500 ms; the null check means a repeated run does nothing.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mImageView != null) {
					mUnityPlayer.removeView(mImageView);
					mImageView = null;
				}
			}
		}, 3500);
	}
    
	/**
	 * Inner class, so it acts on the activity that registered it.
	 */
	class SDKResultReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ACTION_LOGIN_SDK_SUCCESS.equals(action)) {
				showLoginView();
				// Expects a logged-in user at this point; a null user would fail at getUserId.
				User user = PYWPlatform.getCurrentUser();
				JSONObject jsonObj = new JSONObject();
				try {
					jsonObj.put("userId", user.getUserId());
					jsonObj.put("token", user.getToken());
					jsonObj.put("callback", "loginCallBack");
					Log.d("SDKResultReceiver>>>", "token received");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				GameActivity.jsonObj = jsonObj;
				// onReceive already runs on the main thread for this registration, so
				// runOnUiThread sends the message at once.
				GameActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						UnityPlayer.UnitySendMessage("main", "onExternalInterface", GameActivity.jsonObj.toString());
					}
				});
			} else if (ACTION_TO_START_LOGIN.equals(action)) {
				showStartLoginView();
			} else if (ACTION_TO_EXIT_GAME.equals(action)) {
				exit();
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Reapplies immersive mode each time the window regains focus, for example after the exit
		// dialog closes.
		if (hasFocus) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}
}
