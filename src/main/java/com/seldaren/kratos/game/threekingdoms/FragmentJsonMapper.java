package com.seldaren.kratos.game.threekingdoms;

/**
 * Shared stateless instance that parses its input with parseCardNinth.
 */
final class FragmentJsonMapper implements com.a.a.a.e {
  private static final FragmentJsonMapper instance = new FragmentJsonMapper();

  private FragmentJsonMapper() {
  }

  public static com.a.a.a.e getInstance() {
    return instance;
  }

  @Override
  public Object apply(Object input) {
    // Non-String input throws ClassCastException.
    return LiveThreeKingdomsGameFragment.parseCardNinth((String)input);
  }
}
