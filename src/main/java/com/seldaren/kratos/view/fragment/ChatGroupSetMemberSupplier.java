/*
 * Shared, stateless supplier whose get returns whatever ChatGroupSetFragment.emptyMember gives.
 */
package com.seldaren.kratos.view.fragment;

final class ChatGroupSetMemberSupplier implements com.annimon.stream.function.Supplier {
  private static final ChatGroupSetMemberSupplier instance = new ChatGroupSetMemberSupplier();

  private ChatGroupSetMemberSupplier() {

  }

  public static com.annimon.stream.function.Supplier getInstance() {
    return instance;
  }

  @Override
  public Object get() {
    // Typed as Object because the Supplier is raw, so callers must cast the result.
    return ChatGroupSetFragment.emptyMember();
  }
}
