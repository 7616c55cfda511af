/* Stand-in for Unity's player: a plain coloured view, and UnitySendMessage logs what the game object is sent. */
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class UnityPlayer extends View
{
	public UnityPlayer(Context context)
	{
		super(context);
		setBackgroundColor(Color.rgb(34, 68, 102));
	}

	/**
	 * Unity delivers this to the named game object's method; this stub only logs it.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message)
	{
		Log.i("UnityPlayer", gameObject + "." + method + " " + message);
	}
}
