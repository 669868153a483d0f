/*
 * Wraps SearchMusclemenFragment.showKeyboard as a Runnable so it can be posted or scheduled; each
 * run calls it on the fragment given to create.
 */
package com.seldaren.kratos.view.fragment;

final class SearchMusclemenRunnable implements Runnable {
  private final SearchMusclemenFragment fragment;

  private SearchMusclemenRunnable(SearchMusclemenFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(SearchMusclemenFragment fragment) {
    return new SearchMusclemenRunnable(fragment);
  }

  private static Runnable newInstance(SearchMusclemenFragment fragment) {
    return new SearchMusclemenRunnable(fragment);
  }

  @Override public void run() {
    fragment.showKeyboard();
  }
}
