/*
 * Packages the search-friend fragment's focusInput call as a Runnable, so focusing the input can
 * be deferred by handing this object to anything that runs Runnables.
 */
package com.seldaren.kratos.view.fragment;


final class SearchFriendFragmentRefreshRunnable implements Runnable {
  private final SearchFriendFragment fragment;

  private SearchFriendFragmentRefreshRunnable(SearchFriendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.focusInput();
  }

  public static Runnable instantiate(SearchFriendFragment fragment) {
    return new SearchFriendFragmentRefreshRunnable(fragment);
  }

  private static Runnable newInstance(SearchFriendFragment fragment) {
    return new SearchFriendFragmentRefreshRunnable(fragment);
  }
}
