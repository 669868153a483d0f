/*
 * Forwards a tap on a friend row to its ChatGroupMemberAdapter, going through the adapter's static
 * access$3100 bridge to its private dispatchItemClick. The listener holds the item object captured
 * at bind time rather than a position. A tap therefore acts on exactly the item that was shown
 * when the row was bound.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

import com.seldaren.kratos.presenter.ChatGroupCreatePresenter;

final class ChatGroupClickListener implements View.OnClickListener {
    private final ChatGroupMemberAdapter adapter;
    private final ChatGroupCreatePresenter.Item item;

    private ChatGroupClickListener(ChatGroupMemberAdapter chatGroupMemberAdapter, ChatGroupCreatePresenter.Item item) {
        this.adapter = chatGroupMemberAdapter;
        this.item = item;
    }

    public static View.OnClickListener create(ChatGroupMemberAdapter chatGroupMemberAdapter, ChatGroupCreatePresenter.Item item) {
        return new ChatGroupClickListener(chatGroupMemberAdapter, item);
    }

    private static View.OnClickListener newInstance(ChatGroupMemberAdapter chatGroupMemberAdapter, ChatGroupCreatePresenter.Item item) {
        return new ChatGroupClickListener(chatGroupMemberAdapter, item);
    }

    @Override
    public void onClick(View view) {
        ChatGroupMemberAdapter.access$3100(this.adapter, this.item, view);
    }
}
