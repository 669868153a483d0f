/*
 * Binds thirteen child views of a HistoryFollowItemView into its fields in the constructor and
 * nulls them in unbind. They cover an avatar, a cover image, name and location texts, game-type
 * and live-state views, a user count and a room description. All thirteen are required: a missing
 * id or a wrong class throws from the constructor, and unbind throws if it runs after the bindings
 * were already cleared.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class HistoryFollowItemViewBinder<T extends HistoryFollowItemView> implements Unbinder {
  protected T target;

  public HistoryFollowItemViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.playerUserAvatarView = finder.findRequiredViewAsType(source, R.id.player_user_avatar_view, "field 'playerUserAvatarView'", SimpleDraweeView.class);
    // imgCover reads the id live_cover and mTvLocation below reads location, so several field
    // names do not match their ids; keep the mapping in sync when renaming either side.
    target.imgCover = finder.findRequiredViewAsType(source, R.id.live_cover, "field 'imgCover'", SimpleDraweeView.class);
    target.tvNickName = finder.findRequiredViewAsType(source, R.id.nick_name, "field 'tvNickName'", TextView.class);
    target.mTvLocation = finder.findRequiredViewAsType(source, R.id.location, "field 'mTvLocation'", TextView.class);
    target.ivGameTypeIcon = finder.findRequiredViewAsType(source, R.id.iv_game_type_icon, "field 'ivGameTypeIcon'", ImageView.class);
    target.rlGameNameLayout = finder.findRequiredViewAsType(source, R.id.rl_game_name_layout, "field 'rlGameNameLayout'", RelativeLayout.class);
    // rlLiveStateLayout is checked as a LinearLayout, so the layout must declare live_state_layout
    // as a LinearLayout or a subclass of it.
    target.rlLiveStateLayout = finder.findRequiredViewAsType(source, R.id.live_state_layout, "field 'rlLiveStateLayout'", LinearLayout.class);
    target.mTxtLiveCurrentSate = finder.findRequiredViewAsType(source, R.id.tv_liveing_current_state, "field 'mTxtLiveCurrentSate'", TextView.class);
    // liveStatusLiving is taken as a plain View without a type check.
    target.liveStatusLiving = finder.findRequiredView(source, R.id.live_status_living, "field 'liveStatusLiving'");
    target.tvLiveCurrentGameName = finder.findRequiredViewAsType(source, R.id.tv_live_current_game_name, "field 'tvLiveCurrentGameName'", TextView.class);
    target.liveCurrentUserCount = finder.findRequiredViewAsType(source, R.id.live_current_user_count, "field 'liveCurrentUserCount'", TextView.class);
    target.llRoomDesLayout = finder.findRequiredViewAsType(source, R.id.ll_room_des_layout, "field 'llRoomDesLayout'", LinearLayout.class);
    // stvRoomDescription only has to be a TextView, so any TextView subclass in the layout
    // satisfies the check.
    target.stvRoomDescription = finder.findRequiredViewAsType(source, R.id.stv_room_description, "field 'stvRoomDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playerUserAvatarView = null;
    target.imgCover = null;
    target.tvNickName = null;
    target.mTvLocation = null;
    target.ivGameTypeIcon = null;
    target.rlGameNameLayout = null;
    target.rlLiveStateLayout = null;
    target.mTxtLiveCurrentSate = null;
    target.liveStatusLiving = null;
    target.tvLiveCurrentGameName = null;
    target.liveCurrentUserCount = null;
    target.llRoomDesLayout = null;
    target.stvRoomDescription = null;

    this.target = null;
  }
}
