package com.seldaren.kratos.view.fragment;

import java.util.Map;

/**
 * Stateless shared instance. The argument must be a Map.Entry and is checked with isPositive.
 */
final class LiveBetGameSecondEntryFilter implements com.a.a.a.h {
  private static final LiveBetGameSecondEntryFilter INSTANCE = new LiveBetGameSecondEntryFilter();

  private LiveBetGameSecondEntryFilter() {
  }

  public static com.a.a.a.h instance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object arg0) {
    return LiveBetGamePluginFragment.isPositive((Map.Entry) arg0);
  }
}
