package com.seldaren.kratos.view.fragment;

import java.util.Map;

/**
 * Stateless shared predicate. The argument must be a Map.Entry or the cast throws.
 */
final class LiveGameEntryPredicate implements com.a.a.a.h
{
  private static final LiveGameEntryPredicate INSTANCE = new LiveGameEntryPredicate();

  private LiveGameEntryPredicate() {
  }

  public static com.a.a.a.h instance()
  {
    return INSTANCE;
  }

  @Override
  public boolean test(Object object)
  {
    return LiveGameFragment.access$3900((Map.Entry)object);
  }
}
