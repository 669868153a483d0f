/*
 * Wraps an AvatarFragment and a list into a Stream Consumer that passes each Banner it receives,
 * together with that same list, to the fragment's addBannerItem.
 */
package com.seldaren.kratos.view.fragment;

import com.annimon.stream.function.Consumer;
import com.seldaren.kratos.data.api.response.Banner;

import java.util.List;

final class AvatarBannerConsumer implements Consumer {
    private final AvatarFragment fragment;
    private final List banners;

    private AvatarBannerConsumer(AvatarFragment avatarFragment, List list) {
        this.fragment = avatarFragment;
        this.banners = list;
    }

    public static Consumer create(AvatarFragment avatarFragment, List list) {
        return new AvatarBannerConsumer(avatarFragment, list);
    }

    private static Consumer newInstance(AvatarFragment avatarFragment, List list) {
        return new AvatarBannerConsumer(avatarFragment, list);
    }

    @Override
    public void accept(Object obj) {
        // The raw element is cast to Banner, so an element of any other type throws
        // ClassCastException before the fragment is called.
        this.fragment.addBannerItem(this.banners, (Banner) obj);
    }
}
