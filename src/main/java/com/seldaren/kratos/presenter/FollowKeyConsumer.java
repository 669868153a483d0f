/*
 * Adapts a static presenter method to the stream library's raw Consumer. The map, the append flag
 * and the page are fixed when the object is created, so each key is handled with the same three
 * values. The static create method is how callers get an instance.
 */
package com.seldaren.kratos.presenter;

import java.util.Map;

/**
 * Consumer bound to one map, append flag and page. Each String key it accepts is passed with them
 * to FollowAndFansFragmentPresenter.addFollowLetterItems.
 */
final class FollowKeyConsumer implements com.annimon.stream.function.Consumer {
	private final FollowAndFansFragmentPresenter presenter;
	private final Map map;
	private final boolean append;
	private final int page;

	private FollowKeyConsumer(FollowAndFansFragmentPresenter presenter, Map map,
	                           boolean append, int page) {
		this.presenter = presenter;
		this.map = map;
		this.append = append;
		this.page = page;
	}

	/**
	 * Returns a new instance on each call, so every map/page combination gets its own consumer.
	 */
	public static com.annimon.stream.function.Consumer create(FollowAndFansFragmentPresenter presenter,
	                                  Map map, boolean append, int page) {
		return new FollowKeyConsumer(presenter, map, append, page);
	}

	private static com.annimon.stream.function.Consumer newInstance(FollowAndFansFragmentPresenter presenter,
	                                       Map map, boolean append, int page) {
		return new FollowKeyConsumer(presenter, map, append, page);
	}

	@Override
	public void accept(Object key) {
		// The raw Object is cast to String; accepting a non-String throws ClassCastException
		// before the presenter is reached.
		FollowAndFansFragmentPresenter.addFollowLetterItems(presenter, map, append, page, (String) key);
	}
}
