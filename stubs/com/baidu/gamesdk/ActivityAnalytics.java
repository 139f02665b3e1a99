/*
 * Stand-in for Baidu's game SDK analytics (not the real SDK): logs the Activity's visible time.
 */
package com.baidu.gamesdk;

import android.content.Context;
import android.util.Log;

public class ActivityAnalytics {
	private final Context context;

	public ActivityAnalytics(Context context) {
		this.context = context;
	}

	public void onResume() {
		Log.i("ActivityAnalytics", "onResume " + context.getClass().getSimpleName());
	}

	public void onPause() {
		Log.i("ActivityAnalytics", "onPause " + context.getClass().getSimpleName());
	}
}
