/*
 * Looks up three views of an AboutUsFragment in the given source through ButterKnife's Finder and
 * stores them in the fragment's fields. unbind() later clears those fields and drops the target,
 * so it can run only once per binding.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class AboutUsFragmentBinding<T extends AboutUsFragment> implements Unbinder {
  protected T target;

  public AboutUsFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'titleText'", NormalTypeFaceTextView.class);
    target.appName = finder.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", NormalTypeFaceTextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.appName = null;
    target.backIcon = null;

    this.target = null;
  }
}
