package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.ChatGroupCreatePresenter;
import com.seldaren.kratos.view.adapter.AvatarListAdapter;

/**
 * Stateless, so one shared instance serves all callers. The item goes to static
 * ChatGroupCreateFragment.postSelectedEvent with no fragment reference.
 */
final class ChatGroupItemClickListener implements AvatarListAdapter.ItemClickListener {
  private static final ChatGroupItemClickListener INSTANCE = new ChatGroupItemClickListener();

  private ChatGroupItemClickListener() {
  }

  public static AvatarListAdapter.ItemClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onItemClick(ChatGroupCreatePresenter.Item item) {
    ChatGroupCreateFragment.postSelectedEvent(item);
  }
}
