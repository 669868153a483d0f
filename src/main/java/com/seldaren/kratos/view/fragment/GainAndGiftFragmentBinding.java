/*
 * Butter Knife view binding for GainAndGiftFragment. The constructor looks up three views by id
 * inside source and stores them in the fragment's fields, and unbind clears those fields and drops
 * the target. Each binding supports exactly one unbind, after which it holds nothing.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class GainAndGiftFragmentBinding<T extends GainAndGiftFragment> implements Unbinder {
  protected T target;

  public GainAndGiftFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;
    // The description string names the field in the error Butter Knife raises when the id is
    // absent or the view has another type.
    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarRecordTitle = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarRecordTitle'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbinding twice is an error.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.headerBarTitle = null;
    target.backIcon = null;
    target.headerBarRecordTitle = null;
    // Clearing target marks this binding as spent and stops it keeping the fragment alive.
    this.target = null;
  }
}
