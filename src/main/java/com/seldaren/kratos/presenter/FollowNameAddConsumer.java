/*
 * Adapts a static presenter method to the stream library's raw Consumer. A map, a position and a
 * Realm are bound once at creation, so every key the consumer accepts is cached against the same
 * three values. Create a new instance with create whenever any of them changes.
 */
package com.seldaren.kratos.presenter;

import java.util.Map;

/**
 * Consumer bound to one map, position and realm value. Each String key it accepts is passed with
 * all three to FollowAndFansFragmentPresenter.cacheFollowLetter.
 */
final class FollowNameAddConsumer implements com.annimon.stream.function.Consumer {
	private final FollowAndFansFragmentPresenter presenter;
	private final Map map;
	private final int position;
	/**
	 * The Realm is supplied by the caller and only held here; this class never opens or closes it.
	 */
	private final io.realm.Realm realm;

	private FollowNameAddConsumer(FollowAndFansFragmentPresenter presenter, Map map, int position,
	                               io.realm.Realm realm) {
		this.presenter = presenter;
		this.map = map;
		this.position = position;
		this.realm = realm;
	}

	public static com.annimon.stream.function.Consumer create(FollowAndFansFragmentPresenter presenter,
	                                  Map map, int position, io.realm.Realm realm) {
		return new FollowNameAddConsumer(presenter, map, position, realm);
	}

	private static com.annimon.stream.function.Consumer newInstance(FollowAndFansFragmentPresenter presenter,
	                                       Map map, int position, io.realm.Realm realm) {
		return new FollowNameAddConsumer(presenter, map, position, realm);
	}

	@Override
	public void accept(Object key) {
		// The key is cast to String; a non-String element throws ClassCastException before
		// cacheFollowLetter is reached.
		FollowAndFansFragmentPresenter.cacheFollowLetter(presenter, map, position, realm, (String) key);
	}
}
