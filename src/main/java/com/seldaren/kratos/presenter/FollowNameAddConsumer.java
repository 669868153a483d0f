package com.seldaren.kratos.presenter;

import java.util.Map;

/**
 * Consumer bound to one map, position and realm value. Each String key it accepts is passed with
 * all three to FollowAndFansFragmentPresenter.access$4800.
 */
final class FollowNameAddConsumer implements com.a.a.a.d {
	private final FollowAndFansFragmentPresenter presenter;
	private final Map map;
	private final int position;
	private final io.realm.g realm;

	private FollowNameAddConsumer(FollowAndFansFragmentPresenter presenter, Map map, int position,
	                               io.realm.g realm) {
		this.presenter = presenter;
		this.map = map;
		this.position = position;
		this.realm = realm;
	}

	public static com.a.a.a.d create(FollowAndFansFragmentPresenter presenter,
	                                  Map map, int position, io.realm.g realm) {
		return new FollowNameAddConsumer(presenter, map, position, realm);
	}

	private static com.a.a.a.d newInstance(FollowAndFansFragmentPresenter presenter,
	                                       Map map, int position, io.realm.g realm) {
		return new FollowNameAddConsumer(presenter, map, position, realm);
	}

	@Override
	public void accept(Object key) {
		// The same map and position are reused for every key.
		FollowAndFansFragmentPresenter.access$4800(presenter, map, position, realm, (String) key);
	}
}
