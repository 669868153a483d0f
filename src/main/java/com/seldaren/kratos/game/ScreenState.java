package com.seldaren.kratos.game;

/**
 * Declaration order fixes the ordinals: FULL 0, SMALL 1, UNKNOWN 2.
 */
public enum ScreenState {
	FULL,
	SMALL,
	UNKNOWN;
}
