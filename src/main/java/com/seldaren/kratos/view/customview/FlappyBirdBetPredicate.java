/*
 * A single shared instance that, as a stream filter, keeps a Card when
 * FlappyBirdSeatItemView.isValidCard accepts it.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.game.blackJack.Card;


final class FlappyBirdBetPredicate implements com.annimon.stream.function.Predicate {
  private static final FlappyBirdBetPredicate INSTANCE = new FlappyBirdBetPredicate();

  private FlappyBirdBetPredicate() {
  }

  public static com.annimon.stream.function.Predicate getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(final Object item) {
    // An item that is not a Card throws ClassCastException.
    return FlappyBirdSeatItemView.isValidCard((Card) item);
  }
}
