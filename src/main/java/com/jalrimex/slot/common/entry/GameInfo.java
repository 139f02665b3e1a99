/*
 * The player's game data a channel may submit; no channel here takes it (supportSubmitGameInfo).
 */
package com.jalrimex.slot.common.entry;

public class GameInfo {
}
