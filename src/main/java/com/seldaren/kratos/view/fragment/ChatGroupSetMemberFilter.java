/*
 * Shared, stateless predicate that keeps a group member when ChatGroupSetFragment.isAdmin returns
 * true for it.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.response.GroupMember;

final class ChatGroupSetMemberFilter implements com.annimon.stream.function.Predicate {
  private static final ChatGroupSetMemberFilter instance = new ChatGroupSetMemberFilter();

  private ChatGroupSetMemberFilter() {

  }

  public static com.annimon.stream.function.Predicate getInstance() {
    return instance;
  }

  @Override
  public boolean test(Object member) {
    // The raw Predicate hands in an Object, so any element that is not a GroupMember throws
    // ClassCastException here.
    return ChatGroupSetFragment.isAdmin((GroupMember) member);
  }
}
