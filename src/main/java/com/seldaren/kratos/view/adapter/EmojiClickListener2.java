package com.seldaren.kratos.view.adapter;

import com.seldaren.kratos.view.customview.EmojiItemView;

/**
 * Click listener for one emoji. The position is fixed at creation and passed unchanged to the
 * owning adapter on each click.
 */
final class EmojiClickListener2 implements EmojiItemView.EmojiItemListener {
    private final EmojiAdapter2 owner;
    private final int position;

    private EmojiClickListener2(EmojiAdapter2 owner, int i) {
        this.owner = owner;
        this.position = i;
    }

    /**
     * Factory so callers never need the private constructor.
     */
    public static EmojiItemView.EmojiItemListener create(EmojiAdapter2 emojiAdapter2, int i) {
        return new EmojiClickListener2(emojiAdapter2, i);
    }

    @Override
    public void onEmojiClick() {
        owner.sendEmoji(position);
    }
}
