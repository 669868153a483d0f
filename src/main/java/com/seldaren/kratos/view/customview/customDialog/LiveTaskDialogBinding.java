/*
 * Binds a LiveTaskDialog's ImageView, RecyclerView and FrameLayout by id into its fields and nulls
 * them in unbind, which may run only once.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class LiveTaskDialogBinding<T extends LiveTaskDialog> implements Unbinder {
  protected T target;

  public LiveTaskDialogBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImgClose = finder.findRequiredViewAsType(source, R.id.iv_close, "field 'mImgClose'", ImageView.class);
    // This RecyclerView is the v7 support-library class, so the layout must use that widget for
    // the cast to succeed.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mScreenLayout = finder.findRequiredViewAsType(source, R.id.screen_layout, "field 'mScreenLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgClose = null;
    target.mRecyclerView = null;
    target.mScreenLayout = null;

    this.target = null;
  }
}
