/*
 * Binds seven views of the layout into a PrivateLiveInfoDialog's fields and clears them on unbind;
 * each lookup throws if its id is absent or mistyped, and unbind works only once, throwing when
 * called again.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class PrivateLiveInfoDialogViewBinder<T extends PrivateLiveInfoDialog> implements Unbinder {
  protected T target;

  public PrivateLiveInfoDialogViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    // tag is fetched as a plain View with no type check, unlike the other lookups.
    target.tag = finder.findRequiredView(source, R.id.tag, "field 'tag'");
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", NormalTypeFaceTextView.class);
    target.des = finder.findRequiredViewAsType(source, R.id.des, "field 'des'", NormalTypeFaceTextView.class);
    target.cancel = finder.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", NormalTypeFaceTextView.class);
    target.join = finder.findRequiredViewAsType(source, R.id.join, "field 'join'", NormalTypeFaceTextView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls exactly the fields set in the constructor, so none of the dialog's views outlive the
    // binding.
    target.avatar = null;
    target.tag = null;
    target.userName = null;
    target.des = null;
    target.cancel = null;
    target.join = null;
    target.contentLayout = null;

    // Marks the binder as cleared; a later call hits the exception above.
    this.target = null;
  }
}
