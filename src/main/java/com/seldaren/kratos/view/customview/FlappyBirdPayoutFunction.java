package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.game.blackJack.Card;


/**
 * Maps one Card through cardPayout using one shared instance. Any other input type throws
 * ClassCastException.
 */
final class FlappyBirdPayoutFunction implements com.annimon.stream.function.Function {
  private static final FlappyBirdPayoutFunction INSTANCE = new FlappyBirdPayoutFunction();

  private FlappyBirdPayoutFunction() {
  }

  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(final Object input) {
    return FlappyBirdSeatItemView.cardPayout((Card) input);
  }
}
