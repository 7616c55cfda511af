/*
 * Runs one scripted session with no assertions. It prints the content view, drives the Umeng
 * analytics calls and the Brasaria queries and payment, then exits and prints whether the activity
 * is finishing. Its output is meant to be read, not checked.
 */
package com.renvibex.qshooting;

import android.view.ViewGroup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does, then calls the bridges as the game's scripts would.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptsExample
{
	/**
	 * Routes Log output captured by Robolectric to standard out, so the SDK and UnitySendMessage
	 * lines appear beside the printed values.
	 */
	@BeforeClass
	public static void log() { ShadowLog.stream = System.out; }

	@Test
	public void play()
	{
		// setup() takes the activity through create, start and resume before get() returns it.
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		System.out.println("content: " + ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		HondyUmeng.OnInit(activity);
		HondyUmeng.OnResume();
		HondyUmeng.StartLevel("level-1");
		HondyUmeng.SetEventMap("shop", "{\"item\":\"gem\",\"count\":3}");
		System.out.println("operator: " + HondyBrasaria.getOPID() + ", music: " + HondyBrasaria.Brasaria_GetMusicState());
		// The default SDK ends every payment unpaid, so this logs an OnFail message.
		HondyBrasaria.Brasaria_Pay_Console("gem", "6", "RMB", "Gem", "1", "A gem", "");
		HondyUmeng.OnPause();
		// The next line should print true, which exitGameFinishes asserts.
		HondyBrasaria.ExitGame();
		System.out.println("finishing: " + activity.isFinishing());
	}
}
