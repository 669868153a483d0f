/*
 * Fills the game fragment's injected fields from two providers. injectMembers delegates to
 * injectFields, which takes the presenter field from presenterProvider and the gameManager field
 * from userProvider. Each provider is asked again on every injection. The static inject methods
 * set one field each, without the null check.
 */
package com.seldaren.kratos.game.happyBull;

import com.seldaren.kratos.game.BitmapCache;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveHappyBullGameFragmentMembersInjector implements MembersInjector<LiveHappyBullGameFragment> {
    private final Provider<HappyBullPresenter> presenterProvider;
    private final Provider<BitmapCache> userProvider;

    @Override
    public void injectMembers(LiveHappyBullGameFragment liveHappyBullGameFragment) {
        injectFields(liveHappyBullGameFragment);
    }

    public LiveHappyBullGameFragmentMembersInjector(Provider<HappyBullPresenter> presenterProvider, Provider<BitmapCache> userProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails later, at get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
    }

    public static MembersInjector<LiveHappyBullGameFragment> create(Provider<HappyBullPresenter> presenterProvider, Provider<BitmapCache> userProvider) {
        return new LiveHappyBullGameFragmentMembersInjector(presenterProvider, userProvider);
    }

    public void injectFields(LiveHappyBullGameFragment liveHappyBullGameFragment) {
        if (liveHappyBullGameFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        liveHappyBullGameFragment.presenter = presenterProvider.get();
        // The BitmapCache from userProvider is stored in the field named gameManager.
        liveHappyBullGameFragment.gameManager = userProvider.get();
    }

    public static void injectPresenter(LiveHappyBullGameFragment liveHappyBullGameFragment, Provider<HappyBullPresenter> presenterProvider) {
        liveHappyBullGameFragment.presenter = presenterProvider.get();
    }

    public static void injectUserProvider(LiveHappyBullGameFragment liveHappyBullGameFragment, Provider<BitmapCache> userProvider) {
        liveHappyBullGameFragment.gameManager = userProvider.get();
    }
}
