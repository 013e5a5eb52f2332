/*
 * Forwards the horizontal distance of each scroll to Unity as a simulated swipe. The vertical
 * distance and both events are ignored, and returning true marks the scroll as handled.
 */
package com.lanlevik.parallaxlwpp2;

import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;

import com.unity3d.player.UnityPlayer;

// The engine's gesture listener: a scroll is Unity's simulated swipe.
public class GestureLstr extends SimpleOnGestureListener {

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		UnityPlayer.UnitySendMessage("AppState", "simulateSwipe", String.valueOf(distanceX));
		return true;
	}
}
