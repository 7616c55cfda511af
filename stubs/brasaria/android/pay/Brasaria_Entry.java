/* Stand-in for the Brasaria billing SDK (billing is not rebuilt): init succeeds, every payment ends unpaid. */
package brasaria.android.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import brasaria.android.callback.Brasaria_CallBackListener;
import brasaria.android.callback.Brasaria_PaymentCallBack;
import brasaria.android.channels.Info.Brasaria_Channels_Info;

public class Brasaria_Entry
{
	private static final String TAG = "Brasaria_Entry";
	protected static Brasaria_Entry instance;
	private Activity activity;
	private Brasaria_CallBackListener listener;
	private String ssId;
	private int orders;

	public static Brasaria_Entry getInstance(Activity activity)
	{
		if (instance == null)
			instance = new Brasaria_Entry();
		instance.activity = activity;
		return instance;
	}

	public void Brasaria_Init(String appId, String channelId, String appKey, Brasaria_CallBackListener listener)
	{
		this.listener = listener;
		ssId = appId + "-" + channelId;
		listener.Brasaria_InitSuccess();
	}

	public String getOpId()
	{
		return ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
	}

	public boolean Brasaria_EnableMusic()
	{
		return ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
	}

	public void Brasaria_Pay_Console(String propId, String chargeCash, String currencyType, String propName, String propCount, String propDes, String extendParams, Brasaria_PaymentCallBack callBack)
	{
		String pbId = propId + "-" + (++orders);
		Brasaria_Channels_Info info = new Brasaria_Channels_Info();
		Log.w(TAG, "charging channel " + info.getPackageName() + "." + info.getClassName() + " " + info.getChannelsVer() + " can't be reached here");
		callBack.Brasaria_OrderSuccess(0, ssId, pbId);
		callBack.Brasaria_PaymentFail(1, ssId, pbId);
	}

	public void Brasaria_ExitGame(boolean confirm)
	{
		listener.Brasaria_ExitGame();
	}

	public void Brasaria_onStart() { Log.i(TAG, "Brasaria_onStart"); }
	public void Brasaria_onRestart() { Log.i(TAG, "Brasaria_onRestart"); }
	public void Brasaria_onResume() { Log.i(TAG, "Brasaria_onResume"); }
	public void Brasaria_onPause() { Log.i(TAG, "Brasaria_onPause"); }
	public void Brasaria_onStop() { Log.i(TAG, "Brasaria_onStop"); }
	public void Brasaria_onDestroy() { Log.i(TAG, "Brasaria_onDestroy"); }
	public void Brasaria_onConfigurationChanged(Configuration newConfig) { Log.i(TAG, "Brasaria_onConfigurationChanged"); }
	public void Brasaria_onActivityResult(int requestCode, int resultCode, Intent data) { Log.i(TAG, "Brasaria_onActivityResult"); }
}
