package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.SessionDetail;

/**
 * Defers SessionManager.deleteSession. The detail is held by reference, so it is published
 * as it stands at run time.
 */
final class SessionDetailTask implements Runnable {
  private final SessionDetail detail;

  private SessionDetailTask(SessionDetail detail) {
    this.detail = detail;
  }

  @Override
  public void run() {
    SessionManager.deleteSession(this.detail);
  }

  public static Runnable create(SessionDetail detail) {
    return new SessionDetailTask(detail);
  }
}
