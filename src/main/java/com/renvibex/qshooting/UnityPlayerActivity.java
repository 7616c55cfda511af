/*
 * Empty subclass that inherits all behaviour from UnityPlayerNativeActivity.
 */
package com.renvibex.qshooting;

public class UnityPlayerActivity extends UnityPlayerNativeActivity
{
	
}
