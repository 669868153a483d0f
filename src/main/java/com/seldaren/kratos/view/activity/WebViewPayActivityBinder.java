/*
 * Binds views from the source layout into WebViewPayActivity fields by resource id on
 * construction, and clears them on unbind. Each required lookup carries a field description for
 * its error message, so a missing id or a view of the wrong type fails while the binder is built.
 * unbind nulls all six fields and the target, so it can succeed only once; a later call throws
 * IllegalStateException.
 */
package com.seldaren.kratos.view.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.LoadingView;

public class WebViewPayActivityBinder<T extends WebViewPayActivity> implements Unbinder {
  protected T target;

  public WebViewPayActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.imgBack = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'imgBack'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'tvTitle'", TextView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.headerBackgroundView = finder.findRequiredView(source, R.id.header_background_view, "field 'headerBackgroundView'");
    // The view under pay_loading must be a LoadingView for this typed lookup to succeed.
    target.payLoding = finder.findRequiredViewAsType(source, R.id.pay_loading, "field 'payLoding'", LoadingView.class);
    target.tvCountDown = finder.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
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
    target.payLoding = null;
    target.tvCountDown = null;

    this.target = null;
  }
}
