/*
 * Connects Unity-side calls to the Brasaria_Entry singleton. OnInit stores the activity and starts
 * SDK initialisation with fixed ids. On init success the activity is told through
 * OnBrasaria_InitSuccess; init failure or the SDK's exit callback finishes the activity. Payment
 * results go back to Unity as JSON messages, and the lifecycle methods relay the host activity's
 * events to the SDK. The static mainActivity is the shared state that every call hands to
 * getInstance.
 */
package com.renvibex.qshooting;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

import brasaria.android.callback.Brasaria_CallBackListener;
import brasaria.android.callback.Brasaria_PaymentCallBack;
import brasaria.android.pay.Brasaria_Entry;

/**
 * Static bridge from Unity to the Brasaria SDK. Every method reaches the SDK through
 * getInstance(mainActivity), so OnInit must run before any other call.
 */
public class HondyBrasaria 
{
	/**
	 * Assigned only in OnInit; until then it is null and is passed as such to getInstance.
	 */
	static  UnityPlayerNativeActivity mainActivity ;

	public static String getOPID()
	{
		return	Brasaria_Entry.getInstance(mainActivity).getOpId();
	}
    public static void OnInit(UnityPlayerNativeActivity activity )
    {
    	mainActivity = activity;
    	// Fixed values passed to Brasaria_Init unchanged.
    	String appId = "2";
		String channelId = "-1";
		String appkey = "";
    	Brasaria_Entry.getInstance(mainActivity).Brasaria_Init(appId,channelId,appkey, 
    		new Brasaria_CallBackListener() {
    	        @Override
    	        public void Brasaria_InitSuccess() {
    	                Log.d("Unity", "Brasaria_InitSuccess");
    	                // Hands control back to the activity once the SDK reports it is ready.
    	                mainActivity.OnBrasaria_InitSuccess();
    	        }

    	        @Override
    	        public void Brasaria_InitFail(int errorCode) {
    	                Log.d("Unity", "Brasaria_InitFail");
    	                // Init failure closes the activity; errorCode is neither logged nor acted
    	                // on.
    	                mainActivity.finish();
    	        }

    	        // The login, account switch and logout callbacks are empty, so those results are
    	        // dropped.
    	        @Override
    	        public void Brasaria_LoginSuccess(String ssId, String versionInfo)
    	        {

    	        }

    	        @Override
    	        public void Brasaria_SwitchingAccount(boolean switched, String ssId, String versionInfo)
    	        {

    	        }
    	        @Override
    	        public void Brasaria_LoginFail(int errorCode)
    	        {

    	        }

    	        @Override
    	        public void Brasaria_LogoutSuccess()
    	        {

    	        }

    	        @Override
    	        public void Brasaria_LogoutFail(int errorCode)
    	        {

    	        }

    	        @Override
    	        public void Brasaria_ExitGame()
    	        {
    	                // The SDK's exit request closes the activity the same way an init failure
    	                // does.
    	                mainActivity.finish();
    	        }

    	});
    	
    }
    
	/**
	 * Returns the SDK's music flag without change.
	 */
	public static boolean Brasaria_GetMusicState() {
		return Brasaria_Entry.getInstance(mainActivity).Brasaria_EnableMusic();
	}

    public static void Brasaria_Pay_Console(String propId,String chargeCash,String currencyType, String propName,String propCount,String propDes,String ExtendParams)
    {
    	// Both payment results go to the Unity object BrasariaMgr as a JSON string with keys Code,
    	// SSID and PBID. Success calls OnSuccess and failure calls OnFail.
    	Brasaria_Entry.getInstance(mainActivity).Brasaria_Pay_Console(propId, chargeCash,currencyType,propName,propCount,propDes,ExtendParams,new Brasaria_PaymentCallBack(){

			@Override
			public void Brasaria_PaymentSuccess(int code, String ssId, String pbId) {
				// For example, code 0 with ssId s1 and pbId p1 sends an object with Code 0, SSID
				// s1 and PBID p1. If building or sending fails, only an error is logged and Unity
				// gets no message.
				try{
					JSONObject jo = new JSONObject();
					jo.put("Code", code);
					jo.put("SSID", ssId);
					jo.put("PBID", pbId);
					UnityPlayer.UnitySendMessage("BrasariaMgr", "OnSuccess", jo.toString());
				}
				catch(Exception ex)
				{
					Log.e("Unity", "Brasaria_Pay_Console Error");
				}

			}

			@Override
			public void Brasaria_PaymentFail(int code, String ssId, String pbId) {
				// The same three keys as the success path, so Unity can parse both results the
				// same way.
				try{
					JSONObject jo = new JSONObject();
					jo.put("Code", code);
					jo.put("SSID", ssId);
					jo.put("PBID", pbId);
					UnityPlayer.UnitySendMessage("BrasariaMgr", "OnFail", jo.toString());
				}
				catch(Exception ex)
				{
					Log.e("Unity", "Brasaria_Pay_Console Error");
				}

			}

			// Order success is not forwarded to Unity.
			@Override
			public void Brasaria_OrderSuccess(int code, String ssId, String pbId) {
				
			}
    		
    	});
    }
    	/**
    	 * This and the following methods each mirror the activity callback of the same name one
    	 * for one and forward it to the SDK.
    	 */
    	public static void onActivityResult(int requestCode, int resultCode,Intent data)
    	{
    		Brasaria_Entry.getInstance(mainActivity).Brasaria_onActivityResult(requestCode, resultCode, data);
    	}

		public static void onRestart() {
            Brasaria_Entry.getInstance(mainActivity).Brasaria_onRestart();
		}

		public static void onResume() {
            Brasaria_Entry.getInstance(mainActivity).Brasaria_onResume();
		}

		public static void onStart() {
            Brasaria_Entry.getInstance(mainActivity).Brasaria_onStart();
		}

		public static void onStop() {
            Brasaria_Entry.getInstance(mainActivity).Brasaria_onStop();
		}

		public static void onPause() {
            Brasaria_Entry.getInstance(mainActivity).Brasaria_onPause();
		}

		public static void onDestroy() {
            Brasaria_Entry.getInstance(mainActivity).Brasaria_onDestroy();
		}

		public static void onConfigurationChanged(Configuration newConfig) {
            Brasaria_Entry.getInstance(mainActivity).Brasaria_onConfigurationChanged(newConfig);
		}
		/**
		 * Asks the SDK to run its exit flow, passing true.
		 */
		public static void ExitGame()
		{
			Brasaria_Entry.getInstance(mainActivity).Brasaria_ExitGame(true);
		}

}
