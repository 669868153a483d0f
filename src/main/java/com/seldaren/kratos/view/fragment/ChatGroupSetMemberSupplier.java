package com.seldaren.kratos.view.fragment;

/**
 * Stateless supplier, shared as a single instance. Each get call defers to emptyMember.
 */
final class ChatGroupSetMemberSupplier implements com.a.a.a.i {
  private static final ChatGroupSetMemberSupplier instance = new ChatGroupSetMemberSupplier();

  private ChatGroupSetMemberSupplier() {

  }

  public static com.a.a.a.i getInstance() {
    return instance;
  }

  @Override
  public Object get() {
    return ChatGroupSetFragment.emptyMember();
  }
}
