/*
 * Shared Comparator that orders values by ChatGroupCreatePresenter.compareStrings after casting
 * both to String.
 */
package com.seldaren.kratos.presenter;

import java.util.Comparator;

final class StringComparator implements Comparator {

	/**
	 * One instance serves all callers because the comparator holds no state.
	 */
	private static final StringComparator instance = new StringComparator();

	private StringComparator() {
	}

	public static Comparator getInstance() {
		return instance;
	}

	@Override
	public int compare(Object first, Object second) {
		return ChatGroupCreatePresenter.compareStrings((String) first, (String) second);
	}
}
