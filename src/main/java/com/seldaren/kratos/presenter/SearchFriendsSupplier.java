/*
 * Exposes SearchFriendsByOtherWaysFragmentPresenter.createItemList as one shared stateless
 * Supplier, so each get returns whatever that static method returns.
 */
package com.seldaren.kratos.presenter;

import com.annimon.stream.function.Supplier;

final class SearchFriendsSupplier implements Supplier {
    private static final SearchFriendsSupplier INSTANCE = new SearchFriendsSupplier();

    private SearchFriendsSupplier() {
    }

    public static Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return SearchFriendsByOtherWaysFragmentPresenter.createItemList();
    }
}
