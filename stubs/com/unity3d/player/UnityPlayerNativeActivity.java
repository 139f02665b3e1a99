/*
 * Stand-in for Unity's UnityPlayerNativeActivity (the Unity engine is not here): a plain Activity
 * that the game's Activity extends.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerNativeActivity extends Activity {
}
