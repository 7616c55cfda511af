/*
 * Robolectric tests that drive the activity and the HondyBrasaria and HondyUmeng bridges. They
 * check results in three ways: the content view, Log lines captured by ShadowLog, and static mocks
 * of the Umeng agents. In the captured logs, the SDK writes one line per lifecycle call and
 * UnityPlayer writes one per message sent to the game. Tests that need other SDK behaviour install
 * their own Brasaria_Entry through Sdk.use. Because that instance is static, restore clears it
 * after every test so it does not carry into the next one.
 */
package com.renvibex.qshooting;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import brasaria.android.callback.Brasaria_CallBackListener;
import brasaria.android.callback.Brasaria_PaymentCallBack;
import brasaria.android.channels.Info.Brasaria_Channels_Application;
import brasaria.android.pay.Brasaria_Entry;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameTest
{
	/** Puts an SDK of the test's own in place of the stand-in. */
	static class Sdk extends Brasaria_Entry
	{
		/**
		 * Writes the protected static field that Brasaria_Entry.getInstance returns whenever it is
		 * non-null, so the test's subclass serves every later lookup. Passing null makes the next
		 * lookup build a fresh default.
		 */
		static void use(Brasaria_Entry sdk) { instance = sdk; }
	}

	@After
	public void restore() { Sdk.use(null); }

	/**
	 * Returns the messages logged under one tag, oldest first, so tests can compare whole
	 * sequences.
	 */
	static List<String> logs(String tag)
	{
		List<String> msgs = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			msgs.add(item.msg);
		return msgs;
	}

	static UnityPlayerActivity start() { return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get(); }

	/**
	 * The first child of the content frame is the view given to setContentView, or null if none
	 * was set.
	 */
	static Object content(Activity a) { return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0); }

	@Test
	public void startShowsUnityPlayerAfterInit() throws Exception
	{
		UnityPlayerActivity a = start();
		assertTrue(a.getApplication() instanceof Brasaria_Channels_Application);
		// /proc/self/maps lists every file mapped into the process, so this checks that
		// libmegjb.so was loaded.
		assertTrue(new String(Files.readAllBytes(Paths.get("/proc/self/maps"))).contains("/libmegjb.so"));
		assertTrue(content(a) instanceof UnityPlayer);
	}

	@Test
	public void initFailureFinishes()
	{
		// Reports init failure with code 3 in place of success. The activity must then finish
		// without ever setting content.
		Sdk.use(new Brasaria_Entry() {
			@Override
			public void Brasaria_Init(String appId, String channelId, String appKey, Brasaria_CallBackListener l) { l.Brasaria_InitFail(3); }
		});
		// Only create() is run, because a finishing activity would not go on to start and resume.
		Activity a = Robolectric.buildActivity(UnityPlayerActivity.class).create().get();
		assertTrue(a.isFinishing());
		assertNull(content(a));
	}

	@Test
	public void lifecycleReachesSdk()
	{
		ActivityController<UnityPlayerActivity> c = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		Configuration land = new Configuration(c.get().getResources().getConfiguration());
		land.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// The expected list has no stop and start around this change, so the activity must receive
		// onConfigurationChanged rather than be recreated.
		c.configurationChange(land);
		Intent pick = new Intent(Intent.ACTION_PICK);
		c.get().startActivityForResult(pick, 7);
		// Delivering a result for the request started just above is what triggers
		// onActivityResult.
		shadowOf(c.get()).receiveResult(pick, Activity.RESULT_OK, null);
		// restart() runs onRestart and then onStart, which gives the second Brasaria_onStart in
		// the list.
		c.pause().stop().restart().destroy();
		assertEquals(Arrays.asList("Brasaria_onStart", "Brasaria_onResume", "Brasaria_onConfigurationChanged", "Brasaria_onActivityResult",
				"Brasaria_onPause", "Brasaria_onStop", "Brasaria_onRestart", "Brasaria_onStart", "Brasaria_onDestroy"), logs("Brasaria_Entry"));
	}

	@Test
	public void sdkQueriesReadDevice()
	{
		Activity a = start();
		shadowOf((TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46002");
		// The SIM operator is returned exactly as the device reports it.
		assertEquals("46002", HondyBrasaria.getOPID());
		// Robolectric's ringer starts in normal mode. Music is on only in that mode, so vibrate
		// would also give false.
		assertTrue(HondyBrasaria.Brasaria_GetMusicState());
		((AudioManager) a.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
		assertFalse(HondyBrasaria.Brasaria_GetMusicState());
	}

	@Test
	public void paymentResultReachesGame() throws Exception
	{
		start();
		// The default SDK calls the order-success callback with code 0 and then the payment-fail
		// callback with code 1.
		HondyBrasaria.Brasaria_Pay_Console("gem", "6", "RMB", "Gem", "1", "", "");
		List<String> sent = logs("UnityPlayer");
		// Exactly one message is expected, so the order-success callback sends nothing to the
		// game.
		assertEquals(1, sent.size());
		assertTrue(sent.get(0).startsWith("BrasariaMgr.OnFail {"));
		// The substring keeps a leading space, which JSONObject skips as whitespace.
		JSONObject jo = new JSONObject(sent.get(0).substring(sent.get(0).indexOf(' ')));
		assertTrue(jo.getInt("Code") != 0 && jo.has("SSID") && jo.has("PBID"));

		// Clears the first payment's lines so the next assertion sees only the second payment.
		ShadowLog.clear();
		Sdk.use(new Brasaria_Entry() {
			@Override
			public void Brasaria_Pay_Console(String propId, String cash, String type, String name, String count, String des, String ext, Brasaria_PaymentCallBack cb) { cb.Brasaria_PaymentSuccess(0, "ss", propId); }
		});
		HondyBrasaria.Brasaria_Pay_Console("gem", "6", "RMB", "Gem", "1", "", "");
		// The JSON keeps the key order Code, SSID, PBID, and the prop id is passed back as PBID.
		assertEquals(Arrays.asList("BrasariaMgr.OnSuccess {\"Code\":0,\"SSID\":\"ss\",\"PBID\":\"gem\"}"), logs("UnityPlayer"));
	}

	@Test
	public void exitGameFinishes()
	{
		Activity a = start();
		// The SDK's exit request reaches the listener's Brasaria_ExitGame, which must finish the
		// activity.
		HondyBrasaria.ExitGame();
		assertTrue(a.isFinishing());
	}

	@Test
	public void deviceInfoFallsBack() throws Exception
	{
		// Each case below clears the source used last, to show the order of fallback for
		// device_id: IMEI, then the Wi-Fi MAC, then ANDROID_ID.
		Context app = RuntimeEnvironment.getApplication();
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		WifiInfo wifi = ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "aid");
		shadowOf(tm).setDeviceId("imei");
		shadowOf(wifi).setMacAddress("ma:c0");
		assertEquals("{\"mac\":\"ma:c0\",\"device_id\":\"imei\"}", HondyUmeng.getDeviceInfo(app));
		shadowOf(tm).setDeviceId(null);
		// With no IMEI, device_id takes the MAC, ma:c0.
		assertEquals("{\"mac\":\"ma:c0\",\"device_id\":\"ma:c0\"}", HondyUmeng.getDeviceInfo(app));
		shadowOf(wifi).setMacAddress("");
		// Once the MAC is also empty, device_id takes ANDROID_ID, aid, while mac is reported as
		// the empty string.
		assertEquals("{\"mac\":\"\",\"device_id\":\"aid\"}", HondyUmeng.getDeviceInfo(app));
		shadowOf(tm).setReadPhoneStatePermission(false);
		// Without phone-state permission, the whole result is null rather than partial JSON.
		assertNull(HondyUmeng.getDeviceInfo(app));
	}

	@Test
	public void analyticsReachUmeng()
	{
		// Both static mocks replace the real agents only inside this try block, and closing it
		// restores them.
		try (MockedStatic<UMGameAgent> game = mockStatic(UMGameAgent.class); MockedStatic<MobclickAgent> agent = mockStatic(MobclickAgent.class))
		{
			Context app = RuntimeEnvironment.getApplication();
			HondyUmeng.OnInit(app);
			HondyUmeng.StartLevel("1-2");
			// The integer amounts arrive at UMGameAgent.pay as doubles, 6 → 6.0 and 60 → 60.0,
			// which the verify on pay below expects.
			HondyUmeng.PayItem(6, "gem", 2, 60, 1);
			HondyUmeng.SetEventMap("shop", "{\"stage\":3}");
			HondyUmeng.SetEventMap("open", "{}");
			// JSON values become strings in the event map: 3 → "3", true → "true". An empty object
			// gives an empty map, not a skipped event.
			HondyUmeng.SetEventValue("kill", "{\"boss\":true}", 5);
			// Malformed JSON sends no event at all and logs "SetEventMap - Json Error" under the
			// tag Unity.
			HondyUmeng.SetEventMap("bad", "{stage");
			game.verify(() -> UMGameAgent.startLevel("1-2"));
			game.verify(() -> UMGameAgent.pay(6.0, "gem", 2, 60.0, 1));
			Map<String, String> stage = new HashMap<>();
			stage.put("stage", "3");
			agent.verify(() -> MobclickAgent.onEvent(app, "shop", stage));
			agent.verify(() -> MobclickAgent.onEvent(app, "open", new HashMap<String, String>()));
			Map<String, String> boss = new HashMap<>();
			boss.put("boss", "true");
			agent.verify(() -> MobclickAgent.onEventValue(app, "kill", boss, 5));
			agent.verify(() -> MobclickAgent.onEvent(eq(app), eq("bad"), anyMap()), never());
			assertTrue(logs("Unity").contains("SetEventMap - Json Error"));
		}
	}
}
