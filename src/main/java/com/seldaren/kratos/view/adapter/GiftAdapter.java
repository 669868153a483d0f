/*
 * Shows GiftNow entries as RewardGiftItem views built with the application context. Each item view
 * gets the adapter itself as its click listener and its position as its tag. The adapter passes
 * clicks on to the listener given to setClickListener, which can read the tag to find the clicked
 * gift. A null gift list shows as empty.
 */
package com.seldaren.kratos.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.view.customview.RewardGiftItem;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<GiftNow> gifts;
    private View.OnClickListener clickListener;

    public GiftAdapter(List<GiftNow> gifts) {
        this.gifts = gifts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftViewHolder(new RewardGiftItem(KratosApplication.getAppContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftNow gift = gifts.get(position);
        GiftViewHolder h = (GiftViewHolder) holder;
        // The tag is reset on every bind so that a recycled view reports its current position and
        // not an earlier one.
        h.giftItem.setTag(position);
        h.giftItem.setOnClickListener(this);
        h.giftItem.setGift(gift);
    }

    @Override
    public int getItemCount() {
        return this.gifts == null ? 0 : this.gifts.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks that happen before a listener is set are dropped.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private static class GiftViewHolder extends RecyclerView.ViewHolder {
        RewardGiftItem giftItem;

        public GiftViewHolder(RewardGiftItem itemView) {
            super(itemView);
            this.giftItem = itemView;
        }
    }
}
