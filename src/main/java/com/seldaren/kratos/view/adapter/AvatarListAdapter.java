/*
 * Shows a row of round avatar images for a list of group-creation items and reports taps on them
 * to an optional ItemClickListener. Each holder is built in code as a circular image view with a
 * border and a left margin. Binding loads the avatar URL of the item's user and attaches an
 * AvatarClickListener, which calls back through access$3100 into dispatchItemClick. The items and
 * the listener can both be replaced after construction.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.presenter.ChatGroupCreatePresenter;
import com.seldaren.kratos.util.ScreenUtil;

import java.util.List;

public class AvatarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Only rows bound while this is non-null get a click listener, so setting it later takes
     * effect on each row at its next bind.
     */
    private ItemClickListener listener;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<ChatGroupCreatePresenter.Item> items;

    private class AvatarHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView avatarView;

        public AvatarHolder(SimpleDraweeView itemView) {
            super(itemView);
            this.avatarView = itemView;
        }
    }

    public interface ItemClickListener {
        void onItemClick(ChatGroupCreatePresenter.Item item);
    }

    public AvatarListAdapter(List<ChatGroupCreatePresenter.Item> list, Context context) {
        this.items = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        SimpleDraweeView imageView = new SimpleDraweeView(this.context);
        // The view is 34dp square, while onBindViewHolder requests the image at 32dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dp2px(34.0f), ScreenUtil.dp2px(34.0f));
        params.setMargins((int) this.context.getResources().getDimension(R.dimen.rv_size), 0, 0, 0);
        imageView.setLayoutParams(params);
        RoundingParams builder = RoundingParams.asCircle();
        // The border colour -1 is the ARGB int for opaque white, and the 2dp width is converted to
        // pixels.
        builder.setBorder(-1, ScreenUtil.dp2px(2.0f));
        imageView.getHierarchy().setRoundingParams(builder);
        return new AvatarHolder(imageView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AvatarHolder holder = (AvatarHolder) viewHolder;
        holder.avatarView.setImageURI(DataClient.buildImageUrl(this.items.get(position).getUser().getAvatar(), ScreenUtil.dp2px(32.0f), ScreenUtil.dp2px(32.0f), -1));
        if (this.listener != null) {
            // A new listener is made on each bind, so the captured position matches the row just
            // bound.
            holder.avatarView.setOnClickListener(AvatarClickListener.create(this, position));
        }
    }

    /**
     * Looks the item up by the position captured at bind time, and is reached only through
     * listeners attached while a listener was set.
     */
    private void dispatchItemClick(int position, View v) {
        this.listener.onItemClick(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public void setItems(List<ChatGroupCreatePresenter.Item> items) {
        // Replaces the list without notifying, so the caller must trigger a RecyclerView notify
        // for the change to show.
        this.items = items;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    // Lets the click listener class reach the private click handler.
    static void access$3100(AvatarListAdapter adapter, int position, View view) {
        adapter.dispatchItemClick(position, view);
    }
}
