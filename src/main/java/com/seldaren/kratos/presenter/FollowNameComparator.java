package com.seldaren.kratos.presenter;

import java.util.Comparator;

/**
 * One shared stateless instance. The order of two String keys is whatever compareIndexKeys returns.
 */
final class FollowNameComparator implements Comparator {
	private static final FollowNameComparator INSTANCE = new FollowNameComparator();

	private FollowNameComparator() {}

	public static Comparator getInstance() {
		return INSTANCE;
	}

	@Override
	public int compare(Object first, Object second) {
		// Non-String elements fail the cast.
		return FollowAndFansFragmentPresenter.compareIndexKeys((String) first, (String) second);
	}
}
