/*
 * A single shared, stateless function that passes each String to LiveGameFragment.parseCard and
 * returns its result. Input that is not a String throws ClassCastException.
 */
package com.seldaren.kratos.view.fragment;

final class LiveGameStringFunction implements com.annimon.stream.function.Function
{
  private static final LiveGameStringFunction INSTANCE = new LiveGameStringFunction();

  private LiveGameStringFunction() {
  }

  public static com.annimon.stream.function.Function instance()
  {
    return INSTANCE;
  }

  @Override
  public Object apply(Object object)
  {
    return LiveGameFragment.parseCard((String)object);
  }
}
