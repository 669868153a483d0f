/*
 * Shared, stateless RxJava Action1 that prints the stack trace of any Throwable it receives, and
 * can be passed as an error handler.
 */
package com.seldaren.kratos.view.customview;

import rx.functions.Action1;

final class PrintStackTraceAction implements Action1<Throwable> {
  private static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

  private PrintStackTraceAction() { }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Throwable throwable) {
    throwable.printStackTrace();
  }
}
