/*
 * A stateless Runnable shared as one instance; each run calls
 * ChatMessageSender.markUnsentAsFailed.
 */
package com.seldaren.kratos.chat;

final class ResetTask implements Runnable {
  private static final ResetTask INSTANCE = new ResetTask();

  private ResetTask() {}

  @Override
  public void run() {
    ChatMessageSender.markUnsentAsFailed();
  }

  public static Runnable getInstance() {
    return INSTANCE;
  }
}
