/*
 * Binds the view fields of a BigImageActivity to views found by resource id in a source object,
 * and clears them again when unbound. The constructor keeps the target and sets each field through
 * the Finder. unbind nulls those same eighteen fields and then drops the target. Calls must follow
 * this order: construct once, then call unbind at most once, because a second call throws.
 */
package com.seldaren.kratos.view.activity;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.FixedViewPager;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

/**
 * The type bound accepts BigImageActivity or any subclass, so one binder serves them all. The
 * fields are written directly, so they must be visible to this package.
 */
public class BigImageActivityBinder<T extends BigImageActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. The null after unbind is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The source is handed to the Finder unchanged, so the same binder works with any source kind
   * the Finder supports. Each string names the field in the error the Finder raises when a
   * required id has no view.
   */
  public BigImageActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.vgContainer = finder.findRequiredViewAsType(source, R.id.big_image_container, "field 'vgContainer'", ViewGroup.class);
    // vBackGround and ivClose are looked up without a class argument, so no view type is checked
    // for these two, unlike the others.
    target.vBackGround = finder.findRequiredView(source, R.id.big_image_background, "field 'vBackGround'");
    target.vgLayout = finder.findRequiredViewAsType(source, R.id.big_image_layout, "field 'vgLayout'", ViewGroup.class);
    target.vpBigImage = finder.findRequiredViewAsType(source, R.id.big_image_view_pager, "field 'vpBigImage'", FixedViewPager.class);
    target.ivClose = finder.findRequiredView(source, R.id.big_image_close, "field 'ivClose'");
    target.tvIndex = finder.findRequiredViewAsType(source, R.id.big_image_index, "field 'tvIndex'", NormalTypeFaceTextView.class);
    // The popular_users, btn_category, mine_operation, save and cancel ids must all exist in the
    // same inflated hierarchy as the big_image ids, or construction fails here.
    target.sdvAvatar = finder.findRequiredViewAsType(source, R.id.popular_users_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    target.vgUserInfo = finder.findRequiredViewAsType(source, R.id.popular_users_info, "field 'vgUserInfo'", ViewGroup.class);
    target.ctvUserName = finder.findRequiredViewAsType(source, R.id.popular_users_username, "field 'ctvUserName'", NormalTypeFaceTextView.class);
    target.ctvDes = finder.findRequiredViewAsType(source, R.id.popular_users_des, "field 'ctvDes'", NormalTypeFaceTextView.class);
    target.btnCategory = finder.findRequiredViewAsType(source, R.id.btn_category_ll, "field 'btnCategory'", LinearLayout.class);
    target.ctvFollow = finder.findRequiredViewAsType(source, R.id.popular_users_follow, "field 'ctvFollow'", NormalTypeFaceTextView.class);
    target.vgMineOperation = finder.findRequiredViewAsType(source, R.id.mine_operation, "field 'vgMineOperation'", ViewGroup.class);
    target.vgSaveOperation = finder.findRequiredViewAsType(source, R.id.save_operation, "field 'vgSaveOperation'", ViewGroup.class);
    target.tvSaveAlbum = finder.findRequiredViewAsType(source, R.id.save, "field 'tvSaveAlbum'", NormalTypeFaceTextView.class);
    target.tvCancelSave = finder.findRequiredViewAsType(source, R.id.cancel, "field 'tvCancelSave'", NormalTypeFaceTextView.class);
    target.tvSetAvatar = finder.findRequiredViewAsType(source, R.id.mine_operation_set_avatar, "field 'tvSetAvatar'", NormalTypeFaceTextView.class);
    target.tvDeleteImage = finder.findRequiredViewAsType(source, R.id.mine_operation_delete_image, "field 'tvDeleteImage'", NormalTypeFaceTextView.class);
  }

  /**
   * Runs in the reverse direction of the constructor, clearing every field it set so the views are
   * no longer held through the activity.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second unbind reaches this check after this.target was nulled below, so it throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vgContainer = null;
    target.vBackGround = null;
    target.vgLayout = null;
    target.vpBigImage = null;
    target.ivClose = null;
    target.tvIndex = null;
    target.sdvAvatar = null;
    target.vgUserInfo = null;
    target.ctvUserName = null;
    target.ctvDes = null;
    target.btnCategory = null;
    target.ctvFollow = null;
    target.vgMineOperation = null;
    target.vgSaveOperation = null;
    target.tvSaveAlbum = null;
    target.tvCancelSave = null;
    target.tvSetAvatar = null;
    target.tvDeleteImage = null;

    // Cleared last, after the fields, so this binder no longer references the activity and any
    // later unbind call fails at the check above.
    this.target = null;
  }
}
