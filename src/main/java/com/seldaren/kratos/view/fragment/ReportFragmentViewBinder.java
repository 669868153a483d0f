/*
 * Looks up the report screen's views in a source and stores each one in a field of the target
 * fragment, then clears them all on unbind. Construction must come first, and unbind may run only
 * once; afterwards the binder holds no target.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.ToggleButton;

public class ReportFragmentViewBinder<T extends ReportFragment> implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public ReportFragmentViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or its view is not of the given
    // class, and the quoted text names the field in that error. The lookups run in order, so a
    // failure leaves the earlier fields set.
    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", NormalTypeFaceTextView.class);
    target.toggleButton = finder.findRequiredViewAsType(source, R.id.toggle_button, "field 'toggleButton'", ToggleButton.class);
    target.reportView = finder.findRequiredViewAsType(source, R.id.report_view, "field 'reportView'", RelativeLayout.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.reportUserAirId = finder.findRequiredViewAsType(source, R.id.report_user_air_id, "field 'reportUserAirId'", NormalTypeFaceTextView.class);
    target.layoutMeiboId = finder.findRequiredViewAsType(source, R.id.layout_meibo_id, "field 'layoutMeiboId'", RelativeLayout.class);
    target.textviewCopy = finder.findRequiredViewAsType(source, R.id.textview_copy, "field 'textviewCopy'", NormalTypeFaceTextView.class);
    target.toggleButtonFollow = finder.findRequiredViewAsType(source, R.id.toggle_button_follow, "field 'toggleButtonFollow'", ToggleButton.class);
    target.copyIdSucess = finder.findRequiredViewAsType(source, R.id.copy_id_sucess, "field 'copyIdSucess'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the fragment's references to the views, so they are not kept alive
    // after the view hierarchy is gone.
    target.headerBarTitle = null;
    target.name = null;
    target.toggleButton = null;
    target.reportView = null;
    target.backIcon = null;
    target.reportUserAirId = null;
    target.layoutMeiboId = null;
    target.textviewCopy = null;
    target.toggleButtonFollow = null;
    target.copyIdSucess = null;

    this.target = null;
  }
}
