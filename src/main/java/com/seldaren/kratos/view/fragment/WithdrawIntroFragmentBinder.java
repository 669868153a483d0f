/*
 * Binds a WithdrawIntroFragment's back icon, header title and tvIntro text view from the given
 * source, and clears the three fields in unbind. A missing id makes the constructor throw;
 * unbinding twice throws IllegalStateException.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class WithdrawIntroFragmentBinder<T extends WithdrawIntroFragment> implements Unbinder {
  protected T target;

  public WithdrawIntroFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.back = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'back'", ImageView.class);
    target.headerTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerTitle'", TextView.class);
    // The lookup asks for TextView, so any TextView subclass at withdraw_intro_content passes the
    // type check.
    target.tvIntro = finder.findRequiredViewAsType(source, R.id.withdraw_intro_content, "field 'tvIntro'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.headerTitle = null;
    target.tvIntro = null;

    this.target = null;
  }
}
