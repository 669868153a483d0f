/*
 * Shows one SimpleDraweeView icon per emoji packet and tracks one highlighted index in selected.
 * highlightPacket only moves the highlight and notifies the old and new rows. selectPacket also
 * reports the packet to the listener. Tapping an icon calls selectPacket with the holder's current
 * adapter position. setPackets swaps the list without notifying.
 */
package com.seldaren.kratos.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.data.api.response.EmojiPacketResponse;
import com.seldaren.kratos.util.ScreenUtil;

import java.util.List;

/**
 * The bar of emoji packets under the emoji panel, one icon each. The packet whose page shows is
 * highlighted; tapping a packet tells the listener, which turns the panel to it.
 */
public class EmojiPacketAdapter extends RecyclerView.Adapter<EmojiPacketAdapter.PacketHolder> {

    public interface OnPacketSelectedListener {
        void onPacketSelected(int position, EmojiPacketResponse packet);
    }

    /**
     * Background of the highlighted icon. All other icons get 0, which is transparent.
     */
    private static final int SELECTED_BACKGROUND = 0xFFE0E0E0;

    private List<EmojiPacketResponse> packets;
    private OnPacketSelectedListener listener;
    /**
     * Starts at 0, so the first packet is highlighted before any call.
     */
    private int selected;

    public EmojiPacketAdapter(List<EmojiPacketResponse> packets) {
        this.packets = packets;
    }

    public void setPackets(List<EmojiPacketResponse> packets) {
        this.packets = packets;
    }

    public void setOnPacketSelectedListener(OnPacketSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the packet at position as if it had been tapped. */
    public void selectPacket(int position) {
        highlightPacket(position);
        // The highlight moves for any position, but the listener is told only when the position
        // lies inside the list and a listener is set.
        if (listener != null && position >= 0 && position < getItemCount()) {
            listener.onPacketSelected(position, packets.get(position));
        }
    }

    /** Marks the packet at position, whose page the panel shows. */
    public void highlightPacket(int position) {
        int old = selected;
        selected = position;
        // Both rows are notified so the old highlight is cleared. When old equals position, the
        // same row is notified twice.
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @Override
    public PacketHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleDraweeView icon = new SimpleDraweeView(parent.getContext());
        int size = ScreenUtil.dpToPx(44);
        int pad = ScreenUtil.dpToPx(8);
        icon.setPadding(pad, pad, pad, pad);
        icon.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new PacketHolder(icon);
    }

    @Override
    public void onBindViewHolder(PacketHolder holder, int position) {
        EmojiPacketResponse packet = packets.get(position);
        // Uses the keyboard icon URL, and falls back to the face URL when that one is null or
        // empty.
        String icon = TextUtils.isEmpty(packet.getPackageKeyboardUrl()) ? packet.getPackageFaceUrl()
                : packet.getPackageKeyboardUrl();
        holder.icon.setImageURI(icon);
        // The background is set on every bind, so a recycled icon loses a highlight it had for an
        // earlier packet.
        holder.icon.setBackgroundColor(position == selected ? SELECTED_BACKGROUND : 0);
        // The adapter position is read at tap time, so the tap follows the row after moves. A
        // detached holder gives -1, which is highlighted but not reported.
        holder.icon.setOnClickListener(v -> selectPacket(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return packets == null ? 0 : packets.size();
    }

    static class PacketHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView icon;

        PacketHolder(SimpleDraweeView icon) {
            super(icon);
            this.icon = icon;
        }
    }
}
