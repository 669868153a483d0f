/*
 * Renders one task row. bindItem fills the title, image, bonus text and a status area from a
 * TaskItem. For a claimable task it also wires the receive icon, so a tap posts a
 * LiveTaskReceiverEvent on the default EventBus. Both constructors inflate the layout into this
 * view and bind the fields, so the fields are set before any bindItem call.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.TaskItem;
import com.seldaren.kratos.event.LiveTaskReceiverEvent;

import org.greenrobot.eventbus.EventBus;

public class LiveTaskItemView extends RelativeLayout {
  @BindView(R.id.iv_receiver) ImageView ivReceiver;
  @BindView(R.id.tv_share_title) TextView mShareTitle;
  @BindView(R.id.iv_task) SimpleDraweeView mTaskImage;
  @BindView(R.id.tv_coin) TextView mCoin;
  @BindView(R.id.tv_count) TextView mCount;

  public LiveTaskItemView(Context context) {
    super(context);
    initView();
  }

  public LiveTaskItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  /**
   * Inflating with attachToRoot true makes this view the layout's parent, so
   * ButterKnife.bind(this) finds the ids among its children; binding must come after inflation.
   */
  private void initView() {
    LayoutInflater inflater =
        (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.item_live_task, this, true);
    ButterKnife.bind(this);
  }

  public void bindItem(final TaskItem data, final int index, final int size) {
    // An empty or null copy sets an empty string, so a second bindItem call does not leave the
    // earlier title showing.
    if (!TextUtils.isEmpty(data.getCopyWriter())) {
      mShareTitle.setText(data.getCopyWriter());
    } else {
      mShareTitle.setText("");
    }
    // With a URL, DataClient.buildResizedImageUrl is given the same dimension-resource pixel size
    // twice plus -1. Without one, the local gift drawable is shown.
    if (!TextUtils.isEmpty(data.getImgUrl())) {
      int size1 = getResources().getDimensionPixelSize(R.dimen.his_live_chat_recycler_view_bottom_padding);
      int size2 = getResources().getDimensionPixelSize(R.dimen.his_live_chat_recycler_view_bottom_padding);
      mTaskImage.setImageURI(DataClient.buildResizedImageUrl(data.getImgUrl(), size1, size2, -1));
    } else {
      mTaskImage.setImageResource(R.drawable.live_tast_gift);
    }
    // win_coin is a format string whose placeholder takes the bonus value.
    mCoin.setText(String.format(getContext().getString(R.string.win_coin), data.getBonus()));
    // Status 1 shows progress as current/needed, so 3 and 5 give "3/5". Statuses 2 and 3 hide the
    // count and show the receive icon with different drawables. Any other status changes no
    // visibility.
    switch (data.getStatus()) {
      case 1:
        mCount.setText(data.getCurrentCount() + "/" + data.getFinishNeedCount());
        mCount.setVisibility(VISIBLE);
        ivReceiver.setVisibility(GONE);
        break;
      case 2:
        mCount.setVisibility(GONE);
        ivReceiver.setVisibility(VISIBLE);
        ivReceiver.setImageResource(R.drawable.live_task_receiver_win);
        break;
      case 3:
        mCount.setVisibility(GONE);
        ivReceiver.setVisibility(VISIBLE);
        ivReceiver.setImageResource(R.drawable.live_task_use_receiver);
        break;
    }
    // Only a finished, not yet received task can be claimed
    if (data.getStatus() == 2) {
      // The lambda captures this bind's data, index and size. The else branch clears the listener,
      // so a view rebound with another status cannot post an event for an earlier task.
      ivReceiver.setOnClickListener(view -> onReceiverClick(data, index, size, view));
    } else {
      ivReceiver.setOnClickListener(null);
    }
  }

  /**
   * The event carries the task, the receive icon, and the row's index and list size to subscribers
   * of the default EventBus.
   */
  final void onReceiverClick(TaskItem data, int index, int size, View view) {
    EventBus.getDefault().post(new LiveTaskReceiverEvent(data, ivReceiver, index, size));
  }
}
