package com.seldaren.kratos.presenter;

import java.util.Comparator;

/**
 * Shared stateless comparator that orders String keys by
 * FollowAndFansFragmentPresenter.compareKeys.
 */
final class NameComparator2 implements Comparator {
	private static final NameComparator2 INSTANCE = new NameComparator2();

	private NameComparator2() {}

	public static Comparator getInstance() {
		return INSTANCE;
	}

	@Override
	public int compare(Object first, Object second) {
		return FollowAndFansFragmentPresenter.compareKeys((String) first, (String) second);
	}
}
