/*
 * Adapts the presenter's static applySpecialFocus method to the stream library's raw Consumer. One
 * AddStarEvent is bound at creation and applied to each accepted Item.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.event.AddStarEvent;

/**
 * Applies the one AddStarEvent captured at creation to each Item accepted, through
 * FollowAndFansFragmentPresenter.applySpecialFocus.
 */
final class StarAddedConsumer implements com.annimon.stream.function.Consumer {
	private final FollowAndFansFragmentPresenter presenter;
	/**
	 * The same event is reused for every item, so all items in one traversal get an identical
	 * update.
	 */
	private final AddStarEvent event;

	private StarAddedConsumer(FollowAndFansFragmentPresenter presenter, AddStarEvent event) {
		this.presenter = presenter;
		this.event = event;
	}

	public static com.annimon.stream.function.Consumer create(FollowAndFansFragmentPresenter presenter, AddStarEvent event) {
		return new StarAddedConsumer(presenter, event);
	}

	private static com.annimon.stream.function.Consumer newInstance(FollowAndFansFragmentPresenter presenter, AddStarEvent event) {
		return new StarAddedConsumer(presenter, event);
	}

	@Override
	public void accept(Object item) {
		// Items are cast to the presenter's nested Item type; anything else throws
		// ClassCastException.
		FollowAndFansFragmentPresenter.applySpecialFocus(presenter, event, (FollowAndFansFragmentPresenter.Item) item);
	}
}
