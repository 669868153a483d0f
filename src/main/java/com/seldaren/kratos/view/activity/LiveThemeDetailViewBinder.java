/*
 * Fills sixteen view fields of a LiveThemeDetailActivity from a view source and later clears them.
 * The constructor looks up each view by resource id through the Finder and stores it on the
 * target, so those fields are usable once construction returns. unbind nulls the same sixteen
 * fields and drops the target, which makes a second unbind fail.
 */
package com.seldaren.kratos.view.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class LiveThemeDetailViewBinder<T extends LiveThemeDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses a null value here to detect that the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * Each lookup is required, so an id missing from source makes the Butter Knife finder throw,
   * naming the field from the quoted description. The constructor then stops and leaves the
   * earlier fields already assigned.
   */
  public LiveThemeDetailViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.gameImage = finder.findRequiredViewAsType(source, R.id.game_image, "field 'gameImage'", SimpleDraweeView.class);
    target.levelLeftText = finder.findRequiredViewAsType(source, R.id.level_left_text, "field 'levelLeftText'", TextView.class);
    target.levelRightText = finder.findRequiredViewAsType(source, R.id.level_right_text, "field 'levelRightText'", TextView.class);
    target.levelButton = finder.findRequiredViewAsType(source, R.id.level_button, "field 'levelButton'", RelativeLayout.class);
    target.backgroundImage = finder.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", SimpleDraweeView.class);
    target.topImage = finder.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", SimpleDraweeView.class);
    target.bottomImage = finder.findRequiredViewAsType(source, R.id.bottom_image, "field 'bottomImage'", SimpleDraweeView.class);
    // Unlike its neighbours, backIcon is fetched without a target class, so the field receives the
    // found view without a cast to a specific widget type.
    target.backIcon = finder.findRequiredView(source, R.id.back_icon, "field 'backIcon'");
    target.backText = finder.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    target.backButton = finder.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", RelativeLayout.class);
    target.buyLeftText = finder.findRequiredViewAsType(source, R.id.buy_left_text, "field 'buyLeftText'", TextView.class);
    target.buyRightText = finder.findRequiredViewAsType(source, R.id.buy_right_text, "field 'buyRightText'", TextView.class);
    target.buyButton = finder.findRequiredViewAsType(source, R.id.buy_button, "field 'buyButton'", RelativeLayout.class);
    target.presentLeftText = finder.findRequiredViewAsType(source, R.id.present_left_text, "field 'presentLeftText'", TextView.class);
    target.presentRightText = finder.findRequiredViewAsType(source, R.id.present_right_text, "field 'presentRightText'", TextView.class);
    target.presentButton = finder.findRequiredViewAsType(source, R.id.present_button, "field 'presentButton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first, so the null check below and all the clearing act on the
    // same reference.
    T target = this.target;
    // The first unbind sets target to null at its end, so any further call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gameImage = null;
    target.levelLeftText = null;
    target.levelRightText = null;
    target.levelButton = null;
    target.backgroundImage = null;
    target.topImage = null;
    target.bottomImage = null;
    target.backIcon = null;
    target.backText = null;
    target.backButton = null;
    target.buyLeftText = null;
    target.buyRightText = null;
    target.buyButton = null;
    target.presentLeftText = null;
    target.presentRightText = null;
    target.presentButton = null;

    // Dropping the reference lets the activity be released and arms the repeat-unbind check above.
    this.target = null;
  }
}
