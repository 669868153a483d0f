/*
 * Attaches ten views from LivePreviewFragment's layout to the fragment's fields and detaches them
 * again: the constructor looks each one up by id in source, checks its class and assigns it, while
 * unbind writes null into the same fields and then drops its own reference to the fragment.
 * Construction and unbind pair once, since unbind refuses to run twice.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.StrokedNumTextView;

public class LivePreviewFragmentViewBinding<T extends LivePreviewFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so if an id is missing or its view has another class, the constructor
   * throws part way and the fields assigned before that point stay set.
   */
  public LivePreviewFragmentViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.loadingView = finder.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", SimpleDraweeView.class);
    target.playerUserAvatarView = finder.findRequiredViewAsType(source, R.id.player_user_avatar_view, "field 'playerUserAvatarView'", SimpleDraweeView.class);
    target.playerUserAvatarLayout = finder.findRequiredViewAsType(source, R.id.player_user_avatar_layout, "field 'playerUserAvatarLayout'", RelativeLayout.class);
    target.playerName = finder.findRequiredViewAsType(source, R.id.player_name, "field 'playerName'", KratosTextView.class);
    target.currentUserCount = finder.findRequiredViewAsType(source, R.id.current_user_count, "field 'currentUserCount'", StrokedNumTextView.class);
    target.userCountSuffix = finder.findRequiredViewAsType(source, R.id.user_count_suffix, "field 'userCountSuffix'", NormalTypeFaceTextView.class);
    target.playerInfo = finder.findRequiredViewAsType(source, R.id.player_info, "field 'playerInfo'", RelativeLayout.class);
    target.liveDimdBlance = finder.findRequiredViewAsType(source, R.id.live_dimd_blance, "field 'liveDimdBlance'", StrokedNumTextView.class);
    target.liveDimdBlanceLayout = finder.findRequiredViewAsType(source, R.id.live_dimd_blance_layout, "field 'liveDimdBlanceLayout'", LinearLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the null check and all ten clears work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadingView = null;
    target.playerUserAvatarView = null;
    target.playerUserAvatarLayout = null;
    target.playerName = null;
    target.currentUserCount = null;
    target.userCountSuffix = null;
    target.playerInfo = null;
    target.liveDimdBlance = null;
    target.liveDimdBlanceLayout = null;
    target.contentLayout = null;

    // Nulling target last is what makes a later unbind reach the IllegalStateException above.
    this.target = null;
  }
}
