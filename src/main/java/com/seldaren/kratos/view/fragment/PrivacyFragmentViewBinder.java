/*
 * Binds the privacy screen's header title, back icon and web view into the fragment and nulls them
 * on unbind. The lookups are required and fail on a missing id or a wrong class. unbind throws if
 * it is called a second time.
 */
package com.seldaren.kratos.view.fragment;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class PrivacyFragmentViewBinder<T extends PrivacyFragment> implements Unbinder {
  /**
   * Set until unbind clears it; a null value makes the next unbind throw.
   */
  protected T target;

  public PrivacyFragmentViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBarTitleText = null;
    target.backIcon = null;
    target.webView = null;

    this.target = null;
  }
}
