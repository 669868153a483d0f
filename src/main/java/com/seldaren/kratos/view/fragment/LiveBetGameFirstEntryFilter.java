package com.seldaren.kratos.view.fragment;

import java.util.Map;

/**
 * Stateless shared instance. The argument must be a Map.Entry and is checked with isNegative.
 */
final class LiveBetGameFirstEntryFilter implements com.a.a.a.h {
  private static final LiveBetGameFirstEntryFilter INSTANCE = new LiveBetGameFirstEntryFilter();

  private LiveBetGameFirstEntryFilter() {
  }

  public static com.a.a.a.h instance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object arg0) {
    return LiveBetGamePluginFragment.isNegative((Map.Entry) arg0);
  }
}
