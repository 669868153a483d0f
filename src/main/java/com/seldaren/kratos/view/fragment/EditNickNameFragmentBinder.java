/*
 * Finds eight required views in the source through the Finder and stores each one in a field of
 * the target fragment. Views are found by layout id, and the quoted field name is used in the
 * error if a required view is missing. The constructor sets every field at once. unbind then nulls
 * those same eight fields and drops the target, so the binding can be cleared only once.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class EditNickNameFragmentBinder<T extends EditNickNameFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; after that, null marks the binding as spent.
   */
  protected T target;

  /**
   * Does all lookups before returning, so no field is set if an earlier lookup throws partway
   * through the list.
   */
  public EditNickNameFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.edit = finder.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.editSingleLayout = finder.findRequiredViewAsType(source, R.id.edit_single_layout, "field 'editSingleLayout'", LinearLayout.class);
    target.textviewHint = finder.findRequiredViewAsType(source, R.id.textview_hint, "field 'textviewHint'", NormalTypeFaceTextView.class);
    target.textviewWarn = finder.findRequiredViewAsType(source, R.id.textview_warn, "field 'textviewWarn'", NormalTypeFaceTextView.class);
    target.textviewEditSure = finder.findRequiredViewAsType(source, R.id.textview_edit_sure, "field 'textviewEditSure'", NormalTypeFaceTextView.class);
    target.textviewEditPay = finder.findRequiredViewAsType(source, R.id.textview_edit_pay, "field 'textviewEditPay'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIcon = null;
    target.headerBarTitleText = null;
    target.edit = null;
    target.editSingleLayout = null;
    target.textviewHint = null;
    target.textviewWarn = null;
    target.textviewEditSure = null;
    target.textviewEditPay = null;

    // Clearing this makes a later unbind hit the check above, and the binder no longer holds the
    // fragment.
    this.target = null;
  }
}
