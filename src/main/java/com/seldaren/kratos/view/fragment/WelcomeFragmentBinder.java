/*
 * Binds a WelcomeFragment's six image views, one of them a SimpleDraweeView, from the given source
 * in its constructor, and sets them back to null in unbind. Every id must exist in the source or
 * the constructor throws; unbind throws IllegalStateException if called again after the bindings
 * were cleared.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class WelcomeFragmentBinder<T extends WelcomeFragment> implements Unbinder {
  protected T target;

  public WelcomeFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.loginWechat = finder.findRequiredViewAsType(source, R.id.login_wechat, "field 'loginWechat'", ImageView.class);
    target.loginQq = finder.findRequiredViewAsType(source, R.id.login_qq, "field 'loginQq'", ImageView.class);
    target.loginWeibo = finder.findRequiredViewAsType(source, R.id.login_weibo, "field 'loginWeibo'", ImageView.class);
    target.loginPhone = finder.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", ImageView.class);
    // The requested class must match the view's type, so the view at login_bg has to be a
    // SimpleDraweeView, not a plain ImageView.
    target.loginBg = finder.findRequiredViewAsType(source, R.id.login_bg, "field 'loginBg'", SimpleDraweeView.class);
    target.ivDefaultImage = finder.findRequiredViewAsType(source, R.id.iv_default_image, "field 'ivDefaultImage'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginWechat = null;
    target.loginQq = null;
    target.loginWeibo = null;
    target.loginPhone = null;
    target.loginBg = null;
    target.ivDefaultImage = null;

    this.target = null;
  }
}
