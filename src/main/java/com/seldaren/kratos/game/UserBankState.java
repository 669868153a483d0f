package com.seldaren.kratos.game;

/**
 * Ordinals follow declaration order: UPBANK 0, DOWNBANK 1, UNKNOWN 2.
 */
public enum UserBankState {
	UPBANK,
	DOWNBANK,
	UNKNOWN
}
