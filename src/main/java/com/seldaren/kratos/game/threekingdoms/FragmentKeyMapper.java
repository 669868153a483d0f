/*
 * Maps each String element to the result of the fragment's static parseCard. One instance is
 * reused because apply reads no fields, and a non-String input fails at the cast.
 */
package com.seldaren.kratos.game.threekingdoms;

/**
 * Shared stateless instance that parses its input with parseCard.
 */
final class FragmentKeyMapper implements com.annimon.stream.function.Function {
  private static final FragmentKeyMapper instance = new FragmentKeyMapper();

  private FragmentKeyMapper() {
  }

  public static com.annimon.stream.function.Function getInstance() {
    return instance;
  }

  @Override
  public Object apply(Object input) {
    return LiveThreeKingdomsGameFragment.parseCard((String) input);
  }
}
