/*
 * Stand-in for Baidu's game SDK (not the real SDK): called when the player confirms the exit.
 */
package com.baidu.gamesdk;

public interface OnGameExitListener {
	void onGameExit();
}
