/*
 * A SuccessCallback that pairs a request's result with the keyword fixed at creation and passes
 * both to the presenter's showSearchResults.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class ShareListCallback implements SuccessCallback {
    private final LiveShareFragmentPresenter owner;
    /**
     * Because the keyword is captured per callback, each result is reported with the keyword of
     * the request that produced it.
     */
    private final String keyword;

    private ShareListCallback(LiveShareFragmentPresenter owner, String keyword) {
        this.owner = owner;
        this.keyword = keyword;
    }

    private static SuccessCallback wrap(LiveShareFragmentPresenter owner, String keyword) {
        return new ShareListCallback(owner, keyword);
    }

    @Override
    public void onSuccess(Object data) {
        // A non-List payload throws ClassCastException; null passes the cast.
        owner.showSearchResults(this.keyword, (List) data);
    }

    public static SuccessCallback create(LiveShareFragmentPresenter owner, String keyword) {
        return ShareListCallback.wrap(owner, keyword);
    }
}
