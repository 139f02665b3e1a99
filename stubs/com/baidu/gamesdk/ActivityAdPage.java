/*
 * Stand-in for Baidu's game SDK ad page (not the real SDK; no ads are fetched or shown): logs the
 * lifecycle it is given.
 */
package com.baidu.gamesdk;

import android.content.Context;
import android.util.Log;

public class ActivityAdPage {
	public interface Listener {
		void onClose();
	}

	public ActivityAdPage(Context context, Listener listener) {
	}

	public void onResume() {
		Log.i("ActivityAdPage", "onResume");
	}

	public void onPause() {
		Log.i("ActivityAdPage", "onPause");
	}

	public void onStop() {
		Log.i("ActivityAdPage", "onStop");
	}

	public void onDestroy() {
		Log.i("ActivityAdPage", "onDestroy");
	}
}
