/*
 * Binds a photo directory view's cover image, name text and count text by resource id through the
 * supplied finder. It releases them again in unbind().
 */
package com.seldaren.kratos.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class PhotoDirectoryViewUnbinder<T extends PhotoDirectoryView> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and typed. A missing id, or a view of another class, makes the finder
   * fail.
   */
  public PhotoDirectoryViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.coverView = finder.findRequiredViewAsType(source, R.id.cover_view, "field 'coverView'",
        SimpleDraweeView.class);
    target.nameTextView = finder.findRequiredViewAsType(source, R.id.directory_name_textview, "field 'nameTextView'",
        TextView.class);
    target.countTextView = finder.findRequiredViewAsType(source, R.id.count_textivew, "field 'countTextView'",
        TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed per instance. Afterwards target is null and this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.coverView = null;
    target.nameTextView = null;
    target.countTextView = null;

    this.target = null;
  }
}
