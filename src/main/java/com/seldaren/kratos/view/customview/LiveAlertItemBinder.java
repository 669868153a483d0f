/*
 * Binds the avatar image and four text labels (name, description, key description, time) of a
 * LiveAlertItemView by id from source, and clears all five plus the target on unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class LiveAlertItemBinder<T extends LiveAlertItemView> implements Unbinder {
  protected T target;

  public LiveAlertItemBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in field order; the first missing id throws and leaves the later fields unset.
    target.alertAvatar = finder.findRequiredViewAsType(source, R.id.alert_avatar, "field 'alertAvatar'", SimpleDraweeView.class);
    target.alertName = finder.findRequiredViewAsType(source, R.id.alert_name, "field 'alertName'", TextView.class);
    target.alertDesc = finder.findRequiredViewAsType(source, R.id.alert_desc, "field 'alertDesc'", TextView.class);
    target.alertKeyDesc = finder.findRequiredViewAsType(source, R.id.alert_key_desc, "field 'alertKeyDesc'", TextView.class);
    target.alertTime = finder.findRequiredViewAsType(source, R.id.alert_time, "field 'alertTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, since target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.alertAvatar = null;
    target.alertName = null;
    target.alertDesc = null;
    target.alertKeyDesc = null;
    target.alertTime = null;

    this.target = null;
  }
}
