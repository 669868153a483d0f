package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.ShareTargetModel;

import java.util.List;

/**
 * Adds each ShareTargetModel to the captured list through addTarget. Any other argument type
 * throws ClassCastException at the cast.
 */
final class ShareTargetConsumer implements com.a.a.a.d {
    private final List items;

    private ShareTargetConsumer(List items) {
        this.items = items;
    }

    private static com.a.a.a.d wrap(List items) {
        return new ShareTargetConsumer(items);
    }

    @Override
    public void accept(Object target) {
        LiveShareFragmentPresenter.addTarget(this.items, (ShareTargetModel) target);
    }

    public static com.a.a.a.d create(List items) {
        return ShareTargetConsumer.wrap(items);
    }
}
