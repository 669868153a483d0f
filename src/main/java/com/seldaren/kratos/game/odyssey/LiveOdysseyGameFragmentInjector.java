/*
 * Fills the fragment's presenter field from a Provider. injectMembers rejects a null instance and
 * then calls get() once for it; the static injectFields does the same assignment without that
 * check.
 */
package com.seldaren.kratos.game.odyssey;

public final class LiveOdysseyGameFragmentInjector implements dagger.MembersInjector<LiveOdysseyGameFragment> {
    private final javax.inject.Provider<OdysseyPresenter> presenterProvider;

    public LiveOdysseyGameFragmentInjector(javax.inject.Provider<OdysseyPresenter> presenterProvider) {
        // Checked only when assertions are enabled; otherwise a null provider is stored and
        // surfaces at the first get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<LiveOdysseyGameFragment> create(javax.inject.Provider<OdysseyPresenter> presenterProvider) {
        return new LiveOdysseyGameFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LiveOdysseyGameFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectFields(LiveOdysseyGameFragment instance, javax.inject.Provider<OdysseyPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
