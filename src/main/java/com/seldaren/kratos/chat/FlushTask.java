/*
 * A stateless Runnable shared as one instance; each run calls
 * ChatMessageSender.showNetworkErrorDirect with no arguments.
 */
package com.seldaren.kratos.chat;

final class FlushTask implements Runnable {
  private static final FlushTask INSTANCE = new FlushTask();

  private FlushTask() {}

  @Override
  public void run() {
    ChatMessageSender.showNetworkErrorDirect();
  }

  public static Runnable getInstance() {
    return INSTANCE;
  }
}
