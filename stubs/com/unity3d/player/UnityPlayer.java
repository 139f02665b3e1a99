/*
 * Stand-in for Unity's UnityPlayer (the Unity engine is not here): UnitySendMessage prints the
 * message it would hand to the game's GameObject as one line.
 */
package com.unity3d.player;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String param) {
		System.out.println("UnitySendMessage " + gameObject + "." + method + "(" + param + ")");
	}
}
