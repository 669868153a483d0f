/*
 * Binds the four header views of a ConstellationAnchorActivity when constructed and nulls them on
 * unbind, so the activity holds no views after teardown. Each id must exist in the source, and
 * findRequiredViewAsType also checks the view's class.
 */
package com.seldaren.kratos.view.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class ConstellationAnchorActivityUnbinder<T extends ConstellationAnchorActivity> implements Unbinder {
  protected T target;

  public ConstellationAnchorActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.headerBackgroundView = finder.findRequiredView(source, R.id.header_background_view, "field 'headerBackgroundView'");
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.headerBarMoreOperation = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperation'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so a second call throws IllegalStateException instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBackgroundView = null;
    target.backIcon = null;
    target.headerBarTitleText = null;
    target.headerBarMoreOperation = null;

    // Dropping the target also lets go of the activity itself.
    this.target = null;
  }
}
