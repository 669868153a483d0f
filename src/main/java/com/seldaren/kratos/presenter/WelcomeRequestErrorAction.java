/*
 * Wraps WelcomeFragmentPresenter.onRequestError as a raw RxJava Action1, so it can be passed as
 * the error handler of a subscribe call.
 */
package com.seldaren.kratos.presenter;


import rx.functions.Action1;

/**
 * Forwards an error to the presenter; the argument must be a Throwable or the cast throws.
 */
final class WelcomeRequestErrorAction implements Action1 {
  private final WelcomeFragmentPresenter presenter;

  private WelcomeRequestErrorAction(WelcomeFragmentPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Each call builds a new action bound to the given presenter.
   */
  public static Action1 create(WelcomeFragmentPresenter presenter) {
    return new WelcomeRequestErrorAction(presenter);
  }

  @Override
  public void call(Object error) {
    presenter.onRequestError((Throwable) error);
  }
}
