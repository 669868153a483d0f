/*
 * Looks up the six child views of a LiveChatItemView by resource id in the given source and stores
 * them in the target's fields, each cast to LevelIcon, ImageView, TextView or LinearLayout. unbind
 * nulls each of those fields and then drops the target. The pair of calls is one-shot: construct
 * once, then unbind at most once.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class LiveChatItemViewBinding<T extends LiveChatItemView> implements Unbinder {
  protected T target;

  public LiveChatItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class makes the lookup throw
    // with the quoted field name instead of storing null.
    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'",
        LevelIcon.class);
    target.ivLevelIcon = finder.findRequiredViewAsType(source, R.id.iv_level_icon, "field 'ivLevelIcon'",
        ImageView.class
    );
    target.ivTuHaoIcon = finder.findRequiredViewAsType(source, R.id.iv_tuhao_icon, "field 'ivTuHaoIcon'",
        ImageView.class
    );
    target.ivPermIcon = finder.findRequiredViewAsType(source, R.id.iv_perm_icon, "field 'ivPermIcon'",
        ImageView.class
    );
    target.tvContent = finder.findRequiredViewAsType(source, R.id.content, "field 'tvContent'",
        TextView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'",
        LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.levelIcon = null;
    target.ivLevelIcon = null;
    target.ivTuHaoIcon = null;
    target.ivPermIcon = null;
    target.tvContent = null;
    target.container = null;

    this.target = null;
  }
}
