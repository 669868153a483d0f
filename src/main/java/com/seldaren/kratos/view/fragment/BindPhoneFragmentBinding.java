/*
 * Binds eight views of a BindPhoneFragment by resource id from the given source into the
 * fragment's fields, and clears them again in unbind(). The constructor fills the fields; unbind()
 * may run only once, since it nulls target and a repeated call throws.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.customview.KratosTextView;

public class BindPhoneFragmentBinding<T extends BindPhoneFragment> implements Unbinder {
  protected T target;

  public BindPhoneFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required. The quoted field name labels the failure ButterKnife raises if the
    // id is missing or the view is not of the stated class.
    target.etNum = finder.findRequiredViewAsType(source, R.id.bind_phone_num_et, "field 'etNum'", KratosEditText.class);
    target.etSecurityCode = finder.findRequiredViewAsType(source, R.id.bind_phone_security_code_et, "field 'etSecurityCode'", KratosEditText.class);
    target.tvGetSecurityCode = finder.findRequiredViewAsType(source, R.id.bind_phone_get_security_code_tv, "field 'tvGetSecurityCode'", KratosTextView.class);
    target.tvAction = finder.findRequiredViewAsType(source, R.id.bind_phone_action_tv, "field 'tvAction'", KratosTextView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'back'", ImageView.class);
    target.headerTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerTitle'", TextView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // The close control is bound as a RelativeLayout, not an ImageView, so the layout must use
    // that type for this id.
    target.ivCloseIcon = finder.findRequiredViewAsType(source, R.id.iv_close_icon, "field 'ivCloseIcon'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNum = null;
    target.etSecurityCode = null;
    target.tvGetSecurityCode = null;
    target.tvAction = null;
    target.back = null;
    target.headerTitle = null;
    target.container = null;
    target.ivCloseIcon = null;

    this.target = null;
  }
}
