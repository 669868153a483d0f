/*
 * Comparator adapter that lets code needing a raw Comparator sort keys with the static
 * compareKeys.
 */
package com.seldaren.kratos.presenter;

import java.util.Comparator;

/**
 * Shared stateless comparator that orders String keys by
 * FollowAndFansFragmentPresenter.compareKeys.
 */
final class IndexKeyComparator implements Comparator {
	private static final IndexKeyComparator INSTANCE = new IndexKeyComparator();

	private IndexKeyComparator() {}

	public static Comparator getInstance() {
		return INSTANCE;
	}

	@Override
	public int compare(Object first, Object second) {
		// Both arguments must be Strings or null; otherwise ClassCastException is thrown before
		// compareKeys runs.
		return FollowAndFansFragmentPresenter.compareKeys((String) first, (String) second);
	}
}
