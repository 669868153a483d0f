/*
 * Stream Consumer that binds a presenter, a keyword string and a list at creation. For each Item
 * it accepts, it calls the presenter's updateItem with all three, so every element is handled
 * against the same keyword and list.
 */
package com.seldaren.kratos.presenter;

import java.util.List;

final class ItemUpdateConsumer implements com.annimon.stream.function.Consumer {
    private final String keyword;

    private final PrivateLiveSettingPresenter presenter;

    /**
     * The reference is stored as given, so updateItem works on the caller's own list object.
     */
    private final List items;

    private ItemUpdateConsumer(PrivateLiveSettingPresenter privateLiveSettingPresenter, String str, List list) {
        this.presenter = privateLiveSettingPresenter;
        this.keyword = str;
        this.items = list;
    }

    public static com.annimon.stream.function.Consumer of(PrivateLiveSettingPresenter privateLiveSettingPresenter, String str, List list) {
        return new ItemUpdateConsumer(privateLiveSettingPresenter, str, list);
    }

    private static com.annimon.stream.function.Consumer create(PrivateLiveSettingPresenter privateLiveSettingPresenter, String str, List list) {
        return new ItemUpdateConsumer(privateLiveSettingPresenter, str, list);
    }

    @Override
    public void accept(Object obj) {
        // An element that is not an Item makes the cast throw before updateItem runs.
        this.presenter.updateItem(this.keyword, this.items, (PrivateLiveSettingPresenter.Item) obj);
    }
}
