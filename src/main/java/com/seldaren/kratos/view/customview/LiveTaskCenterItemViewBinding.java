/*
 * Wires seven views of a LiveTaskCenterItemView from a view source: a LinearLayout container, four
 * NormalTypeFaceTextView labels, a ProgressBar and an ImageView. All seven are nulled again in
 * unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class LiveTaskCenterItemViewBinding<T extends LiveTaskCenterItemView> implements Unbinder {
  protected T target;

  public LiveTaskCenterItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup throws if its id is absent or holds another class, so the item layout must
    // provide all seven views.
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.nameText = finder.findRequiredViewAsType(source, R.id.textview_name, "field 'nameText'", NormalTypeFaceTextView.class);
    target.bonusText = finder.findRequiredViewAsType(source, R.id.textview_bonus, "field 'bonusText'", NormalTypeFaceTextView.class);
    // This id and imageView_task_decoration use a capital V while the others are lowercase; each
    // id must match its resource name exactly.
    target.scoreText = finder.findRequiredViewAsType(source, R.id.textView_score, "field 'scoreText'", NormalTypeFaceTextView.class);
    target.taskStatusText = finder.findRequiredViewAsType(source, R.id.textview_task_status, "field 'taskStatusText'", NormalTypeFaceTextView.class);
    // The field is typed as ProgressBar, so the view under imageview_progress must be a
    // ProgressBar or construction throws.
    target.progressImage = finder.findRequiredViewAsType(source, R.id.imageview_progress, "field 'progressImage'", ProgressBar.class);
    target.decorationImage = finder.findRequiredViewAsType(source, R.id.imageView_task_decoration, "field 'decorationImage'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.nameText = null;
    target.bonusText = null;
    target.scoreText = null;
    target.taskStatusText = null;
    target.progressImage = null;
    target.decorationImage = null;

    this.target = null;
  }
}
