/*
 * Wraps ChatDetailFragment.setAdapterNotAutoRefresh as a Runnable, so the call can be queued and
 * run later; create builds it.
 */
package com.seldaren.kratos.view.fragment;

/**
 * Calls setAdapterNotAutoRefresh each time it runs, holding the fragment until the task is dropped.
 */
final class ChatDetailFragmentSetAdapterNotAutoRefreshTask implements Runnable {
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentSetAdapterNotAutoRefreshTask(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // No state is kept between runs, so each run repeats the same call on the same fragment.
    fragment.setAdapterNotAutoRefresh();
    }

  public static Runnable create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentSetAdapterNotAutoRefreshTask(fragment);
  }

  private static Runnable newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentSetAdapterNotAutoRefreshTask(fragment);
  }
}
