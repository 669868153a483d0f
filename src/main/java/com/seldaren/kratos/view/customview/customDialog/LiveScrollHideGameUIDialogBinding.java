/*
 * Binds seven views of a LiveScrollHideGameUIDialog into its fields: a LinearLayout content area,
 * a RelativeLayout for each scroll direction, and two ImageViews for each direction. unbind clears
 * all seven and then the target, so it may run only once.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class LiveScrollHideGameUIDialogBinding<T extends LiveScrollHideGameUIDialog> implements Unbinder {
  protected T target;

  public LiveScrollHideGameUIDialogBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The id hide_game_dialog_content must refer to a LinearLayout, or the cast in this lookup
    // fails.
    target.hideGameDialogContent = finder.findRequiredViewAsType(source, R.id.hide_game_dialog_content, "field 'hideGameDialogContent'", LinearLayout.class);
    target.rlScrollDownLayout = finder.findRequiredViewAsType(source, R.id.rl_scroll_down_layout, "field 'rlScrollDownLayout'", RelativeLayout.class);
    target.rlScrollUpLayout = finder.findRequiredViewAsType(source, R.id.rl_scroll_up_layout, "field 'rlScrollUpLayout'", RelativeLayout.class);
    target.ivScrollDown = finder.findRequiredViewAsType(source, R.id.iv_scroll_down, "field 'ivScrollDown'", ImageView.class);
    target.ivScrollUp = finder.findRequiredViewAsType(source, R.id.iv_scroll_up, "field 'ivScrollUp'", ImageView.class);
    // The hand views are bound separately from the plain scroll images, one per direction.
    target.ivScrollDownHand = finder.findRequiredViewAsType(source, R.id.iv_scroll_down_hand, "field 'ivScrollDownHand'", ImageView.class);
    target.ivScrollUpHand = finder.findRequiredViewAsType(source, R.id.iv_scroll_up_hand, "field 'ivScrollUpHand'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeat call, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hideGameDialogContent = null;
    target.rlScrollDownLayout = null;
    target.rlScrollUpLayout = null;
    target.ivScrollDown = null;
    target.ivScrollUp = null;
    target.ivScrollDownHand = null;
    target.ivScrollUpHand = null;

    // Clearing target after the fields is what arms the check above for any later call.
    this.target = null;
  }
}
