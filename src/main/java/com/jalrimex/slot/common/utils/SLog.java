/*
 * The framework's log, on while the app is debuggable (initSlot's flag).
 */
package com.jalrimex.slot.common.utils;

import android.util.Log;

public class SLog {
	public static boolean debug;

	public static void i(String msg) {
		if (debug) {
			Log.i("Slot", msg);
		}
	}
}
