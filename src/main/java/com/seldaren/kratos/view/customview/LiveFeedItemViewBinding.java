/*
 * Connects twelve child views of a LiveFeedItemView to the target's fields during construction.
 * Most are TextViews, alongside two SimpleDraweeView images, two layouts, an ImageView and one
 * untyped View. unbind reverses this by nulling each field and then its own target reference, and
 * it refuses to run a second time.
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

public class LiveFeedItemViewBinding<T extends LiveFeedItemView> implements Unbinder {
  protected T target;

  public LiveFeedItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: a missing or mistyped view makes the constructor throw with the
    // quoted field name, and the fields assigned before it stay set.
    target.tvNickName = finder.findRequiredViewAsType(source, R.id.nick_name, "field 'tvNickName'",
        TextView.class);
    target.imgCover = finder.findRequiredViewAsType(source, R.id.live_cover, "field 'imgCover'",
        SimpleDraweeView.class);
    target.tvLiveCurrentGameName = finder.findRequiredViewAsType(source, R.id.tv_live_current_game_name,
        "field 'tvLiveCurrentGameName'", TextView.class);
    target.mTvLocation = finder.findRequiredViewAsType(source, R.id.location, "field 'mTvLocation'",
        TextView.class);
    target.liveCurrentUserCount = finder.findRequiredViewAsType(source, R.id.live_current_user_count,
        "field 'liveCurrentUserCount'", TextView.class
    );
    target.rlGameNameLayout = finder.findRequiredViewAsType(source, R.id.rl_game_name_layout,
        "field 'rlGameNameLayout'", RelativeLayout.class
    );
    // The field rlLiveStateLayout is a LinearLayout and the lookup casts to that class. Changing
    // the root type of live_state_layout therefore needs a matching change here.
    target.rlLiveStateLayout = finder.findRequiredViewAsType(source, R.id.live_state_layout, "field 'rlLiveStateLayout'",
        LinearLayout.class
    );
    target.mTxtLiveCurrentSate = finder.findRequiredViewAsType(source, R.id.tv_liveing_current_state,
        "field 'mTxtLiveCurrentSate'", TextView.class
    );
    // liveStatusLiving uses findRequiredView with no type argument, so it is stored as a plain
    // View and there is no class to check.
    target.liveStatusLiving = finder.findRequiredView(source, R.id.live_status_living, "field 'liveStatusLiving'");
    target.imageviewAvatar = finder.findRequiredViewAsType(source, R.id.imageview_avatar, "field 'imageviewAvatar'",
        SimpleDraweeView.class
    );
    target.stvRoomDescription = finder.findRequiredViewAsType(source, R.id.stv_room_description, "field 'stvRoomDescription'",
        TextView.class
    );
    target.ivGameTypeIcon = finder.findRequiredViewAsType(source, R.id.iv_game_type_icon, "field 'ivGameTypeIcon'",
        ImageView.class
    );
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNickName = null;
    target.imgCover = null;
    target.tvLiveCurrentGameName = null;
    target.mTvLocation = null;
    target.liveCurrentUserCount = null;
    target.rlGameNameLayout = null;
    target.rlLiveStateLayout = null;
    target.mTxtLiveCurrentSate = null;
    target.liveStatusLiving = null;
    target.imageviewAvatar = null;
    target.stvRoomDescription = null;
    target.ivGameTypeIcon = null;

    this.target = null;
  }
}
