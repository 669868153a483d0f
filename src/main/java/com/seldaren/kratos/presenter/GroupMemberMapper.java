package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.GroupMember;


/**
 * Maps each GroupMember through the bound presenter; apply returns whatever that presenter's
 * handler returns.
 */
final class GroupMemberMapper implements com.annimon.stream.function.Function {
   private final ChatGroupCreatePresenter presenter;

   private GroupMemberMapper(ChatGroupCreatePresenter presenter) {
      this.presenter = presenter;
   }

   public static com.annimon.stream.function.Function create(ChatGroupCreatePresenter presenter) {
      return new GroupMemberMapper(presenter);
   }

   @Override
   public Object apply(Object value) {
      return ChatGroupCreatePresenter.memberUserId(this.presenter, (GroupMember)value);
   }
}
