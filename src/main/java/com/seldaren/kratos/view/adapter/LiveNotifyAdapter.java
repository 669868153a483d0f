/*
 * Shows live notification rows in a RecyclerView from a list of NotifyItem. Each row is inflated
 * from a layout, and its holder looks up the child views once. Binding fills the title, picks the
 * content text and loads an avatar from a URL built by DataClient at 40 dp square. It also wires
 * three click targets to the LiveNotifyListener given through setListener, which is optional. The
 * list is held by reference and is not copied.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.customview.LiveNotifyView;

import java.util.List;

public class LiveNotifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Avatar edge in pixels, worked out once from 40 dp when the class loads and used for both width
   * and height of the requested image.
   */
  private static final int avatarSize = ScreenUtil.dpToPx(40.0F);
  Context context;
  LayoutInflater inflater;
  List<LiveNotifyView.NotifyItem> notifies;
  LiveNotifyListener listener;

  public LiveNotifyAdapter(Context context, List<LiveNotifyView.NotifyItem> notifies) {
    this.context = context;
    this.notifies = notifies;
    this.inflater = LayoutInflater.from(context);
  }

  public void setListener(LiveNotifyListener listener) {
    this.listener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The row is inflated against the parent but not attached to it, so it gets the parent's
    // layout params while RecyclerView does the attaching.
    View rootView = inflater.inflate(R.layout.live_notify_item_layout, parent, false);
    return new LiveNotifyViewHolder(rootView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    final LiveNotifyViewHolder viewHolder = (LiveNotifyViewHolder) holder;
    final LiveNotifyView.NotifyItem item = notifies.get(position);

    // RoomInfoPushHandler puts the room's description in id, the message in avatar and the owner's
    // avatar URL in content. When item.id is empty, the content text falls back to item.avatar.
    if (TextUtils.isEmpty(item.id)) {
      viewHolder.contentText.setText(item.avatar);
    } else {
      viewHolder.contentText.setText(item.id);
    }

    viewHolder.titleText.setText(item.nickname);
    // Holders are recycled, so the image is cleared first; otherwise an item with no avatar URL
    // would keep the previous row's picture.
    viewHolder.avatarView.setImageDrawable(null);

    if (!TextUtils.isEmpty(item.content)) {
      Uri uri = DataClient.getImageUri(item.content, avatarSize, avatarSize, -1);
      viewHolder.avatarView.setImageURI(uri);
    }

    // Listeners are reset on every bind and capture this bind's position and item, so a row must
    // be rebound after items shift. Clicks are dropped while no listener is set. In LiveNotifyView,
    // onItemClick without entering dismisses the row, and onDeleteClick asks whether to enter the room.
    viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        if (listener != null) {
          // This is the only onItemClick call in the adapter, and it always passes shouldEnter as
          // false.
          listener.onItemClick(viewHolder.root, position, item, false);
        }
      }
    });

    viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        if (listener != null) {
          // The avatar and the content panel report the same onDeleteClick with the same row view
          // and position, so tapping either does the same thing.
          listener.onDeleteClick(viewHolder.root, position);
        }
      }
    });

    viewHolder.contentPanel.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onDeleteClick(viewHolder.root, position);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    // notifies must not be null; unlike some other adapters here, there is no null check before
    // size is read.
    return notifies.size();
  }

  private class LiveNotifyViewHolder extends RecyclerView.ViewHolder {
    View root;
    View deleteButton;
    TextView contentText;
    TextView titleText;
    SimpleDraweeView avatarView;
    View contentPanel;

    public LiveNotifyViewHolder(View rootView) {
      super(rootView);
      root = rootView;
      deleteButton = rootView.findViewById(R.id.del_button);
      contentText = (TextView) rootView.findViewById(R.id.content);
      titleText = (TextView) rootView.findViewById(R.id.title);
      avatarView = (SimpleDraweeView) rootView.findViewById(R.id.avatar_view);
      contentPanel = rootView.findViewById(R.id.content_panel);
    }
  }

  public interface LiveNotifyListener {
    void onItemClick(View v, int position, LiveNotifyView.NotifyItem item, boolean shouldEnter);

    void onDeleteClick(View v, int position);
  }
}
