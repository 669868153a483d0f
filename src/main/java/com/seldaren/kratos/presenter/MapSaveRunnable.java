/*
 * Wraps a call to ChatGroupCreatePresenter.saveFriends with a captured map and flag as a Runnable,
 * so the save can be handed to whatever runs it later.
 */
package com.seldaren.kratos.presenter;

import java.util.Map;

final class MapSaveRunnable implements Runnable {

	private final ChatGroupCreatePresenter presenter;

	private final Map map;

	/**
	 * Forwarded unchanged; what it selects is decided inside saveFriends.
	 */
	private final boolean flag;

	private MapSaveRunnable(ChatGroupCreatePresenter presenter, Map map, boolean flag) {
		this.presenter = presenter;
		this.map = map;
		this.flag = flag;
	}

	public static Runnable of(ChatGroupCreatePresenter presenter, Map map, boolean flag) {
		return new MapSaveRunnable(presenter, map, flag);
	}

	private static Runnable create(ChatGroupCreatePresenter presenter, Map map, boolean flag) {
		return new MapSaveRunnable(presenter, map, flag);
	}

	@Override
	public void run() {
		ChatGroupCreatePresenter.saveFriends(presenter, map, flag);
	}
}
