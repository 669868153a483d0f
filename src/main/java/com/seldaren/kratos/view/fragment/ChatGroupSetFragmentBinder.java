/*
 * Binds five views of the group settings screen into a ChatGroupSetFragment and clears them on
 * unbind. Construction looks up each view by id through ButterKnife's Finder and casts it. unbind
 * nulls the same fields and then the target, so each binder can be unbound only once.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class ChatGroupSetFragmentBinder<T extends ChatGroupSetFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. After unbind, a further unbind call fails.
   */
  protected T target;

  public ChatGroupSetFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup throw, and the quoted field name
    // appears in the message.
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.headerBarMoreOperation = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperation'", NormalTypeFaceTextView.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIcon = null;
    target.headerBarTitleText = null;
    target.headerBarMoreOperation = null;
    target.recyclerview = null;
    target.container = null;

    this.target = null;
  }
}
