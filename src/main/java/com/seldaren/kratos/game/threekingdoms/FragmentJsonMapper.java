/*
 * Function that turns a String into whatever LiveThreeKingdomsGameFragment.parseCard returns; the
 * cast in apply throws ClassCastException for any input that is not a String.
 */
package com.seldaren.kratos.game.threekingdoms;

/**
 * Shared stateless instance that parses its input with parseCard.
 */
final class FragmentJsonMapper implements com.annimon.stream.function.Function {
  private static final FragmentJsonMapper instance = new FragmentJsonMapper();

  private FragmentJsonMapper() {
  }

  public static com.annimon.stream.function.Function getInstance() {
    return instance;
  }

  @Override
  public Object apply(Object input) {
    return LiveThreeKingdomsGameFragment.parseCard((String) input);
  }
}
