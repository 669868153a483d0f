/*
 * Names the game actions ENTER, EXIT and UMKNOWN as plain constants.
 */
package com.seldaren.kratos.game;

public enum GameAction {
	ENTER,
	EXIT,
	UMKNOWN
}
