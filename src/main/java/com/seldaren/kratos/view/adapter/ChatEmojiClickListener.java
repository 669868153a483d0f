/*
 * Connects an EmojiItemView click to ChatEmojiAdapter.sendEmoji by capturing the adapter and a
 * position when the listener is created.
 */
package com.seldaren.kratos.view.adapter;

import com.seldaren.kratos.view.customview.EmojiItemView;

/**
 * Click listener for one emoji. The position is fixed at creation and passed unchanged to the
 * owning adapter on each click.
 */
final class ChatEmojiClickListener implements EmojiItemView.EmojiItemListener {
    private final ChatEmojiAdapter owner;
    private final int position;

    private ChatEmojiClickListener(ChatEmojiAdapter owner, int i) {
        this.owner = owner;
        this.position = i;
    }

    /**
     * Factory so callers never need the private constructor.
     */
    public static EmojiItemView.EmojiItemListener create(ChatEmojiAdapter emojiAdapter2, int i) {
        return new ChatEmojiClickListener(emojiAdapter2, i);
    }

    @Override
    public void onEmojiClick() {
        // Nothing is checked here; the adapter's list lookup decides what a stale position does.
        owner.sendEmoji(position);
    }
}
