/*
 * Wraps the Umeng game analytics agent for static calls from Unity. OnInit stores the context in
 * con and initialises the agent with debug mode off. The session, quit and event methods reuse
 * con, so OnInit must run first. Level, pay, buy, use and bonus calls pass their arguments
 * straight through. SetEventMap and SetEventValue turn a flat JSON object string into a string map
 * before sending an event, and getDeviceInfo builds a JSON string of device identifiers.
 */
package com.renvibex.qshooting;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

import org.json.JSONObject;

public class HondyUmeng {
/**
 * Shared context set by OnInit and read by every method that passes a context to the agent.
 */
public static Context con;
	
	public static void OnInit(Context context)
	{
		con = context;
		UMGameAgent.setDebugMode(false);
		UMGameAgent.init(context);
		
	}
	public static void OnResume()
	{		
		UMGameAgent.onResume(con);
	}
	public static void OnPause()
	{
		UMGameAgent.onPause(con);
	}
	public static void OnQuit()
	{
		UMGameAgent.onKillProcess(con);
	}
	
	/**
	 * Builds JSON with keys mac and device_id. device_id falls back from the telephony id to the
	 * MAC address, then to ANDROID_ID, whenever the previous value is null or empty. Any exception
	 * is printed and null is returned.
	 */
	public static String getDeviceInfo(Context context) {  
	    try{  
	      
	        JSONObject json = new JSONObject();  
	        TelephonyManager tm = (TelephonyManager) context  
	                .getSystemService(Context.TELEPHONY_SERVICE);  
	        String device_id = tm.getDeviceId();  
	          
	        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);  
	          
	        String mac = wifi.getConnectionInfo().getMacAddress();  
	        // The MAC address is stored even when it is also used as the device_id fallback.
	        json.put("mac", mac);  
	          
	        if( TextUtils.isEmpty(device_id) ){  
	            device_id = mac;  
	        }  
	          
	        if( TextUtils.isEmpty(device_id) ){  
	            device_id = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);  
	        }  
	          
	        json.put("device_id", device_id);  
	          
	        return json.toString();  
	    }catch(Exception e){  
	        e.printStackTrace();  
	    }  
	    return null;  
	}
	public static void StartLevel(String level)
	{
		UMGameAgent.startLevel(level);
	}
	public static void FailLevel(String level)
	{
		UMGameAgent.failLevel(level);
	}
	public static void FinishLevel(String level)
	{
		UMGameAgent.finishLevel(level);
	}
	public static void Pay(double cash,double coin,int source)
	{
		UMGameAgent.pay(cash, coin, source);
	}
	public static void PayItem(double cash,String item, int amount ,double coin,int source)
	{
		UMGameAgent.pay(
				cash, // 花费的人民币数量
				item, //道具名称
				amount, // 道具数量
				coin,
				source
				);
	}
	public static void Buy(String item,int amount,double price)
	{
		UMGameAgent.buy(
				item,//购买的道具名称
				amount,//购买的数量
				price//购买道具的单价
				);
	}
	public static void Use(String item,int amount,double price)
	{
		UMGameAgent.use(
				item,//使用的道具名称
				amount,//使用的数量
				price//道具的单价
				);
	}
	public static void Bonus(String item,int count,double price,int trigger)
	{
		UMGameAgent.bonus(
				item,//赠送的道具名称
				count,//赠送的数量
				price,//道具的单价
				trigger//触发赠送的事件
				);
	}
	public static void BonusCoin(double coin,int trigger)
	{
		UMGameAgent.bonus(
				coin,//赠送 的虚拟币数量
				trigger//触发赠送的事件
				);
	}
	public static void SetPlayerLevel(int level)
	{
		UMGameAgent.setPlayerLevel(level);
	}
	public static void SetEventMap(String eventID,String json)
	{
		try
		{
		
		// Copies each top-level key with its value read via getString, e.g. {"a":"1","b":"2"}
		// gives the map a→1, b→2. An empty object skips the loop and sends an empty map. Parse
		// errors are logged and no event is sent.
		JSONObject jo = new JSONObject(json);
		HashMap<String,String> map = new HashMap<String,String>();
		for(int i=0;i<jo.length();i++)
		{
			final String key =jo.names().getString(i);
			map.put(key, jo.getString(key));
		}
		UMGameAgent.onEvent(con, eventID, map);
		}
		catch(Exception ex)
		{
			Log.e("Unity", "SetEventMap - Json Error");
		}
	}
	public static void SetEventValue(String eventID,String json,int value)
	{
		try
		{
		
		// Same conversion as SetEventMap, and a parse failure logs the same SetEventMap message
		// text.
		JSONObject jo = new JSONObject(json);
		HashMap<String,String> map = new HashMap<String,String>();
		for(int i=0;i<jo.length();i++)
		{
			final String key =jo.names().getString(i);
			map.put(key, jo.getString(key));
		}
		UMGameAgent.onEventValue(con, eventID, map,value);
		}
		catch(Exception ex)
		{
			Log.e("Unity", "SetEventMap - Json Error");
		}
	}
	public static void SetEvent(String eventID)
	{
		
		UMGameAgent.onEvent(con, eventID);
		 
	}
}
