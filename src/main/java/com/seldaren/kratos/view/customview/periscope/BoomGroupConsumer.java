/*
 * Stateless shared Consumer that casts each stream element to BoomPeriscopeLayout and passes it to
 * BoomGroupPeriscopeLayout.visitLayout. Any other element type throws ClassCastException.
 */
package com.seldaren.kratos.view.customview.periscope;

final class BoomGroupConsumer implements com.annimon.stream.function.Consumer {
  private static final BoomGroupConsumer instance = new BoomGroupConsumer();

  private BoomGroupConsumer() {
  }

  public static com.annimon.stream.function.Consumer getInstance() {
    return instance;
  }

  @Override
  public void accept(Object target) {
    BoomGroupPeriscopeLayout.visitLayout((BoomPeriscopeLayout) target);
  }
}
