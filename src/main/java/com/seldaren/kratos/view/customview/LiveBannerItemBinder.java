/*
 * Binds a LiveBannerItemView's cover image, button label, name and description fields (both
 * NormalTypeFaceTextView), activity name and top divider by id, and nulls all six on unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class LiveBannerItemBinder<T extends LiveBannerItemView> implements Unbinder {
  protected T target;

  public LiveBannerItemBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.imgCover = finder.findRequiredViewAsType(source, R.id.live_cover, "field 'imgCover'", SimpleDraweeView.class);
    target.tvButton = finder.findRequiredViewAsType(source, R.id.live_banner_button, "field 'tvButton'", TextView.class);
    target.bannerName = finder.findRequiredViewAsType(source, R.id.banner_name, "field 'bannerName'", NormalTypeFaceTextView.class);
    target.bannerDes = finder.findRequiredViewAsType(source, R.id.banner_des, "field 'bannerDes'", NormalTypeFaceTextView.class);
    target.activityName = finder.findRequiredViewAsType(source, R.id.activity_name, "field 'activityName'", TextView.class);
    // viewTopLine is fetched with the untyped findRequiredView, so any View type at that id is
    // accepted.
    target.viewTopLine = finder.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, since target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgCover = null;
    target.tvButton = null;
    target.bannerName = null;
    target.bannerDes = null;
    target.activityName = null;
    target.viewTopLine = null;

    this.target = null;
  }
}
