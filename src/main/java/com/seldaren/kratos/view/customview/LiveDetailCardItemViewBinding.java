/*
 * Fills ten view fields of a LiveDetailCardItemView by looking each resource id up in the source
 * at construction time, and empties them again in unbind. Each lookup casts to the exact type the
 * field is declared with, such as ViewGroup, SimpleDraweeView, RelativeLayout, FrameLayout,
 * KratosTextView or NormalTypeFaceTextView. The binding holds the target until unbind and cannot
 * be reused after that.
 */
package com.seldaren.kratos.view.customview;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class LiveDetailCardItemViewBinding<T extends LiveDetailCardItemView> implements Unbinder {
  protected T target;

  public LiveDetailCardItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of an incompatible class makes the lookup throw, naming the field
    // given in the quoted string; fields bound before that point stay set.
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'",
        ViewGroup.class);
    target.imgCover = finder.findRequiredViewAsType(source, R.id.live_cover, "field 'imgCover'",
        SimpleDraweeView.class);
    target.tvNickName = finder.findRequiredViewAsType(source, R.id.nick_name, "field 'tvNickName'",
        NormalTypeFaceTextView.class);
    target.tvDes = finder.findRequiredViewAsType(source, R.id.live_des, "field 'tvDes'",
        NormalTypeFaceTextView.class);
    target.tvLiveState = finder.findRequiredViewAsType(source, R.id.live_state_icon, "field 'tvLiveState'",
        TextView.class
    );
    target.liveInfoContent = finder.findRequiredViewAsType(source, R.id.live_info_view, "field 'liveInfoContent'",
        ViewGroup.class
    );
    target.deleteSelectIcon = finder.findRequiredViewAsType(source, R.id.delete_select_icon, "field 'deleteSelectIcon'",
        ImageView.class
    );
    target.deleteLayout = finder.findRequiredViewAsType(source, R.id.delete_layout, "field 'deleteLayout'",
        RelativeLayout.class
    );
    target.privateLiveCoverTag = finder.findRequiredViewAsType(source, R.id.private_live_cover_tag,
        "field 'privateLiveCoverTag'", KratosTextView.class
    );
    target.coverLayout = finder.findRequiredViewAsType(source, R.id.cover_layout, "field 'coverLayout'",
        FrameLayout.class
    );
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the same order they were bound. The order does not matter for setting
    // null, but matching lists make a forgotten field easy to spot.
    target.content = null;
    target.imgCover = null;
    target.tvNickName = null;
    target.tvDes = null;
    target.tvLiveState = null;
    target.liveInfoContent = null;
    target.deleteSelectIcon = null;
    target.deleteLayout = null;
    target.privateLiveCoverTag = null;
    target.coverLayout = null;

    this.target = null;
  }
}
