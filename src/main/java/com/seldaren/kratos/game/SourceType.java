package com.seldaren.kratos.game;

/**
 * Ordinals follow declaration order: RES 0, ASSETS 1, FILE 2.
 */
public enum SourceType {
	RES,
	ASSETS,
	FILE
}
