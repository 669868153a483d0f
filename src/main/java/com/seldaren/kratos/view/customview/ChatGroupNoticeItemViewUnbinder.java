/*
 * Binds the group notice text and time text views of a ChatGroupNoticeItemView from source by
 * resource id, throwing if either is missing or is not a TextView, and nulls both on unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class ChatGroupNoticeItemViewUnbinder<T extends ChatGroupNoticeItemView> implements Unbinder {
  protected T target;

  public ChatGroupNoticeItemViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.groupNoticeTextView = finder.findRequiredViewAsType(source, R.id.group_notice_textview, "field 'groupNoticeTextView'", TextView.class);
    target.timeTextView = finder.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
  }

  /**
   * Allowed once; the null check rejects any later call.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupNoticeTextView = null;
    target.timeTextView = null;

    this.target = null;
  }
}
