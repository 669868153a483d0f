/*
 * Lets a stream filter keep only the map entries that LiveBetGamePluginFragment.isNegative
 * accepts, reusing one instance for every call.
 */
package com.seldaren.kratos.view.fragment;

import java.util.Map;

/**
 * Stateless shared instance. The argument must be a Map.Entry and is checked with isNegative.
 */
final class LiveBetGameIsNegativeEntryFilter implements com.annimon.stream.function.Predicate {
  private static final LiveBetGameIsNegativeEntryFilter INSTANCE = new LiveBetGameIsNegativeEntryFilter();

  private LiveBetGameIsNegativeEntryFilter() {
  }

  public static com.annimon.stream.function.Predicate instance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object arg0) {
    // An argument that is not a Map.Entry makes this cast throw ClassCastException.
    return LiveBetGamePluginFragment.isNegative((Map.Entry) arg0);
  }
}
