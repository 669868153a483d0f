/*
 * Connects a live feed item view to its layout: the constructor resolves thirteen children of the
 * source through a Butter Knife Finder and assigns each to a field of the target, and unbind sets
 * the same thirteen fields and its own target to null. Lookups run in order, so the first missing
 * id stops the rest and leaves earlier fields assigned.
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

public class NormalLiveFeedItemBinding<T extends NormalLiveFeedItemView> implements Unbinder {
    protected T target;

    public NormalLiveFeedItemBinding(T target, Finder finder, Object source) {
        // Set before any lookup, so it stays set even if a later lookup throws.
        this.target = target;
        target.tvLiveCurrentGameName = finder.findRequiredViewAsType(source, R.id.tv_live_current_game_name, "field 'tvLiveCurrentGameName'", TextView.class);
        target.liveCurrentUserCount = finder.findRequiredViewAsType(source, R.id.live_current_user_count, "field 'liveCurrentUserCount'", TextView.class);
        target.rlGameNameLayout = finder.findRequiredViewAsType(source, R.id.rl_game_name_layout, "field 'rlGameNameLayout'", RelativeLayout.class);
        // Typed as LinearLayout even though the field name starts with rl; the view with this id
        // must be a LinearLayout or the typed lookup fails.
        target.rlLiveStateLayout = finder.findRequiredViewAsType(source, R.id.live_state_layout, "field 'rlLiveStateLayout'", LinearLayout.class);
        target.mTxtLiveCurrentSate = finder.findRequiredViewAsType(source, R.id.tv_liveing_current_state, "field 'mTxtLiveCurrentSate'", TextView.class);
        // Untyped lookup, so the living-status indicator may be any View.
        target.liveStatusLiving = finder.findRequiredView(source, R.id.live_status_living, "field 'liveStatusLiving'");
        target.imageviewAvatar = finder.findRequiredViewAsType(source, R.id.imageview_avatar, "field 'imageviewAvatar'", SimpleDraweeView.class);
        target.playerUserAvatarView = finder.findRequiredViewAsType(source, R.id.player_user_avatar_view, "field 'playerUserAvatarView'", SimpleDraweeView.class);
        // The nickname field uses nick_name, the same id the enter-room binding assigns to its
        // content field.
        target.tvNickName = finder.findRequiredViewAsType(source, R.id.nick_name, "field 'tvNickName'", TextView.class);
        target.mTvLocation = finder.findRequiredViewAsType(source, R.id.location, "field 'mTvLocation'", TextView.class);
        target.llRoomDesLayout = finder.findRequiredViewAsType(source, R.id.ll_room_des_layout, "field 'llRoomDesLayout'", LinearLayout.class);
        target.stvRoomDescription = finder.findRequiredViewAsType(source, R.id.stv_room_description, "field 'stvRoomDescription'", TextView.class);
        target.ivGameTypeIcon = finder.findRequiredViewAsType(source, R.id.iv_game_type_icon, "field 'ivGameTypeIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Only the first unbind succeeds; later calls throw because target is null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvLiveCurrentGameName = null;
        target.liveCurrentUserCount = null;
        target.rlGameNameLayout = null;
        target.rlLiveStateLayout = null;
        target.mTxtLiveCurrentSate = null;
        target.liveStatusLiving = null;
        target.imageviewAvatar = null;
        target.playerUserAvatarView = null;
        target.tvNickName = null;
        target.mTvLocation = null;
        target.llRoomDesLayout = null;
        target.stvRoomDescription = null;
        target.ivGameTypeIcon = null;
        // Clearing target marks the binding as released, so a repeat unbind is caught by the check
        // above.
        this.target = null;
    }
}
