package com.seldaren.kratos.game.threekingdoms;

/**
 * Shared stateless instance that parses its input with parseCardSeventh.
 */
final class FragmentLabelMapper implements com.a.a.a.e {
  private static final FragmentLabelMapper instance = new FragmentLabelMapper();

  private FragmentLabelMapper() {
  }

  public static com.a.a.a.e getInstance() {
    return instance;
  }

  @Override
  public Object apply(Object input) {
    // Non-String input throws ClassCastException.
    return LiveThreeKingdomsGameFragment.parseCardSeventh((String)input);
  }
}
