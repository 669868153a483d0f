/*
 * Lets a stream filter keep only the map entries that LiveBetGamePluginFragment.isPositive
 * accepts, reusing one instance for every call.
 */
package com.seldaren.kratos.view.fragment;

import java.util.Map;

/**
 * Stateless shared instance. The argument must be a Map.Entry and is checked with isPositive.
 */
final class LiveBetGameIsPositiveEntryFilter implements com.annimon.stream.function.Predicate {
  private static final LiveBetGameIsPositiveEntryFilter INSTANCE = new LiveBetGameIsPositiveEntryFilter();

  private LiveBetGameIsPositiveEntryFilter() {
  }

  public static com.annimon.stream.function.Predicate instance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object arg0) {
    // An argument that is not a Map.Entry makes this cast throw ClassCastException.
    return LiveBetGamePluginFragment.isPositive((Map.Entry) arg0);
  }
}
