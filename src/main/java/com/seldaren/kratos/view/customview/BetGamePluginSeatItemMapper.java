/*
 * Wraps BetGamePluginSeatItemView.mapCardToDrawableId as a shared, stateless annimon stream
 * Function for mapping cards.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.game.blackJack.Card;

final class BetGamePluginSeatItemMapper implements com.annimon.stream.function.Function {
  private static final BetGamePluginSeatItemMapper INSTANCE = new BetGamePluginSeatItemMapper();

  private BetGamePluginSeatItemMapper() { }

  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object card) {
    // Raw Function type: a non-Card argument throws ClassCastException here.
    return BetGamePluginSeatItemView.mapCardToDrawableId((Card) card);
  }
}
