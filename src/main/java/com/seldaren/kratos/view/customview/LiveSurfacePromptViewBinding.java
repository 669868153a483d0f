/*
 * Connects four prompt and reconnection views of a LiveSurfacePromptView to its fields through
 * Butter Knife and releases them in unbind. Each bound instance supports exactly one unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class LiveSurfacePromptViewBinding<T extends LiveSurfacePromptView> implements Unbinder {
  protected T target;

  public LiveSurfacePromptViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The ids carry a surface_ prefix that the field names drop, so renaming either side must keep
    // these pairings intact.
    target.promptDescAbove = finder.findRequiredViewAsType(source, R.id.surface_prompt_desc_above, "field 'promptDescAbove'", ImageView.class);
    target.promptDescBellow = finder.findRequiredViewAsType(source, R.id.surface_prompt_desc_bellow, "field 'promptDescBellow'", ImageView.class);
    target.promptDescBellowBg = finder.findRequiredViewAsType(source, R.id.surface_prompt_desc_bellow_bg, "field 'promptDescBellowBg'", RelativeLayout.class);
    // Requires a SimpleDraweeView; any other class under this id throws during construction.
    target.surfaceReconnectionAvatarBg = finder.findRequiredViewAsType(source, R.id.surface_reconnection_avatar_bg, "field 'surfaceReconnectionAvatarBg'", SimpleDraweeView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Rejects unbinding a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.promptDescAbove = null;
    target.promptDescBellow = null;
    target.promptDescBellowBg = null;
    target.surfaceReconnectionAvatarBg = null;

    this.target = null;
  }
}
