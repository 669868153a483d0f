/*
 * Shows emojis and posts a LiveSendEmojiEvent on the default EventBus when one is tapped. Each
 * bound row gets an EmojiClickListener that holds this adapter and the row's position. A tap calls
 * back into sendEmoji, which looks up the emoji at that position when the tap happens.
 */
package com.seldaren.kratos.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.response.EmojiEntity;
import com.seldaren.kratos.event.LiveSendEmojiEvent;
import com.seldaren.kratos.view.customview.EmojiItemView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EmojiEntity> emojis;

    public EmojiAdapter(List<EmojiEntity> emojis) {
        this.emojis = emojis;
    }

    @Override
    public int getItemCount() {
        // There is no null guard, so the list must be set before the view asks for a count.
        return emojis.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmojiViewHolder vh = (EmojiViewHolder) holder;
        vh.emojiView.setData(emojis.get(position));
        vh.emojiView.setTag("emoji");
        // A fresh listener is made on each bind, so a recycled view drops the listener of the row
        // it showed before.
        vh.emojiView.setEmojiClickListener(EmojiClickListener.create(this,position));
    }

    final void sendEmoji(int position) {
        // Reads the list at tap time, so if setEmojis has swapped lists since the bind, the emoji
        // sent is the one now at that position.
        EventBus.getDefault().post(new LiveSendEmojiEvent(emojis.get(position)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are built from the application context, not the parent's.
        return new EmojiViewHolder(new EmojiItemView(KratosApplication.getAppContext()));
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void setEmojis(List<EmojiEntity> emojis) {
        // No notify call follows, so the caller must refresh the view for the new list to show.
        this.emojis = emojis;
    }

    private static class EmojiViewHolder extends RecyclerView.ViewHolder {

        private EmojiItemView emojiView;

        public EmojiViewHolder(EmojiItemView itemView) {
            super(itemView);
            emojiView = itemView;
        }
    }
}
