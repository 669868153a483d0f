/*
 * Looks up the ten views of the register setting screen in a source when the binder is built and
 * stores them in the fragment's fields. unbind clears them. Every lookup is required, so the
 * layout must contain each id with a matching view class. unbind works once and throws after that.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class RegisterSettingFragmentUnbinder<T extends RegisterSettingFragment> implements Unbinder {
  protected T target;

  public RegisterSettingFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    // bind_phone_num_et must be a KratosEditText, and textview_sure, bound further down, must be a
    // KratosTextView. The cast check rejects any other class.
    target.bindPhoneNumEt = finder.findRequiredViewAsType(source, R.id.bind_phone_num_et, "field 'bindPhoneNumEt'", KratosEditText.class);
    target.imageviewGender = finder.findRequiredViewAsType(source, R.id.imageview_gender, "field 'imageviewGender'", ImageView.class);
    target.textviewGender = finder.findRequiredViewAsType(source, R.id.textview_gender, "field 'textviewGender'", NormalTypeFaceTextView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // imageview_headview must be a Fresco SimpleDraweeView for this lookup to succeed.
    target.imageviewHeadview = finder.findRequiredViewAsType(source, R.id.imageview_headview, "field 'imageviewHeadview'", SimpleDraweeView.class);
    target.layoutHeadview = finder.findRequiredViewAsType(source, R.id.layout_headview, "field 'layoutHeadview'", RelativeLayout.class);
    target.layoutGender = finder.findRequiredViewAsType(source, R.id.layout_gender, "field 'layoutGender'", LinearLayout.class);
    target.textviewSure = finder.findRequiredViewAsType(source, R.id.textview_sure, "field 'textviewSure'", KratosTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set above is nulled here, so the fragment no longer holds its views after unbind.
    // Both lists must change together.
    target.backIcon = null;
    target.headerBarTitleText = null;
    target.bindPhoneNumEt = null;
    target.imageviewGender = null;
    target.textviewGender = null;
    target.container = null;
    target.imageviewHeadview = null;
    target.layoutHeadview = null;
    target.layoutGender = null;
    target.textviewSure = null;

    this.target = null;
  }
}
