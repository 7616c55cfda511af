/*
 * Loads the native library megjb when the application is created, before any activity runs, so
 * native code is available from startup.
 */
package brasaria.android.channels.Info;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class Brasaria_Channels_Application extends Application{
	public void onCreate(){
		super.onCreate(); 
		Log.i("msg", "Brasaria_Channels_Application start");
		Init(this);
		Log.i("msg", "Brasaria_Channels_Application end");
	}
	
	/**
	 * Static so it can also be called without an Application instance; the context argument is not
	 * used.
	 */
	public static void Init(Context context){
		System.loadLibrary("megjb");
	}
}
