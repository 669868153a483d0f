/*
 * Shows a list of selectable gifts and keeps one highlighted, tracked by its position. Each item
 * view is created with this adapter as its click listener. Binding stores the row position in the
 * view's tag, and a click reads that tag back, moves the highlight and posts a gift-selection
 * event on the default EventBus. In chat mode the event carries the gift alone; otherwise it also
 * carries the source value given at construction.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.event.ChatSelectGiftEvent;
import com.seldaren.kratos.event.SelectGiftEvent;
import com.seldaren.kratos.view.customview.SelectGiftItemView;

import java.util.List;

public class GiftSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Position of the row drawn as selected; a value that matches no row leaves every row plain.
     */
    private int selectedPosition;
    private List<GiftNow> gifts;
    private Context context;
    private int source;
    private boolean chatMode;
    private boolean enabled;

    public GiftSelectAdapter(int position, int source, Context context, List<GiftNow> gifts, boolean enabled) {
        this.selectedPosition = position;
        this.source = source;
        this.context = context;
        this.gifts = gifts;
        this.enabled = enabled;
    }

    public void setChatMode(boolean chatMode) {
        this.chatMode = chatMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // chatMode is read here, when an item view is built, so setChatMode has to be called
        // before the list creates its views.
        SelectGiftItemView giftItemView = new SelectGiftItemView(context, chatMode);
        giftItemView.setOnClickListener(this);
        return new GiftItemHolder(giftItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftNow gift = gifts.get(position);
        GiftItemHolder viewHolder = (GiftItemHolder) holder;
        // onClick depends on this tag holding the row's current position.
        viewHolder.giftItemView.setTag(position);
        if (selectedPosition == position) {
            viewHolder.giftItemView.setGift(gift, true, enabled);
        } else {
            viewHolder.giftItemView.setGift(gift, false, enabled);
        }
    }

    @Override
    public int getItemCount() { return gifts == null ? 0 : gifts.size(); }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        int lastPosition = selectedPosition;
        selectedPosition = position;
        // Both the old row and the new row are redrawn. Clicking the row that is already selected
        // notifies it twice and still posts the event.
        notifyItemChanged(lastPosition);
        notifyItemChanged(selectedPosition);
        if (chatMode) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ChatSelectGiftEvent(gifts.get(
                    selectedPosition
            )));
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new SelectGiftEvent(gifts.get(selectedPosition), source));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void setGifts(List<GiftNow> gifts, GiftNow giftNow) {
        // No change is signalled here, so the list redraws only after a separate notify call.
        this.gifts = gifts;
    }

    public void onGiftChanged(GiftNow gift) {

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    private static class GiftItemHolder extends RecyclerView.ViewHolder {
        SelectGiftItemView giftItemView;
        public GiftItemHolder(SelectGiftItemView view) {
            super(view);
            this.giftItemView = view;
        }
    }
}
