/*
 * Shows emoji entities as EmojiItemViews, all of one view type. Each bind attaches a
 * ChatEmojiClickListener that carries the bound position. A click then calls sendEmoji, which
 * reads the list entry at that index at click time and posts it together with chatType. setEmojis
 * only swaps the list reference, so RecyclerView learns of the change only from a separate notify
 * call.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.response.EmojiEntity;
import com.seldaren.kratos.event.ChatSendDefaultEmojiEvent;
import com.seldaren.kratos.view.customview.EmojiItemView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * One EmojiItemView per emoji. A click sends that emoji, tagged with chatType, through the default
 * EventBus.
 */
public class ChatEmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EmojiEntity> emojis;
    private Context context;
    /**
     * Fixed at construction and passed unchanged into every ChatSendDefaultEmojiEvent this adapter
     * posts.
     */
    private int chatType;

    public ChatEmojiAdapter(Context context, List<EmojiEntity> emojis, int chatType) {
        this.context = context;
        this.emojis = emojis;
        this.chatType = chatType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are built with the application context, not the one passed to the constructor.
        EmojiItemView emojiItem = new EmojiItemView(KratosApplication.getAppContext());
        // The only holder type created, so the cast in onBindViewHolder always holds.
        EmojiViewHolder viewHolder = new EmojiViewHolder(emojiItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmojiViewHolder h = (EmojiViewHolder)holder;
        EmojiEntity e = this.emojis.get(position);

        h.emojiItem.setData(e);
        // Every item gets the same constant tag, so the tag does not identify which emoji is
        // shown.
        h.emojiItem.setTag("emoji");
        // The listener keeps the position from bind time. On click, sendEmoji reads the current
        // list at that index, so setEmojis without a refresh sends whatever is now there.
        h.emojiItem.setEmojiClickListener(ChatEmojiClickListener.create(this, position));
    }

    /**
     * Package-private so ChatEmojiClickListener can call it. It passes a new
     * ChatSendDefaultEmojiEvent with the emoji at position and chatType to the default EventBus.
     */
    final void sendEmoji(int position) {
        // The stored position must still fall inside the current list, or List.get throws
        // IndexOutOfBoundsException. Example: a listener bound at 9, followed by setEmojis with 5
        // entries, fails on click.
        EventBus.getDefault().post(new ChatSendDefaultEmojiEvent(this.emojis.get(position), this.chatType));
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type means every recycled holder can be reused for any emoji.
        return 0;
    }

    @Override
    public int getItemCount() {
        // The list is dereferenced here, so it must not be null.
        return this.emojis.size();
    }

    /**
     * Doesn't notify, so the caller must trigger a refresh.
     */
    public void setEmojis(List<EmojiEntity> emojis) {
        this.emojis = emojis;
    }

    /**
     * Keeps a typed reference to the item view, so binding needs no cast of itemView.
     */
    private static class EmojiViewHolder extends RecyclerView.ViewHolder {
        private EmojiItemView emojiItem;

        public EmojiViewHolder(EmojiItemView itemView) {
            super(itemView);
            this.emojiItem = itemView;
        }
    }
}
