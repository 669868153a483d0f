/*
 * Lets parseCard be passed where a stream Function is expected. The input must be a String or the
 * cast throws, and the one shared instance is returned by getInstance.
 */
package com.seldaren.kratos.game.threekingdoms;

/**
 * Shared stateless instance that parses its input with parseCard.
 */
final class FragmentQueryMapper implements com.annimon.stream.function.Function {
  private static final FragmentQueryMapper instance = new FragmentQueryMapper();

  private FragmentQueryMapper() {
  }

  public static com.annimon.stream.function.Function getInstance() {
    return instance;
  }

  @Override
  public Object apply(Object input) {
    return LiveThreeKingdomsGameFragment.parseCard((String) input);
  }
}
