/*
 * Shows one row of a recommendation list: an avatar, a title, a description and a checkbox icon,
 * bound with ButterKnife after the layout is inflated. setData fills the row from a
 * RecommendFragment.RecommendItem and wires up the checkbox. A click flips the item's selected
 * flag, swaps the icon and posts an ADD or DELETE event with the item's position on the default
 * EventBus. The selection state lives in the item objects, while subscribers track which items are
 * chosen.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.event.RecommendOperationEvent;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.fragment.RecommendFragment;

import org.greenrobot.eventbus.EventBus;

public class RecommendItemView extends RelativeLayout {
  @BindView(R.id.recommend_item_avatars)
  SimpleDraweeView imgAvatars;
  @BindView(R.id.recommend_item_title)
  NormalTypeFaceTextView tvTitle;
  @BindView(R.id.recommend_item_des)
  NormalTypeFaceTextView tvDes;
  @BindView(R.id.content_top_spit_line)
  View spitLine;
  @BindView(R.id.recommend_item_checkbox)
  ImageView imgCheckbox;

  /**
   * Avatar size in pixels, computed once per instance and passed as both the width and the height
   * when the avatar URI is built.
   */
  private final int avatarSize = ScreenUtil.dpToPx(42.0F);

  public RecommendItemView(Context context) {
    super(context);
    initView();
  }

  public RecommendItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();

  }

  public RecommendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.recommend_item_new, this, true);
    ButterKnife.bind(this);
  }

  public void setData(RecommendFragment.RecommendItem item, boolean isLast) {
    this.tvTitle.setText(item.user.getNickName());
    this.tvDes.setText(item.user.getDescription());
    this.imgAvatars.setImageURI(DataClient.buildAvatarUri(item.user.getAvatar(), avatarSize, avatarSize, -1));
    if (item.selected) {
      imgCheckbox.setImageResource(R.drawable.btn_selected_icon);
    } else {
      imgCheckbox.setImageResource(R.drawable.btn_unselect_icon);
    }
    // The listener is replaced on every call, so a reused row acts on the item it was given most
    // recently.
    imgCheckbox.setOnClickListener(view -> onCheckboxClicked(item, view));
  }

  /**
   * Mutates the shared item, so a later setData for the same item shows the new state. For
   * example, a selected item becomes unselected, shows the unselect icon and posts DELETE for
   * item.position.
   */
  private void onCheckboxClicked(RecommendFragment.RecommendItem item, View view) {
    if (item.selected) {
      item.selected = false;
      imgCheckbox.setImageResource(R.drawable.btn_unselect_icon);
      EventBus.getDefault().post(new RecommendOperationEvent(item.position, RecommendOperationEvent.EventType.DELETE));
    } else {
      item.selected = true;
      imgCheckbox.setImageResource(R.drawable.btn_selected_icon);
      EventBus.getDefault().post(new RecommendOperationEvent(item.position, RecommendOperationEvent.EventType.ADD));

    }
  }
}
