/*
 * Ties one emoji row to its adapter: it keeps the adapter and the row position from bind time and,
 * on a tap, asks the adapter to send the emoji at that position.
 */
package com.seldaren.kratos.view.adapter;

import com.seldaren.kratos.view.customview.EmojiItemView;

final class EmojiClickListener implements EmojiItemView.EmojiItemListener {
    private final EmojiAdapter adapter;
    private final int position;

    private EmojiClickListener(EmojiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static EmojiItemView.EmojiItemListener create(EmojiAdapter adapter, int position) {
        return new EmojiClickListener(adapter,position);
    }

    @Override
    public void onEmojiClick() {
        adapter.sendEmoji(position);
    }
}
