/*
 * Assigns the header title, update label, back icon and description editor of an
 * EditDescriptionActivity from its layout, then clears all four and its own target on unbind,
 * which may run only once.
 */
package com.seldaren.kratos.view.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class EditDescriptionActivityUnbinder<T extends EditDescriptionActivity> implements Unbinder {
  protected T target;

  public EditDescriptionActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    // headerBarUpdateTitle is bound to the shared header_bar_more_operation id, not an id of its
    // own, so the layout needs that header item.
    target.headerBarUpdateTitle = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarUpdateTitle'", NormalTypeFaceTextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.descriptionEdit = finder.findRequiredViewAsType(source, R.id.description_edit, "field 'descriptionEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBarTitle = null;
    target.headerBarUpdateTitle = null;
    target.backIcon = null;
    target.descriptionEdit = null;

    this.target = null;
  }
}
