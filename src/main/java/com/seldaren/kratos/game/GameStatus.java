/*
 * Gives each game state a fixed integer code from 0 to 5 and converts codes back to constants.
 */
package com.seldaren.kratos.game;

public enum GameStatus {
	/**
	 * 无状态
	 */
	NONE(0),
	PREPARE_HOLD_SEAT(1),
	START_HOLD_SEAT(2),
	/**
	 * 结束游戏
	 */
	GAME_END(3),
	HAVE_BET_USER(4),
	STOP_SEAT(5);

	private int code;
	
	private GameStatus(int code) {
		this.code = code;
	}
	
	/**
	 * Scans the constants in declaration order and returns the first with a matching code; when
	 * none matches, the result comes from GameStatusDefaultSupplier.
	 */
	public static GameStatus valueOfFromCode(int code) {
		return (GameStatus) com.annimon.stream.Stream.of(GameStatus.values())
				.filter(GameStatusCodePredicate.of(code))
				.findFirst()
				.orElseGet(GameStatusDefaultSupplier.instance());
	}

	static boolean hasCode(int code, GameStatus status) {
		return status.code == code;
	}

	/**
	 * Returns null rather than a constant, so any caller using it must handle null.
	 */
	static GameStatus none() {
		return null;
	}
	
	public int getCode() {
		return code;
	}
}
