package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.game.blackJack.Card;


/**
 * Shared stateless mapping of a Card through cardPoints. Input that is not a Card throws
 * ClassCastException.
 */
final class FlappyBirdBetFunction implements com.annimon.stream.function.Function {
  private static final FlappyBirdBetFunction INSTANCE = new FlappyBirdBetFunction();

  private FlappyBirdBetFunction() {
  }

  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(final Object input) {
    return FlappyBirdSeatItemView.cardPoints((Card) input);
  }
}
