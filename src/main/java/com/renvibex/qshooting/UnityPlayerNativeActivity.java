/*
 * Hosts the game: on creation the activity hands itself to HondyBrasaria, gets a UnityPlayer as
 * its content only when OnBrasaria_InitSuccess is called, and forwards every lifecycle,
 * configuration and activity-result callback.
 */
package com.renvibex.qshooting;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Starts the Brasaria SDK and shows the Unity player once its init succeeds. Each lifecycle
 * callback is passed on to the SDK through HondyBrasaria.
 */
public class UnityPlayerNativeActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// No content view is set here, so the window stays empty until OnBrasaria_InitSuccess
		// runs; if it is never called, nothing is shown.
		HondyBrasaria.OnInit(this);
	}

	/**
	 * Public so code outside the activity can call it; each call builds a new UnityPlayer and
	 * replaces any view set before.
	 */
	public void OnBrasaria_InitSuccess()
	{
		setContentView(new UnityPlayer(this));
	}

	/**
	 * Each override calls super, which Android requires, before notifying HondyBrasaria, so the
	 * SDK always hears of a callback after the activity has handled it.
	 */
	@Override
	protected void onStart() { super.onStart(); HondyBrasaria.onStart(); }
	@Override
	protected void onRestart() { super.onRestart(); HondyBrasaria.onRestart(); }
	@Override
	protected void onResume() { super.onResume(); HondyBrasaria.onResume(); }
	@Override
	protected void onPause() { super.onPause(); HondyBrasaria.onPause(); }
	@Override
	protected void onStop() { super.onStop(); HondyBrasaria.onStop(); }
	@Override
	protected void onDestroy() { super.onDestroy(); HondyBrasaria.onDestroy(); }

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		HondyBrasaria.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		HondyBrasaria.onActivityResult(requestCode, resultCode, data);
	}
}
