/*
 * Defers a group audio send: create captures the sender, id, file path, duration and Group, and
 * run passes them in that order to ChatMessageSender.sendGroupAudioRequest.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.User;

final class UserGroupTask implements Runnable {
  private final User user;
  private final long id;
  private final String path;
  private final int duration;
  /**
   * Held by reference, so run uses the group's state at execution time, not at create.
   */
  private final Group group;

  private UserGroupTask(User user, long id, String path, int duration, Group group) {
    this.user = user;
    this.id = id;
    this.path = path;
    this.duration = duration;
    this.group = group;
  }

  @Override
  public void run() {
    // The group comes last here, after the duration, unlike the text and emoji group tasks.
    ChatMessageSender.sendGroupAudioRequest(this.user, this.id, this.path, this.duration, this.group);
  }

  public static Runnable create(User user, long id, String path, int duration, Group group) {
    return new UserGroupTask(user, id, path, duration, group);
  }
}
