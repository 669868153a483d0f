/*
 * A single shared, stateless predicate that keeps map entries whose Integer value is strictly
 * positive.
 */
package com.seldaren.kratos.view.fragment;

import java.util.Map;

final class LiveGameEntryFilter implements com.annimon.stream.function.Predicate
{
  private static final LiveGameEntryFilter INSTANCE = new LiveGameEntryFilter();

  private LiveGameEntryFilter() {
  }

  public static com.annimon.stream.function.Predicate instance()
  {
    return INSTANCE;
  }

  @Override
  public boolean test(Object object)
  {
    // For example, value 3 passes while 0 and -2 fail; a null value throws NullPointerException on
    // unboxing.
    return ((Map.Entry<Integer, Integer>)object).getValue() > 0;
  }
}
