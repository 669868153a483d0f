package com.seldaren.kratos.view.customview.periscope;

/**
 * Stateless shared instance. Targets that are not BoomPeriscopeLayout fail the cast.
 */
final class BoomGroupConsumer implements com.a.a.a.d {
  private static final BoomGroupConsumer instance = new BoomGroupConsumer();

  private BoomGroupConsumer() {
  }

  public static com.a.a.a.d getInstance() {
    return instance;
  }

  @Override
  public void accept(Object target) {
    BoomGroupPeriscopeLayout.visitLayout((BoomPeriscopeLayout) target);
  }
}
