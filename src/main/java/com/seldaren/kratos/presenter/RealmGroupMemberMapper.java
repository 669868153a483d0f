package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.GroupMember;
import com.seldaren.kratos.data.api.response.realm.RealmGroupMember;


/**
 * Stateless, so one shared instance; each RealmGroupMember becomes a GroupMember through
 * GroupMember.valueOfRealm.
 */
final class RealmGroupMemberMapper implements com.annimon.stream.function.Function {
   private static final RealmGroupMemberMapper INSTANCE = new RealmGroupMemberMapper();

   private RealmGroupMemberMapper() {
   }

   public static com.annimon.stream.function.Function getInstance() {
      return INSTANCE;
   }

   @Override
   public Object apply(Object value) {
      return GroupMember.valueOfRealm((RealmGroupMember)value);
   }
}
