// Stand-in for the Unity engine's player: logs each call.
package com.unity3d.player;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class UnityPlayer {
	public UnityPlayer(Context context) {}
	public Bundle getSettings() { return new Bundle(); }
	public static void UnitySendMessage(String object, String method, String value) {
		// Only logs here, whereas Unity calls the named method on the named GameObject with the
		// string.
		Log.i("Unity", object + "." + method + "(" + value + ")");
	}
	public void resume() { Log.i("Unity", "resume"); }
	public void pause() { Log.i("Unity", "pause"); }
	public void quit() { Log.i("Unity", "quit"); }
}
