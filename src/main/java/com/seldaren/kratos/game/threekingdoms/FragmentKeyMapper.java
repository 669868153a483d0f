package com.seldaren.kratos.game.threekingdoms;

/**
 * Shared stateless instance that parses its input with parseCardEighth.
 */
final class FragmentKeyMapper implements com.a.a.a.e {
  private static final FragmentKeyMapper instance = new FragmentKeyMapper();

  private FragmentKeyMapper() {
  }

  public static com.a.a.a.e getInstance() {
    return instance;
  }

  @Override
  public Object apply(Object input) {
    // Non-String input throws ClassCastException.
    return LiveThreeKingdomsGameFragment.parseCardEighth((String)input);
  }
}
