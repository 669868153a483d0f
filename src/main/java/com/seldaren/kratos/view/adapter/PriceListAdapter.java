/*
 * Builds each row in code, with a circled avatar, the nickname filling the free width and the
 * amount at the right edge, and fills them from PacketItem fields on bind. updateData only swaps
 * the list reference; notifyDataChanged must follow it for the rows to redraw, so the two are used
 * as a pair.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.data.api.socket.response.PacketListResponse;
import com.seldaren.kratos.util.ScreenUtil;

import java.util.List;

/**
 * Who got how much of a red packet: one row per taker, with their avatar, nickname and the
 * coins they got.
 */
public class PriceListAdapter extends RecyclerView.Adapter<PriceListAdapter.PriceHolder> {
    private final Context context;
    private final int packetType;
    /**
     * May be null, which shows no rows.
     */
    private List<PacketListResponse.PacketItem> items;

    public PriceListAdapter(Context context, List<PacketListResponse.PacketItem> items, int packetType) {
        this.context = context;
        this.items = items;
        this.packetType = packetType;
    }

    /**
     * Does not notify, so rows already drawn keep the old data until notifyDataChanged is called.
     */
    public void updateData(List<PacketListResponse.PacketItem> items) {
        this.items = items;
    }

    /** Redraws the rows after the list changed. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public PriceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PriceHolder(context);
    }

    @Override
    public void onBindViewHolder(PriceHolder holder, int position) {
        PacketListResponse.PacketItem item = items.get(position);
        // All three fields are set on every bind, so a recycled row never keeps an earlier taker's
        // data.
        holder.avatar.setImageURI(item.avatar);
        holder.name.setText(item.fromNick);
        holder.value.setText(item.value);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class PriceHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView avatar;
        final TextView name;
        final TextView value;

        PriceHolder(Context context) {
            // The holder builds its own row: the LinearLayout passed to super becomes itemView,
            // and the cast below reads it back to lay it out.
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setGravity(Gravity.CENTER_VERTICAL);
            // 6 dp of padding around the row; the same amount separates the name from the avatar
            // and the amount.
            int pad = ScreenUtil.dpToPx(6);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            avatar = new SimpleDraweeView(context);
            avatar.getHierarchy().setRoundingParams(RoundingParams.asCircle());
            int size = ScreenUtil.dpToPx(28);
            row.addView(avatar, new LinearLayout.LayoutParams(size, size));
            name = new TextView(context);
            name.setTextColor(Color.DKGRAY);
            name.setPadding(pad, 0, pad, 0);
            // Zero width with weight 1 lets the name take all the space left after the 28 dp
            // avatar and the amount, which keeps the amount at the right edge.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            value = new TextView(context);
            value.setTextColor(0xFFFF8D00);
            row.addView(value);
        }
    }
}
