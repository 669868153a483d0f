/*
 * Defers a live theme send to one user: create captures the sender, LiveTheme, target user, id and
 * RelationType, and run forwards them to ChatMessageSender.sendLiveThemeRequest. Unlike the gift
 * and emoji tasks, it carries no ChatType or index.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;

final class LiveThemeTask implements Runnable {
  private final User user;
  private final LiveTheme theme;
  private final User targetUser;
  private final long id;
  private final RelationType relationType;

  private LiveThemeTask(User user, LiveTheme theme, User targetUser, long id,
      RelationType relationType) {
    this.user = user;
    this.theme = theme;
    this.targetUser = targetUser;
    this.id = id;
    this.relationType = relationType;
  }

  @Override
  public void run() {
    // The sender comes first and the target third; both are User, so an order error would still
    // compile.
    ChatMessageSender.sendLiveThemeRequest(this.user, this.theme, this.targetUser, this.id, this.relationType);
  }

  public static Runnable create(User user, LiveTheme theme, User targetUser, long id,
      RelationType relationType) {
    return new LiveThemeTask(user, theme, targetUser, id, relationType);
  }
}
