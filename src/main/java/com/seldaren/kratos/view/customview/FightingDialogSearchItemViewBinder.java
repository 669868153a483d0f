/*
 * Fills seven view fields of a FightingDialogSearchItemView by id in the constructor and nulls the
 * same seven in unbind. The two methods must name the same fields, or unbind leaves a view
 * reference behind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class FightingDialogSearchItemViewBinder<T extends FightingDialogSearchItemView> implements Unbinder {
  protected T target;

  public FightingDialogSearchItemViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // The avatar comes from the follow_avatars_image_view id and the title from the name id. Field
    // names and ids differ here, so a layout change must keep these ids.
    target.itemIcon = finder.findRequiredViewAsType(source, R.id.follow_avatars_image_view, "field 'itemIcon'", SimpleDraweeView.class);
    target.itemTitleHeader = finder.findRequiredViewAsType(source, R.id.name, "field 'itemTitleHeader'", NormalTypeFaceTextView.class);
    target.tvId = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", NormalTypeFaceTextView.class);
    // levelIcon and userVip are both typed as LevelIcon, so each of the two ids must hold that
    // view class.
    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
    target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
    // imageviewSelect is bound as a plain View, without a cast.
    target.imageviewSelect = finder.findRequiredView(source, R.id.imageview_select, "field 'imageviewSelect'");
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here rather than at the first field write.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemIcon = null;
    target.itemTitleHeader = null;
    target.tvId = null;
    target.levelIcon = null;
    target.userVip = null;
    target.imageviewSelect = null;
    target.tvStatus = null;

    this.target = null;
  }
}
