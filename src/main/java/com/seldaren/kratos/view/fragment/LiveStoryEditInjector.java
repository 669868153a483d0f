/*
 * Gives Dagger a MembersInjector for LiveStoryEditFragment that fills the fragment's presenter
 * field with a SharePhotoPresenter taken from the stored Provider each time injectMembers runs.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.SharePhotoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveStoryEditInjector implements MembersInjector<LiveStoryEditFragment> {
  private final Provider<SharePhotoPresenter> presenterProvider;

  public LiveStoryEditInjector(Provider<SharePhotoPresenter> presenterProvider) {
    // Enforced only when Java assertions are on; otherwise a null provider shows up as a
    // NullPointerException at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveStoryEditFragment> create(Provider<SharePhotoPresenter> presenterProvider) {
    return new LiveStoryEditInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveStoryEditFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment without the null check, so a null instance fails on the field write.
   */
  public static void injectPresenter(
      LiveStoryEditFragment instance, Provider<SharePhotoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
