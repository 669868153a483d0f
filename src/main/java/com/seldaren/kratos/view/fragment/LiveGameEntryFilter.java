package com.seldaren.kratos.view.fragment;

import java.util.Map;

/**
 * Stateless shared predicate. The argument must be a Map.Entry or the cast throws.
 */
final class LiveGameEntryFilter implements com.a.a.a.h
{
  private static final LiveGameEntryFilter INSTANCE = new LiveGameEntryFilter();

  private LiveGameEntryFilter() {
  }

  public static com.a.a.a.h instance()
  {
    return INSTANCE;
  }

  @Override
  public boolean test(Object object)
  {
    return LiveGameFragment.access$4100((Map.Entry)object);
  }
}
