/*
 * Binds eight child views of a HandselListItemView into its fields in the constructor, including
 * two LevelIcon views and a StrokedNumTextView, and sets them back to null in unbind. Within this
 * binder the fields change only in those two places, and unbind may run once.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class HandselListItemViewBinder<T extends HandselListItemView> implements Unbinder {
  protected T target;

  public HandselListItemViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tvNum = finder.findRequiredViewAsType(source, R.id.handsel_item_num, "field 'tvNum'", TextView.class);
    target.imgAvatars = finder.findRequiredViewAsType(source, R.id.handsel_item_avatars, "field 'imgAvatars'", SimpleDraweeView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.handsel_item_title, "field 'tvTitle'", NormalTypeFaceTextView.class);
    target.imgGender = finder.findRequiredViewAsType(source, R.id.handsel_item_gender, "field 'imgGender'", ImageView.class);
    // tvDes is bound to the view with id handsel_black_num, and userLevel below to level_icon, so
    // field names and ids differ; renaming either side means editing this mapping.
    target.tvDes = finder.findRequiredViewAsType(source, R.id.handsel_black_num, "field 'tvDes'", StrokedNumTextView.class);
    // spitLine is taken as a plain View with no type check.
    target.spitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'spitLine'");
    target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
    target.userLevel = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'userLevel'", LevelIcon.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNum = null;
    target.imgAvatars = null;
    target.tvTitle = null;
    target.imgGender = null;
    target.tvDes = null;
    target.spitLine = null;
    target.userVip = null;
    target.userLevel = null;

    this.target = null;
  }
}
