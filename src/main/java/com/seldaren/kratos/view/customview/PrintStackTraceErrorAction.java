/*
 * Stateless RxJava Action1 that prints each Throwable it receives; one instance is shared through
 * getInstance, and a null argument throws NullPointerException.
 */
package com.seldaren.kratos.view.customview;

import rx.functions.Action1;

final class PrintStackTraceErrorAction implements Action1<Throwable> {
  private static final PrintStackTraceErrorAction INSTANCE = new PrintStackTraceErrorAction();

  private PrintStackTraceErrorAction() { }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Throwable throwable) {
    throwable.printStackTrace();
  }
}
