/*
 * A Consumer that holds only a list fixed at creation. Each accepted element is cast to
 * ShareTargetModel and passed with that list to the static LiveShareFragmentPresenter.addTarget.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.ShareTargetModel;

import java.util.List;

final class ShareTargetConsumer implements com.annimon.stream.function.Consumer {
    private final List items;

    private ShareTargetConsumer(List items) {
        this.items = items;
    }

    private static com.annimon.stream.function.Consumer wrap(List items) {
        return new ShareTargetConsumer(items);
    }

    @Override
    public void accept(Object target) {
        // The same list is used for every element, and an element of another type throws
        // ClassCastException.
        LiveShareFragmentPresenter.addTarget(this.items, (ShareTargetModel) target);
    }

    public static com.annimon.stream.function.Consumer create(List items) {
        return ShareTargetConsumer.wrap(items);
    }
}
