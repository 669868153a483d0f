/*
 * Defers a user audio send: create captures the sender, target user, id, file path, duration,
 * index and RelationType, and run passes all seven in that order to
 * ChatMessageSender.sendUserAudioRequest.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;

final class RelationUpdateTask implements Runnable {
  private final User user;
  private final User targetUser;
  private final long id;
  private final String path;
  /**
   * Passed on as given; nothing here checks that it is positive or that the path exists.
   */
  private final int duration;
  private final int index;
  private final RelationType relationType;

  private RelationUpdateTask(User user, User targetUser, long id, String path, int duration,
      int index, RelationType relationType) {
    this.user = user;
    this.targetUser = targetUser;
    this.id = id;
    this.path = path;
    this.duration = duration;
    this.index = index;
    this.relationType = relationType;
  }

  @Override
  public void run() {
    // Two User and two int arguments sit side by side, so a swap of user with targetUser or
    // duration with index would still compile; keep this order matching sendUserAudioRequest.
    ChatMessageSender.sendUserAudioRequest(this.user, this.targetUser, this.id, this.path, this.duration, this.index, this.relationType);
  }

  public static Runnable create(User user, User targetUser, long id, String path, int duration,
      int index, RelationType relationType) {
    return new RelationUpdateTask(user, targetUser, id, path, duration, index, relationType);
  }
}
