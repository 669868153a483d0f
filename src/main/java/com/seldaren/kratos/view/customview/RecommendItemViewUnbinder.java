/*
 * Connects RecommendItemView's five view fields, from the avatar to the checkbox, to the views in
 * its layout, and clears them on unbind. The constructor does all lookups at once; unbind may run
 * only once.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

/**
 * Binds the @BindView fields of RecommendItemView from its source view and clears them on unbind.
 */
public class RecommendItemViewUnbinder<T extends RecommendItemView> implements Unbinder {
  protected T target;

  public RecommendItemViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The title and description are looked up as NormalTypeFaceTextView. Any other view type under
    // those ids makes binding fail.
    target.imgAvatars = finder.findRequiredViewAsType(source, R.id.recommend_item_avatars, "field 'imgAvatars'", SimpleDraweeView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.recommend_item_title, "field 'tvTitle'", NormalTypeFaceTextView.class);
    target.tvDes = finder.findRequiredViewAsType(source, R.id.recommend_item_des, "field 'tvDes'", NormalTypeFaceTextView.class);
    // spitLine is bound with findRequiredView, which does no cast, so any kind of view can stand
    // under that id.
    target.spitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'spitLine'");
    target.imgCheckbox = finder.findRequiredViewAsType(source, R.id.recommend_item_checkbox, "field 'imgCheckbox'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatars = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.spitLine = null;
    target.imgCheckbox = null;

    this.target = null;
  }
}
