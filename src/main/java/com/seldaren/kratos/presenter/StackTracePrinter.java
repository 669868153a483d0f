/*
 * Shared Rx error action that prints the stack trace of each Throwable it receives; any argument
 * that is not a Throwable makes the cast throw.
 */
package com.seldaren.kratos.presenter;


import rx.functions.Action1;

final class StackTracePrinter implements Action1 {
  private static final StackTracePrinter INSTANCE = new StackTracePrinter();

  private StackTracePrinter() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    ((Throwable) throwable).printStackTrace();
  }
}
