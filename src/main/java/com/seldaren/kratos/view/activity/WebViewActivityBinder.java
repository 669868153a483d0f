/*
 * Binds views from the source layout into WebViewActivity fields by resource id on construction,
 * and clears them on unbind. Each lookup goes through findRequiredView or findRequiredViewAsType
 * with a field description for error messages, so a missing id or a view of the wrong type fails
 * at construction. unbind may run once: it nulls every bound field and drops the target, and a
 * second call throws IllegalStateException.
 */
package com.seldaren.kratos.view.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class WebViewActivityBinder<T extends WebViewActivity> implements Unbinder {
  protected T target;

  public WebViewActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.imgBack = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'imgBack'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'tvTitle'", TextView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.headerBackgroundView = finder.findRequiredView(source, R.id.header_background_view, "field 'headerBackgroundView'");
    target.headerDivider = finder.findRequiredView(source, R.id.header_divider, "field 'headerDivider'");
    target.imageviewShare = finder.findRequiredViewAsType(source, R.id.imageview_share, "field 'imageviewShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran for this binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.webView = null;
    target.headerBackgroundView = null;
    target.headerDivider = null;
    target.imageviewShare = null;

    this.target = null;
  }
}
