/*
 * Pairs a GiftNow known when a request is made with the PropsResponse delivered later to
 * onSuccess. The two are handed together to showGiftResult, so the presenter learns which gift a
 * response belongs to without keeping that state itself.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.socket.response.PropsResponse;

final class GiftPropsCallback implements SuccessCallback {
    private final LiveFragmentPresenter presenter;
    private final GiftNow gift;

    private GiftPropsCallback(final LiveFragmentPresenter presenter, final GiftNow gift) {
        this.presenter = presenter;
        // Stored by reference, so changes made to this GiftNow object before the callback fires
        // are visible to showGiftResult.
        this.gift = gift;
    }

    public static SuccessCallback create(final LiveFragmentPresenter presenter, final GiftNow gift) {
        return new GiftPropsCallback(presenter, gift);
    }

    private static SuccessCallback newInstance(final LiveFragmentPresenter presenter, final GiftNow gift) {
        return new GiftPropsCallback(presenter, gift);
    }

    @Override
    public void onSuccess(final Object o) {
        // The success payload must be a PropsResponse; anything else fails the cast with
        // ClassCastException.
        presenter.showGiftResult(gift, ((PropsResponse) (o)));
    }
}
